/*
 * Shows the activity_edit_postgraduate_course layout with a fixed title, and its back button only
 * finishes the activity.
 */
package com.pridera.jianli.ui.view;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridera.jianli.R;
import com.pridera.jianli.ui.BaseActivity;

public class EditCourseActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void initEventAndData() {
        // Sets the title in code, replacing any text the layout gives txt_title.
        txtTitle.setText("编辑科目名称");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_postgraduate_course;
    }

    @Override
    protected void createPresenter() {

    }


    @OnClick(R.id.txt_back)
    public void onViewClicked() {
        finish();
    }
}
