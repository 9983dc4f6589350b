/*
 * Describes one request and also acts as the Rx map function that unwraps HttpResult. Subclasses
 * supply the form params, the subscriber and an optional upload file.
 */
package com.common.net.entity;

import java.io.File;
import java.util.Map;

import rx.Subscriber;
import rx.functions.Func1;

/**
 * 一次请求：参数、订阅者，以及把返回结构拆成 data 的转换（code 不为 0 时抛出带 msg 和 code 的错误）。
 */
public abstract class BaseEntity<T> implements Func1<HttpResult<T>, T> {

    public abstract Map<String, String> getParams();

    public abstract Subscriber<T> getSubscirber();

    public abstract File getFile();

    @Override
    public T call(HttpResult<T> result) {
        // For example, code 5 with msg "bad" throws with the message "bad(5)".
        if (result.getCode() != 0) {
            throw new RuntimeException(result.getMsg() + "(" + result.getCode() + ")");
        }
        return result.getData();
    }
}
