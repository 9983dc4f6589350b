/*
 * Loads the user's job intention on start and switches between adding and editing depending on
 * whether a record came back. bean is the shared state. While it is null, save calls
 * addExpectedJob with the four field texts and delete does nothing. Once getJobSuccess sets it,
 * save copies the fields into bean and calls edit, and delete becomes active. Add and delete close
 * the screen on success, edit keeps it open, and every error is shown as a toast.
 */
package com.pridera.jianli.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridera.jianli.R;
import com.pridera.jianli.bean.JobIntension;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.JobIntensionContract;
import com.pridera.jianli.ui.presenter.JobIntensionPresenter;
import com.pridera.jianli.util.ToastUtil;

/**
 * 求职意向：载入已有记录则编辑或删除，否则新增。
 */
public class JobIntensionActivity extends BaseActivity<JobIntensionPresenter> implements JobIntensionContract.JobIntensionView, View.OnClickListener {

    private EditText etJob, etStartSalary, etEndSalary, etAddress;
    /**
     * Assigned only in getJobSuccess; a null value means no stored record and puts the screen in
     * add mode.
     */
    private JobIntension bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_job_intension;
    }

    @Override
    protected void createPresenter() {
        // The presenter receives this activity as both its view and its context.
        mPresenter = new JobIntensionPresenter(this, this);
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.txt_title)).setText("求职意向");
        etJob = findViewById(R.id.et_job);
        etStartSalary = findViewById(R.id.et_start_salary);
        etEndSalary = findViewById(R.id.et_end_salary);
        etAddress = findViewById(R.id.et_address);
        findViewById(R.id.txt_back).setOnClickListener(this);
        TextView txtRight = findViewById(R.id.txt_right);
        txtRight.setText("删除");
        txtRight.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // The load runs last, after the EditTexts are found, because getJobSuccess writes into
        // them.
        mPresenter.getExpectJobMsg(token);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_right:
                // Delete is ignored until a record has loaded, since there is nothing to remove.
                if (bean != null) {
                    mPresenter.delExpectJobMsg(token);
                }
                break;
            case R.id.btn_save:
                if (bean == null) {
                    // Argument order is start salary, end salary, job, address, matching the
                    // presenter's signature.
                    mPresenter.addExpectedJob(token, etStartSalary.getText().toString(), etEndSalary.getText().toString(), etJob.getText().toString(), etAddress.getText().toString());
                } else {
                    // Writing into the loaded bean keeps its other fields as loaded, so edit sends
                    // them back unchanged.
                    bean.position = etJob.getText().toString();
                    bean.start_salary = etStartSalary.getText().toString();
                    bean.end_salary = etEndSalary.getText().toString();
                    bean.address = etAddress.getText().toString();
                    mPresenter.edit(bean);
                }
                break;
        }
    }

    @Override
    public void getJobSuccess(JobIntension jobIntension) {
        bean = jobIntension;
        etJob.setText(bean.position);
        etStartSalary.setText(bean.start_salary);
        etEndSalary.setText(bean.end_salary);
        etAddress.setText(bean.address);
    }

    @Override
    public void addJobSuccess() {
        ToastUtil.showSuccessMsg("添加成功");
        finish();
    }

    @Override
    public void editSuccess() {
        // No finish here, so the screen stays open after an edit.
        ToastUtil.showSuccessMsg("编辑成功");
    }

    @Override
    public void delSuccess() {
        ToastUtil.showSuccessMsg("删除成功");
        finish();
    }

    @Override
    public void errorMsg(String message) {
        ToastUtil.showErrorMsg(message);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
