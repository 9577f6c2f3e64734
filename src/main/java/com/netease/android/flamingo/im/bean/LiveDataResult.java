package com.netease.android.flamingo.im.bean;

/** What an IM request posts to its LiveData: the data, or the failure code or error. */
public class LiveDataResult<T> {
    private T data;
    private int code;
    private Throwable error;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
