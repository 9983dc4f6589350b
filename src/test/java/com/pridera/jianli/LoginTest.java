/*
 * Runs the WeChat sign-in round trip through LoginActivity and WXEntryActivity against the test
 * API server and checks the signed-out paths, reading shared preferences afterwards.
 */
package com.pridera.jianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.common.util.SPUtils;
import com.pridera.jianli.ui.LoginActivity;
import com.pridera.jianli.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /** The user leaves LoginActivity for WeChat, WeChat answers WXEntryActivity, the user comes back. */
    private ActivityController<LoginActivity> authorize(int errCode, String code) {
        // setup leaves LoginActivity resumed; pausing it stands for the switch to WeChat, so the
        // later resume checks the preferences again.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.pause();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        // onResp is called directly with the built response, so wx_code is written before
        // LoginActivity resumes.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
        return login.resume();
    }

    @Test
    public void weChatAuthSignsUserIn() throws Exception {
        String code = "c" + System.nanoTime();
        LoginActivity login = authorize(BaseResp.ErrCode.ERR_OK, code).get();
        // The screen finishes once the sign-in request, run off the main thread, has been
        // answered; openId becomes the code prefixed with wx_.
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("wx_" + code, SPUtils.get(app, "openId", ""));
        token = SPUtils.get(app, "token", "").toString();
        JSONObject user = call("c=User&a=getUserMsg", "");
        assertEquals(0, user.getInt("code"));
        assertEquals("wx_" + code, user.getJSONObject("data").getJSONObject("user_msg").getString("openid"));
        assertEquals(user.getJSONObject("data").getJSONObject("user_msg").getString("uid"), SPUtils.get(app, "uid", ""));
    }

    @Test
    public void withoutWeChatOrWhenCancelledUserStaysSignedOut() {
        LoginActivity login = authorize(BaseResp.ErrCode.ERR_USER_CANCEL, null).get();
        assertEquals("取消微信登录", ShadowToast.getTextOfLatestToast());
        // Default x shows the key now holds an empty string, so the login screen cleared the
        // cancle marker after reading it.
        assertEquals("", SPUtils.get(app, "wx_code", "x"));
        login.findViewById(R.id.btn_wx).performClick();
        // Without a WeChat client, the button only shows the install prompt; the screen stays open
        // and no token is stored.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", SPUtils.get(app, "token", ""));
    }

    @Test
    public void homeWithoutOpenIdAsksForLogin() {
        MainNewActivity home = open(MainNewActivity.class);
        assertEquals("请您先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
    }
}
