/*
 * Callbacks for QQ login results, failures as text, and user name plus avatar URL.
 */
package com.common.qq;

/**
 * QQ 登录与取用户信息的回调。
 */
public interface QQListener {
    void loginSuccess(String openId, String access_token, String expires_in);

    void loginError(String error);

    void getUserInfoSuccess(String name, String headimgurl);
}
