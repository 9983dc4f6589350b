/*
 * An Rx subscriber that wraps a request with a LoadingDialog and forwards each event to an
 * HttpOnNextListener. onStart may create and show the dialog, onNext passes data through, and
 * onCompleted or onError dismiss the dialog before calling the listener. All dialog work goes
 * through onMain, and events are dropped once an Activity context is destroyed.
 */
package com.common.net.subscribers;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.common.net.listener.HttpOnNextListener;
import com.common.net.mywidget.LoadingDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

/**
 * 请求的订阅者：按需显示加载框，把结果交给 HttpOnNextListener，错误转成可展示的文字。
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private final HttpOnNextListener listener;
    private final Context context;
    private final boolean showProgress;
    private final boolean cancelable;
    private final String msg;
    /**
     * Written only inside main-thread runnables; stays null when showProgress is false.
     */
    private LoadingDialog dialog;

    public ProgressSubscriber(HttpOnNextListener listener, Context context, boolean showProgress, boolean cancelable, String msg) {
        this.listener = listener;
        this.context = context;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
        this.msg = msg;
    }

    @Override
    public void onStart() {
        if (showProgress) {
            // When onStart runs off the main thread the creation is posted, and a dismiss posted
            // later to the same looper runs after it.
            onMain(new Runnable() {
                @Override
                public void run() {
                    dialog = new LoadingDialog(context);
                    dialog.setTitle(msg);
                    dialog.setCancelable(cancelable);
                    dialog.show();
                }
            });
        }
        listener.onStart();
    }

    @Override
    public void onNext(T t) {
        // onNext leaves the dialog up; only onCompleted or onError closes it.
        if (!gone()) {
            listener.onNext(t);
        }
    }

    @Override
    public void onCompleted() {
        if (gone()) {
            return;
        }
        dismiss();
        listener.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (gone()) {
            return;
        }
        dismiss();
        String text;
        if (e instanceof SocketTimeoutException) {
            text = "网络连接超时，请检查网络";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            text = "网络连接失败，请检查网络";
        } else {
            // Other errors pass their message through, for example BaseEntity.call's "bad(5)".
            // toString is the fallback when there is no message.
            text = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        listener.onFail(text);
    }

    //页面已销毁时，结果和加载框都不再交给它
    private boolean gone() {
        // A context that is not an Activity never counts as gone.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    private void dismiss() {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    //加载框只在主线程显示和关闭
    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
