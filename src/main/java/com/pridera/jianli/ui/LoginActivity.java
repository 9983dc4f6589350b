/*
 * Signs a user in through WeChat or QQ and then registers that identity with the app's own server.
 * A WeChat button launches the WeChat client's login. The code is not handled here: onResume later
 * reads a WeChat code stored under the preference key "wx_code", exchanges it for an openid and
 * access token, and then fetches the nickname and avatar. A QQ button logs in through the Tencent
 * instance made in onCreate and then fetches the QQ profile. Both paths end in Login, which posts
 * the profile, stores the returned uid and token in preferences, and closes the screen.
 */
package com.pridera.jianli.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.mywidget.LoadingDialog;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.common.qq.QQListener;
import com.common.qq.QQLoginUtil;
import com.common.util.PackageManagerUtil;
import com.common.util.SPUtils;
import com.common.wx.WXLoginUtil;
import com.common.wx.WxHandlerListener;
import com.google.gson.JsonObject;
import com.pridera.jianli.Config;
import com.pridera.jianli.R;
import com.pridera.jianli.ResumeApplication;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.util.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends AppCompatActivity {

    /**
     * Shared by both WeChat steps: each step's start() sets a title and shows it, and its finish()
     * dismisses it.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created once in onCreate and passed to QQLoginUtil for both the login and the profile
     * request, so the QQ buttons rely on onCreate having run first.
     */
    private Tencent tencent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar;
        // newer ones lay the content out under a transparent bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_login);
        // Binding must come after setContentView so the four login buttons exist when their clicks
        // are wired to onViewClicked.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The "wx_code" key may hold "cancle", a WeChat code, or an empty string; "cancle" shows a
        // cancel toast instead of starting an exchange.
        if ("cancle".equals(SPUtils.get(this, "wx_code", "").toString())) {
            ToastUtil.showErrorMsg("取消微信登录");
        } else {
            // Any other non-empty value is treated as the code to exchange; an empty value, the
            // normal state, does nothing.
            if (!"".equals(SPUtils.get(this, "wx_code", "").toString())) {
                getOpenId(SPUtils.get(this, "wx_code", "").toString());
            }
        }
        // Clearing the key on every resume makes each stored code or cancel marker act once, so
        // coming back to this screen later will not repeat the exchange or the toast.
        SPUtils.put(this, "wx_code", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is handed to the Tencent SDK, so the result of the activity it
        // opened for QQ login reaches it.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * First WeChat step: trades the code for an openid and access token using the app id and
     * secret, then chains straight into getWxInfo with both values.
     */
    private void getOpenId(String wxCode) {
        WXLoginUtil.getOpenId("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET", wxCode, new WxHandlerListener() {
            @Override
            public void getPersonalInfoSuccess(String headimgurl, String nickname) {

            }

            @Override
            public void loginError() {

            }

            @Override
            public void getOpenidSuccess(String openId, String accessToken) {
                getWxInfo(openId, accessToken);
            }

            @Override
            public void start() {
                loadingDialog.setTitle("授权中...");
                loadingDialog.show();
            }

            @Override
            public void finish() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Second WeChat step: fetches the avatar URL and nickname for the openid, and on success calls
     * Login with type "wx".
     */
    private void getWxInfo(String openId, String accessToken) {
        WXLoginUtil.getWxInfo(openId, accessToken, new WxHandlerListener() {
            @Override
            public void getPersonalInfoSuccess(String headimgurl, String nickname) {
                Login("wx", openId, headimgurl, nickname);
            }

            @Override
            public void loginError() {

            }

            @Override
            public void getOpenidSuccess(String openId, String accessToken) {

            }

            @Override
            public void start() {
                loadingDialog.setTitle("获取用户信息...");
                loadingDialog.show();
            }

            @Override
            public void finish() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Final step for both providers. It posts openid, type ("wx" or "qq"), nickname, avatar and
     * the Config market and app-name values to userLogin. ProgressSubscriber wraps the request
     * with its own loading title.
     */
    private void Login(String type, String openId, String headimgurl, String nickname) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openId);
        map.put("type", type);
        map.put("nickname", nickname);
        map.put("avatar", headimgurl);
        map.put("is_xcc", Config.market);
        map.put("app_name", Config.appName);

        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The response must carry "uid" and "token". They are stored together with openId,
                // nickname, avatar ("av") and login_type, so on this path all six keys describe
                // the same login.
                JsonObject jsonObject = JSONUtils.getAsJsonObject(o);
                SPUtils.put(LoginActivity.this, "openId", openId);
                SPUtils.put(LoginActivity.this, "nickname", nickname);
                SPUtils.put(LoginActivity.this, "av", headimgurl);
                SPUtils.put(LoginActivity.this, "login_type", type);
                SPUtils.put(LoginActivity.this, "uid", jsonObject.get("uid").getAsString());
                SPUtils.put(LoginActivity.this, "token", jsonObject.get("token").getAsString());
                ToastUtil.showSuccessMsg("登录成功");
                finishAc();
            }

            @Override
            public void onFail(Object msg) {
                // A server failure shows its message as is; no preference is written and the
                // screen stays open for another try.
                ToastUtil.showErrorMsg(msg.toString());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        }, this, true, false, "登录中..."), map);
        HttpManager.getInstance().userLogin(subjectPost);

    }

    private void finishAc() {
        finish();
    }

    /**
     * Each pair of buttons shares one branch, so both buttons in a pair behave the same.
     */
    @OnClick({R.id.btn_wx, R.id.btn_wx2, R.id.btn_qq, R.id.btn_qq2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wx:
            case R.id.btn_wx2:
                // The WeChat login needs the client app installed. A null launch intent means the
                // package is absent, so the user gets a toast and no login starts.
                Intent intent = PackageManagerUtil.getLaunchIntentForPackage(this, "com.tencent.mm");
                if (intent == null) {
                    ToastUtil.showErrorMsg("请先安装微信客户端");
                    return;
                }
                // This only starts the WeChat login. The flow continues when onResume finds a
                // non-empty "wx_code".
                WXLoginUtil.login(ResumeApplication.getIwxapi());
                break;
            case R.id.btn_qq:
            case R.id.btn_qq2:
                QQLoginUtil.getInstance().login(tencent, this, new QQListener() {
                    @Override
                    public void loginSuccess(String openId, String access_token, String expires_in) {
                        SPUtils.put(LoginActivity.this, "openId", openId);
                        SPUtils.put(LoginActivity.this, "login_type", "qq");
                        ToastUtil.showSuccessMsg("登录成功");
                        getUserQQInfo(openId, access_token, expires_in);
                    }

                    @Override
                    public void loginError(String error) {
                        ToastUtil.showErrorMsg(error);
                    }

                    @Override
                    public void getUserInfoSuccess(String name, String headimgurl) {

                    }
                });
                break;
        }
    }

    /**
     * Requests the QQ nickname and avatar with the SDK credentials. On success it calls Login with
     * type "qq" and the openid from the SDK login.
     */
    private void getUserQQInfo(String openId, String access_token, String expires_in) {
        QQLoginUtil.getInstance().getQQUserInfo(this, tencent, openId, access_token, expires_in, new QQListener() {
            @Override
            public void loginSuccess(String openId, String access_token, String expires_in) {

            }

            @Override
            public void loginError(String error) {

            }

            @Override
            public void getUserInfoSuccess(String name, String headimgurl) {
                Login("qq", openId, headimgurl, name);
            }
        });
    }
}
