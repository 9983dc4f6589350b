package com.pridera.jianli.ui.view;

import com.pridera.jianli.R;
import com.pridera.jianli.ui.BaseActivity;

/**
 * Résumé template; only named by BaseActivity's first-page margins, nothing starts it.
 */
public class ResumeNineActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_resume_plain;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void createPresenter() {

    }
}
