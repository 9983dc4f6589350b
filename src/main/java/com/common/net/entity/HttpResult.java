/*
 * Generic response envelope with getters only, so values arrive through deserialization. A missing
 * code stays 0, which BaseEntity.call treats as success.
 */
package com.common.net.entity;

/**
 * 服务器返回的外层结构 {code, msg, data}，code 为 0 表示成功。
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
