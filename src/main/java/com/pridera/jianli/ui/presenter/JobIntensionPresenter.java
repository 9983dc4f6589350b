/*
 * Wraps four job-intention requests on JobIntensionModel. Each request passes an anonymous
 * HttpOnNextListener that forwards the outcome to the view attached in the constructor. Add, edit
 * and delete only signal success. The read call first parses the response into a JobIntension.
 * Every failure reaches errorMsg as the failure object's text, and the onStart and onComplete
 * hooks are empty.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.Gson;
import com.pridera.jianli.bean.JobIntension;
import com.pridera.jianli.ui.contract.JobIntensionContract;
import com.pridera.jianli.ui.model.JobIntensionModel;

/**
 * 求职意向：增删改与读取，结果交给视图回调，失败走 errorMsg。
 */
public class JobIntensionPresenter extends BasePresenter<JobIntensionContract.JobIntensionView> implements JobIntensionContract.JobIntensionPtr {

    /**
     * Built once in the constructor from the given context; all four requests go through it.
     */
    private JobIntensionModel model;

    public JobIntensionPresenter(JobIntensionContract.JobIntensionView view, Context context) {
        // attachView comes from BasePresenter and is what makes mView usable inside every callback
        // below.
        attachView(view);
        model = new JobIntensionModel(context);
    }

    @Override
    public void addExpectedJob(String token, String start_salary, String end_salary, String job, String address) {
        // Arguments go on in the order token, start salary, end salary, job, address; the activity
        // passes raw EditText text with no checks.
        model.addExpectedJob(token, start_salary, end_salary, job, address, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.addJobSuccess();
            }

            @Override
            public void onFail(Object o) {
                mView.errorMsg(o.toString());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    public void edit(JobIntension jobIntension) {
        // The whole bean is sent; the activity writes the edited fields into the loaded instance
        // before calling this.
        model.edit(jobIntension, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.editSuccess();
            }

            @Override
            public void onFail(Object o) {
                mView.errorMsg(o.toString());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    public void delExpectJobMsg(String token) {
        // Only the token is sent, so it alone identifies what gets deleted.
        model.delExpectJobMsg(token, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.delSuccess();
            }

            @Override
            public void onFail(Object o) {
                mView.errorMsg(o.toString());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }
        });
    }

    @Override
    public void getExpectJobMsg(String token) {
        // The record is expected under the key jobmsg of the response body.
        model.getExpectJobMsg(token, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // 没有记录时返回 []，此时不回调
                if (!o.toString().contains("[]")) {
                    // The test looks for "[]" anywhere in the response's text form, so an empty
                    // result makes no view call at all and the activity stays in add mode.
                    // Otherwise, for a body like {"jobmsg":{...}}, the jobmsg object is turned
                    // back into text and Gson maps that text onto JobIntension. If jobmsg is
                    // absent, the chain fails before the view is reached.
                    mView.getJobSuccess(new Gson().fromJson(JSONUtils.getAsJsonObject(o).getAsJsonObject("jobmsg").toString(), JobIntension.class));
                }
            }

            @Override
            public void onFail(Object o) {
                mView.errorMsg(o.toString());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }
        });
    }
}
