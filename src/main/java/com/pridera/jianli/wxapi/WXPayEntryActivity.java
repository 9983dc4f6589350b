/*
 * Shows nothing: hands each intent to the app's WeChat API object, which calls back onResp here,
 * then finishes at once.
 */
package com.pridera.jianli.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.common.util.SPUtils;
import com.pridera.jianli.ResumeApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调：支付成功时把 pay 置为 "1"，由支付页在 onResume 读取。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResumeApplication.getIwxapi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first launch intent.
        setIntent(intent);
        ResumeApplication.getIwxapi().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other codes write nothing, so pay keeps any earlier value and a failure shows only as
        // pay not being 1.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SPUtils.put(this, "pay", "1");
        }
    }
}
