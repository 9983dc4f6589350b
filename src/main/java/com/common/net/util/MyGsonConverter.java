/*
 * A Retrofit converter factory that supplies only response-body converters. Each converter parses
 * the body as a stream with the Gson adapter for the method's declared return type.
 */
package com.common.net.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的返回体转换：用 Gson 把响应解析成接口声明的类型（如 HttpResult&lt;Object&gt;）。
 */
public class MyGsonConverter extends Converter.Factory {
    private final Gson gson = new Gson();

    public static MyGsonConverter create() {
        return new MyGsonConverter();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per requested type, not on every response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    return adapter.fromJson(value.charStream());
                } finally {
                    // Closing in finally releases the body even when parsing throws.
                    value.close();
                }
            }
        };
    }
}
