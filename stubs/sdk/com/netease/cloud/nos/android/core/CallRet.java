/* Stand-in for the NOS upload SDK, which no registry serves: only the members the app calls. */
package com.netease.cloud.nos.android.core;

/** The outcome of one upload as the server answered it. */
public class CallRet {
    private final int httpCode;
    private final String response;
    private final String requestId;
    private final String callbackRetMsg;
    private final Exception exception;

    public CallRet(int httpCode, String response, String requestId, String callbackRetMsg, Exception exception) {
        this.httpCode = httpCode;
        this.response = response;
        this.requestId = requestId;
        this.callbackRetMsg = callbackRetMsg;
        this.exception = exception;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public String getResponse() {
        return response;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCallbackRetMsg() {
        return callbackRetMsg;
    }

    public Exception getException() {
        return exception;
    }
}
