/*
 * Shows the member expiry time from the user held by ResumeApplication, or a not-a-member message,
 * and sends the buy button to BuyVipActivity.
 */
package com.pridera.jianli.ui.view;

import android.view.View;
import android.widget.TextView;

import com.common.util.StartActivityUtil;
import com.pridera.jianli.R;
import com.pridera.jianli.ResumeApplication;
import com.pridera.jianli.bean.UserInfoBean;
import com.pridera.jianli.ui.BaseActivity;

/**
 * 会员中心：是否会员、到期时间，以及开通会员入口。
 */
public class VipCenterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_vip_center;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.txt_title)).setText("会员中心");
        findViewById(R.id.txt_back).setOnClickListener(this);
        findViewById(R.id.txt_buy).setOnClickListener(this);
        UserInfoBean user = ResumeApplication.getUserInfoBean();
        // An endtime that is null, empty or the text "null", or a missing user, shows the
        // not-a-member message; any other value is appended after the prefix.
        String endtime = user == null ? null : user.endtime;
        ((TextView) findViewById(R.id.txt_vip)).setText(endtime == null || "null".equals(endtime) || "".equals(endtime) ? "您还不是会员" : "会员有效期至：" + endtime);
    }

    @Override
    public void onClick(View view) {
        // Only txt_buy and txt_back use this listener, so every other click is back and finishes
        // the activity.
        if (view.getId() == R.id.txt_buy) {
            StartActivityUtil.startActivity(this, BuyVipActivity.class);
        } else {
            finish();
        }
    }
}
