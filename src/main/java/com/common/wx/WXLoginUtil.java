/*
 * WeChat login in three steps driven by the caller. login sends the auth request, getOpenId trades
 * the returned code for openid and access_token, and getWxInfo uses those to fetch the nickname
 * and avatar. Both HTTP steps go through request, which wraps the GET with listener.start and
 * listener.finish. Network failures and unparseable or incomplete bodies become loginError.
 */
package com.common.wx;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录：发起授权，用 code 换 openid 和 access_token，再取用户信息。
 * 微信接口地址取系统属性 wx.url，默认 https://api.weixin.qq.com。
 */
public class WXLoginUtil {

    //授权结果由 WXEntryActivity 收到
    public static void login(IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the scope that allows the later userinfo call with this token.
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    public static void getOpenId(String appId, String appSecret, String code, final WxHandlerListener listener) {
        RequestParams params = new RequestParams();
        params.put("appid", appId);
        params.put("secret", appSecret);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        request("/sns/oauth2/access_token", params, listener, new Result() {
            @Override
            public void onResult(JSONObject json) throws JSONException {
                // A reply without openid or access_token, such as an error body, throws here and
                // ends in loginError.
                listener.getOpenidSuccess(json.getString("openid"), json.getString("access_token"));
            }
        });
    }

    public static void getWxInfo(String openId, String accessToken, final WxHandlerListener listener) {
        RequestParams params = new RequestParams();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        request("/sns/userinfo", params, listener, new Result() {
            @Override
            public void onResult(JSONObject json) throws JSONException {
                // The arguments are passed avatar URL first, then nickname.
                listener.getPersonalInfoSuccess(json.getString("headimgurl"), json.getString("nickname"));
            }
        });
    }

    private interface Result {
        void onResult(JSONObject json) throws JSONException;
    }

    //先 finish 再回调结果，下一步的 start 不会被本次的 finish 关掉
    private static void request(String path, RequestParams params, final WxHandlerListener listener, final Result result) {
        listener.start();
        // The params go in the query string of the GET.
        HttpUtils.get(System.getProperty("wx.url", "https://api.weixin.qq.com") + path, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                listener.finish();
                listener.loginError();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                listener.finish();
                try {
                    // Any HTTP success status lands here; only the JSON content decides between
                    // the result callback and loginError.
                    result.onResult(new JSONObject(responseString));
                } catch (JSONException e) {
                    listener.loginError();
                }
            }
        });
    }
}
