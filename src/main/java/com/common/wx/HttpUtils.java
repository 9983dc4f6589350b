/*
 * Sends every GET and POST through one shared AsyncHttpClient, so all callers share its settings
 * and thread pool.
 */
package com.common.wx;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 异步 HTTP 请求，回调在发起请求的线程（主线程）上执行。
 */
public class HttpUtils {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(url, params, handler);
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url, params, handler);
    }
}
