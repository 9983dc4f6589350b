/*
 * Loads one article by the "id" argument and shows its title and HTML body; only showDetail and
 * errorMsg do anything.
 */
package com.pridera.jianli.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.mvpbase.BaseFragment;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.ui.contract.QuestionContract;
import com.pridera.jianli.ui.presenter.QuestionPresenter;
import com.pridera.jianli.util.ToastUtil;

import java.util.List;

/**
 * 显示参数 "id" 所指的文章。
 */
public class NewsDetailFragment extends BaseFragment implements QuestionContract.QuestionView {

    private TextView txtNewsTitle;
    private TextView txtContent;

    /**
     * No presenter is kept; a one-off QuestionPresenter is made in initView.
     */
    @Override
    public void initPresenter() {
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        txtNewsTitle = view.findViewById(R.id.txt_news_title);
        txtContent = view.findViewById(R.id.txt_content);
        // Requested after both labels are found, because showDetail writes to them; the fragment
        // must be created with arguments that contain "id".
        new QuestionPresenter(this, getActivity()).getDetail(getArguments().getString("id"));
        return view;
    }

    @Override
    public void showDetail(QuestionBean questionBean) {
        txtNewsTitle.setText(questionBean.title);
        // The body is HTML and is rendered as styled text rather than raw tags.
        txtContent.setText(Html.fromHtml(questionBean.content));
    }

    /**
     * List results do not apply to a detail page and are ignored.
     */
    @Override
    public void showList(List<QuestionBean> questionBeanList) {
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
