/*
 * Reads a response body as a string and parses it as a JSON object with org.json. It then rebuilds
 * a body from the re-serialized text with the original content type and lets the Gson TypeAdapter
 * read the result.
 */
package com.netease.android.core.http.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class LxGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    public LxGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reads the whole body into memory, which consumes the original stream, so a second body
        // is built for Gson to read.
        String string = value.string();
        // The body is re-serialized through JSONObject before Gson reads it.
        ResponseBody normalized = null;
        try {
            JSONObject json = new JSONObject(string);
            normalized = ResponseBody.create(value.contentType(), json.toString());
            JsonReader reader = this.gson.newJsonReader(normalized.charStream());
            return this.adapter.read(reader);
        } catch (JSONException e) {
            // A body that is not a JSON object, such as a top-level array or plain text, ends
            // here, and the original JSONException detail is not carried over.
            throw new JsonIOException("JSON parse error.");
        } finally {
            value.close();
            if (normalized != null) {
                normalized.close();
            }
        }
    }
}
