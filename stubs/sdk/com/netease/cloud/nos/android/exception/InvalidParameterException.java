/* Stand-in for the NOS upload SDK, which no registry serves: only the members the app calls. */
package com.netease.cloud.nos.android.exception;

/** Thrown by WanAccelerator when an upload is asked for without a file, a bucket, an object or a token. */
public class InvalidParameterException extends Exception {
    public InvalidParameterException(String message) {
        super(message);
    }
}
