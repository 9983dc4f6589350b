package com.common.mvpbase;

/**
 * 所有 V 层的公共接口：加载进度的显示与隐藏。
 */
public interface BaseView {
    void showProgress();

    void hideProgress();
}
