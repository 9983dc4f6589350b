/*
 * Callbacks for a login flow: start, finish, openid with access token, profile picture with
 * nickname, and failure.
 */
package com.common.wx;

/**
 * 微信授权各步骤的回调（主线程）。
 */
public interface WxHandlerListener {
    void start();

    void finish();

    void getOpenidSuccess(String openId, String accessToken);

    void getPersonalInfoSuccess(String headimgurl, String nickname);

    void loginError();
}
