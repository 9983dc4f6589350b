/*
 * Help screen that fetches customer-service contact details while it sets up and writes them into
 * two labels, with a back button that closes it. HelpActivity_ViewBinding fills txtQq and txtWx
 * and calls onViewClicked when the question entry is tapped. No presenter is used; the request
 * goes straight through HttpManager.
 */
package com.pridera.jianli.fragment;

import android.view.View;
import android.widget.TextView;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.common.util.StartActivityUtil;
import com.google.gson.JsonObject;
import com.pridera.jianli.R;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.view.QuestionActivity;
import com.pridera.jianli.util.ToastUtil;

import java.util.HashMap;

/**
 * 帮助：客服 QQ、微信，以及常见问题入口。
 */
public class HelpActivity extends BaseActivity {

    /**
     * Package-private so HelpActivity_ViewBinding can assign them; both must be bound before the
     * response arrives, since onNext writes to each.
     */
    TextView txtQq;
    TextView txtWx;

    @Override
    protected int getLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.txt_title)).setText("帮助");
        // Back only closes this screen.
        findViewById(R.id.txt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Sends an empty parameter map; start and complete events do nothing, and a failure just
        // shows its text through ToastUtil.
        HttpManager.getInstance().getKfMsg(new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                JsonObject kf = JSONUtils.getAsJsonObject(o);
                // Reads the qq and weixin members of the response object as strings, each prefixed
                // with its label.
                txtQq.setText("客服QQ：" + kf.get("qq").getAsString());
                txtWx.setText("客服微信：" + kf.get("weixin").getAsString());
            }

            @Override
            public void onFail(Object o) {
                ToastUtil.showErrorMsg(o.toString());
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        }, this, false, false, ""), new HashMap<String, Object>()));
    }

    /**
     * Called by the binding's listener on txt_ques; opens QuestionActivity.
     */
    void onViewClicked() {
        StartActivityUtil.startActivity(this, QuestionActivity.class);
    }
}
