/*
 * Holds a view reference between attachView and detachView; after detach, mView is null.
 */
package com.common.mvpbase;

/**
 * P 层基类：持有 V 层，页面销毁时解除绑定。
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    protected void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
