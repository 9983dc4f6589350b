/*
 * Presenter for the honor section: fetch, delete, add and edit each go through HonorModel, and
 * each maps success to one view callback and failure to errorMsg with the failure's text. The
 * fetch calls showHonorMsg only when "honormsg" is a JSON object, so when nothing is saved the
 * view is not touched. Delete needs just the token. Start and complete events are ignored.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.Gson;
import com.pridera.jianli.bean.HonorBean;
import com.pridera.jianli.ui.contract.HonorContract;
import com.pridera.jianli.ui.model.HonorModel;

/**
 * 获奖情况：增删改与详情，结果交给视图回调，失败走 errorMsg。
 */
public class HonorPresenter extends BasePresenter<HonorContract.HonorView> implements HonorContract.HonorPtr {

    private HonorModel model;

    public HonorPresenter(HonorContract.HonorView view, Context context) {
        // Attaching before creating the model guarantees mView is present when any listener fires.
        attachView(view);
        model = new HonorModel(context);
    }

    @Override
    public void getHonorDetail(String token) {
        model.getHonorDetail(token, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // 没有记录时返回 []，此时不回调
                if (JSONUtils.getAsJsonObject(o).get("honormsg").isJsonObject()) {
                    // Reached only for an object; a reply such as {"honormsg":[]} skips it, and an
                    // object is mapped into a HonorBean by a new Gson.
                    mView.showHonorMsg(new Gson().fromJson(JSONUtils.getAsJsonObject(o).getAsJsonObject("honormsg").toString(), HonorBean.class));
                }
            }

            @Override
            public void onFail(Object o) {
                // The message is the failure object's toString, passed on unchanged.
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
    public void delHonor(String token) {
        // No record id is passed, only the token, in contrast to delEdu with its eid.
        model.delHonor(token, new HttpOnNextListener() {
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
    public void addHonor(HonorBean bean) {
        // Add posts the bean by itself; editHonor below also takes the token.
        model.addHonor(bean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.addHonorSuccess();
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
    public void editHonor(String token, HonorBean bean) {
        model.editHonor(token, bean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The reply is ignored; the view only hears editSuccess.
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
}
