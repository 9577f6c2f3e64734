/*
 * Carries one repository outcome to the UI as an immutable status, optional payload, message and
 * code. The static factories fill only the fields their case needs and leave the rest null.
 * isSuccess reads the status alone, so data can be non-null on ERROR and NET_ERROR results too.
 */
package com.netease.android.core.http;

import androidx.annotation.Nullable;

/**
 * The result of a repository call as the UI sees it. Written in Java so that Kotlin reads
 * {@code isSuccess} both as a property and as a call.
 */
public class Resource<T> {
    private final Status status;
    @Nullable
    private final T data;
    @Nullable
    private final String message;
    @Nullable
    private final String code;

    /**
     * No factory here makes a LOADING resource or a SUCCESS with a message; those come only
     * through this constructor, which stores each argument as given.
     */
    public Resource(Status status, @Nullable T data, @Nullable String message, @Nullable String code) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null, null);
    }

    public static <T> Resource<T> error(@Nullable String msg) {
        return new Resource<>(Status.ERROR, null, msg, null);
    }

    public static <T> Resource<T> error(@Nullable String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg, null);
    }

    /**
     * Code comes before msg here, unlike the two-argument error(msg, data).
     */
    public static <T> Resource<T> error(@Nullable String code, @Nullable String msg, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, msg, code);
    }

    public static <T> Resource<T> netError(@Nullable T data) {
        return new Resource<>(Status.NET_ERROR, data, null, null);
    }

    public Status getStatus() {
        return status;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    /**
     * ERROR, NET_ERROR and LOADING all give false.
     */
    public boolean isSuccess() {
        return status == Status.SUCCESS;
    }

    @Override
    public String toString() {
        return "Resource{status=" + status + ", code=" + code + ", message=" + message + ", data=" + data + "}";
    }
}
