/*
 * Serves as the launch screen. While the "isfirstu" flag is "1" (the default when absent), it
 * loads article 213 and shows its content in a non-cancelable agreement dialog with decline,
 * accept and two article links. Accepting stores "0" and opens MainNewActivity, and declining just
 * closes the screen. On later launches it opens MainNewActivity after a short delay.
 */
package com.pridera.jianli;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.common.dialog.ZDYDialog;
import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.common.util.SPUtils;
import com.common.util.StartActivityUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.view.NewsDetailActivity;
import com.pridera.jianli.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_flash);

        // Only the accept button writes "0", so each launch until acceptance shows the agreement
        // again.
        if ("1".equals(SPUtils.get(this, "isfirstu", "1"))){
            final Map<String, Object> map = new HashMap<>();
            map.put("article_id", "213");
            HttpOnNextListener listener = new HttpOnNextListener() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                    // Expects an "article_msg" object mapped to QuestionBean; its content becomes
                    // the dialog body.
                    JsonObject msg = JSONUtils.getAsJsonObject(o);
                    QuestionBean quest = new Gson().fromJson(msg.getAsJsonObject("article_msg").toString(), QuestionBean.class);
                    // Declining stores nothing, so the next launch asks again.
                    dialog = new ZDYDialog(SplashActivity.this, "温馨提示", quest.content, "不同意", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    }, "同意并继续", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The flag is stored before leaving, so the next launch takes the
                            // delayed path.
                            SPUtils.put(SplashActivity.this, "isfirstu", "0");
                            Intent intent = new Intent(SplashActivity.this, MainNewActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 2, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The link listeners open NewsDetailActivity with article ids 230 and
                            // 227 and do not dismiss the dialog, so the user comes back to it.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "230");
                            StartActivityUtil.startActivity(SplashActivity.this, NewsDetailActivity.class, bundle);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "227");
                            StartActivityUtil.startActivity(SplashActivity.this, NewsDetailActivity.class, bundle);
                        }
                    });
                    // Not cancelable, so the dialog cannot be dismissed without choosing a button.
                    dialog.setCancelable(false);
                    dialog.show();
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFail(Object object) {
                    // On failure the screen closes without reaching MainNewActivity, so a first
                    // launch without a working request exits.
                    ToastUtil.showErrorMsg(object.toString());
                    finish();
                }
            };
            // The listener receives the article_id map's response through the ProgressSubscriber
            // passed to getArticleMsg.
            SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, this, false, false, "获取详情..."), map);
            HttpManager.getInstance().getArticleMsg(subjectPost);
        }else{
            // Posted on this thread's handler; MainNewActivity opens after 100 ms and the splash
            // finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainNewActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 100);
        }


    }

    /**
     * A field so that the button listeners created inside onNext can dismiss the same dialog.
     */
    private ZDYDialog dialog;

    /**
     * Back presses are ignored, keeping the user here until the request or the dialog leads on.
     */
    @Override
    public void onBackPressed() {

    }
}
