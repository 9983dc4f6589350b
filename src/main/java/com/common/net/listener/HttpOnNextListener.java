/*
 * Callbacks driven by ProgressSubscriber: start, data, completion, or failure text.
 */
package com.common.net.listener;

/**
 * 请求结果回调（主线程）：onNext 收到 data，onFail 收到可展示的错误文字。
 */
public interface HttpOnNextListener {
    void onStart();

    void onNext(Object o);

    void onComplete();

    void onFail(Object o);
}
