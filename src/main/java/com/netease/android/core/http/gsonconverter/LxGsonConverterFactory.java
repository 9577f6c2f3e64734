/*
 * Builds Gson-based request and response body converters for Retrofit. For each declared type it
 * asks the shared Gson instance for a TypeAdapter and wraps it in LxGsonRequestBodyConverter or
 * LxGsonResponseBodyConverter. Instances come only from the static create methods, which reject a
 * null Gson.
 */
package com.netease.android.core.http.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LxGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private LxGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LxGsonConverterFactory create() {
        return create(new Gson());
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit retrofit) {
        // The annotation arguments are ignored, so every type is handled by Gson however its
        // parameter or method is annotated.
        return new LxGsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        return new LxGsonResponseBodyConverter(this.gson, this.gson.getAdapter(TypeToken.get(type)));
    }

    public static LxGsonConverterFactory create(Gson gson) {
        if (gson != null) {
            return new LxGsonConverterFactory(gson);
        }
        throw new NullPointerException("gson == null");
    }
}
