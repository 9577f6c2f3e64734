// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which no registry serves: the result of an alias operation.
package cn.jpush.android.api;

public class JPushMessage {
    private final String alias;
    private final int sequence;
    private final int errorCode;

    public JPushMessage(String alias, int sequence, int errorCode) {
        this.alias = alias;
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public int getSequence() {
        return sequence;
    }

    /** 0 on success; 6002 when the operation timed out because the SDK is not connected. */
    public int getErrorCode() {
        return errorCode;
    }
}
