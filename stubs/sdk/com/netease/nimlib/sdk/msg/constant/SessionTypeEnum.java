// Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves in the version the app calls: the kind of a chat, with the number that push payloads carry.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P(0), Team(1);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The kind with this number, or null. */
    public static SessionTypeEnum typeOfValue(int value) {
        for (SessionTypeEnum type : values()) {
            if (type.value == value) return type;
        }
        return null;
    }
}
