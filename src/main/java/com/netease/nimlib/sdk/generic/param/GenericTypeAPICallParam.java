/*
 * Holds a generic API call's inputs: a name and a parameter string, fixed at construction, plus a
 * sequence number and a data object that callers may set later.
 */
package com.netease.nimlib.sdk.generic.param;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class GenericTypeAPICallParam {
    /**
     * Stays 0 unless given to the four-argument constructor or to setSn.
     */
    private long sn = 0;
    private Object data = null;

    @NonNull private final String name;
    @NonNull private final String param;

    public GenericTypeAPICallParam(@NonNull String name, @NonNull String param) {
        this.name = name;
        this.param = param;
    }

    public GenericTypeAPICallParam(long sn, Object data, @NonNull String name, @NonNull String param) {
        this.sn = sn;
        this.data = data;
        this.name = name;
        this.param = param;
    }

    public Object getData() {
        return data;
    }

    public @NonNull String getName() {
        return name;
    }

    public @NonNull String getParam() {
        return param;
    }

    public long getSn() {
        return sn;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(this.name) && !TextUtils.isEmpty(this.param);
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setSn(long sn) {
        this.sn = sn;
    }
}
