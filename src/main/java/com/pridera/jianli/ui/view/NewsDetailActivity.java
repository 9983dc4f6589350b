/*
 * Hosts NewsDetailFragment in fl_news and passes it this activity's intent extras as its
 * arguments. A back button finishes the screen.
 */
package com.pridera.jianli.ui.view;

import android.view.View;
import android.widget.TextView;

import com.pridera.jianli.R;
import com.pridera.jianli.fragment.NewsDetailFragment;
import com.pridera.jianli.ui.BaseActivity;

/**
 * 文章详情：以 extra "id" 显示 NewsDetailFragment。
 */
public class NewsDetailActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.txt_title)).setText("详情");
        findViewById(R.id.txt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        NewsDetailFragment fragment = new NewsDetailFragment();
        // The whole extras bundle is forwarded, so any key the caller set, such as id, reaches the
        // fragment.
        fragment.setArguments(getIntent().getExtras());
        // commit() is asynchronous, so the fragment attaches after this method returns.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_news, fragment).commit();
    }
}
