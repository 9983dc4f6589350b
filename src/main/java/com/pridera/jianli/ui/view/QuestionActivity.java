/*
 * Shows the question titles delivered by QuestionPresenter as a simple list and opens
 * NewsDetailActivity for the tapped row. initEventAndData sets the header, wires back to finish,
 * finds the list and then asks the presenter for data. showList fills an ArrayAdapter with the
 * titles and keeps the bean list for the click handler. Errors are shown as a toast.
 */
package com.pridera.jianli.ui.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.common.util.StartActivityUtil;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.QuestionContract;
import com.pridera.jianli.ui.presenter.QuestionPresenter;
import com.pridera.jianli.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类 Config.id 下的文章列表，点击打开文章。
 */
public class QuestionActivity extends BaseActivity<QuestionPresenter> implements QuestionContract.QuestionView {

    private ListView listView;

    @Override
    protected int getLayout() {
        return R.layout.activity_question;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new QuestionPresenter(this, this);
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.txt_title)).setText("专家解答");
        findViewById(R.id.txt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Assigned before getList so that showList has a list view to fill.
        listView = findViewById(R.id.list_question);
        mPresenter.getList();
    }

    @Override
    public void showList(final List<QuestionBean> questionBeanList) {
        // Titles are added in list order, so an adapter position indexes the same bean in
        // questionBeanList.
        List<String> titles = new ArrayList<>();
        for (QuestionBean bean : questionBeanList) {
            titles.add(bean.title);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // Each showList call replaces the adapter and listener together, so taps always resolve
        // against the list last shown.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The detail screen receives the article_id under the key "id".
                bundle.putString("id", questionBeanList.get(position).article_id);
                StartActivityUtil.startActivity(QuestionActivity.this, NewsDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public void showDetail(QuestionBean questionBean) {
    }

    @Override
    public void errorMsg(String msg) {
        ToastUtil.showErrorMsg(msg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
