/*
 * A form request that wraps a ProgressSubscriber and a raw parameter map, and builds the string
 * map anew on each getParams call.
 */
package com.common.net.entity;

import com.common.net.subscribers.ProgressSubscriber;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

/**
 * 普通表单请求：参数值转成字符串，值为 null 的参数不发送。
 */
public class SubjectPost extends BaseEntity<Object> {
    private final ProgressSubscriber<Object> subscriber;
    private final Map<String, Object> params;

    public SubjectPost(ProgressSubscriber<Object> subscriber, Map<String, Object> params) {
        this.subscriber = subscriber;
        this.params = params;
    }

    @Override
    public Map<String, String> getParams() {
        // A fresh map is built on each call. For example, {page=2, name=null} yields {page="2"},
        // so a null value looks the same to the server as an absent one.
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                map.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return map;
    }

    @Override
    public Subscriber<Object> getSubscirber() {
        return subscriber;
    }

    //表单请求不上传文件
    @Override
    public File getFile() {
        return null;
    }
}
