/*
 * A singleton wrapper over the Tencent SDK. login requests scope "all" and turns the SDK's three
 * outcomes into QQListener calls: success with the parsed token fields, or loginError with a
 * message. The caller supplies the Tencent instance and the Activity.
 */
package com.common.qq;

import android.app.Activity;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ 登录：授权成功后回调 openid、access_token 和 expires_in。
 */
public class QQLoginUtil {
    private static final QQLoginUtil INSTANCE = new QQLoginUtil();

    public static QQLoginUtil getInstance() {
        return INSTANCE;
    }

    public void login(Tencent tencent, Activity activity, final QQListener listener) {
        tencent.login(activity, "all", new IUiListener() {
            @Override
            public void onComplete(Object o) {
                try {
                    // The SDK result is turned into a string and parsed again. A missing openid,
                    // access_token or expires_in throws JSONException, which becomes a generic
                    // failure.
                    JSONObject json = new JSONObject(String.valueOf(o));
                    listener.loginSuccess(json.getString("openid"), json.getString("access_token"), json.getString("expires_in"));
                } catch (JSONException e) {
                    listener.loginError("QQ登录失败");
                }
            }

            @Override
            public void onError(UiError uiError) {
                listener.loginError(uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                // Cancellation also goes through loginError and can be told apart only by its
                // text.
                listener.loginError("取消QQ登录");
            }
        });
    }

    //所用的 QQ SDK 没有取用户信息的接口，只能报告失败
    public void getQQUserInfo(Activity activity, Tencent tencent, String openId, String accessToken, String expiresIn,
                              QQListener listener) {
        listener.loginError("当前版本不支持获取QQ用户信息");
    }
}
