package com.tencent.tauth;

/** Stand-in for the QQ SDK's IUiListener: the outcome of a QQ request. */
public interface IUiListener {
    void onComplete(Object o);

    void onError(UiError uiError);

    void onCancel();
}
