/*
 * Retrofit response converter that first parses the whole body as an HttpResult envelope and
 * throws ApiException for any code other than 1. On success it parses the same text again with the
 * supplied type adapter to build the target type. The body is closed on both paths.
 */
package com.android.yhb.client.service;

import com.android.yhb.client.model.HttpResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        String json = value.string();
        HttpResult httpResult = gson.fromJson(json, HttpResult.class);

        if (httpResult.getCode() != 1) {
            value.close();
            throw new ApiException(httpResult.getCode(), httpResult.getMsg());
        } else {
            // The body was already consumed above, so the adapter reads from the buffered string
            MediaType contentType = value.contentType();
            // Uses the response charset, or UTF-8 when there is no content type or it names no
            // charset, and re-encodes the string in that same charset so the reader gets back the
            // original text.
            Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(json.getBytes(charset));
            InputStreamReader inputStreamReader = new InputStreamReader(byteArrayInputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
            try {
                return adapter.read(jsonReader);
            } finally {
                value.close();
            }

        }
    }
}
