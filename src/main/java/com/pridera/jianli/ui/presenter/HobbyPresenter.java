/*
 * Presenter for the hobby section: fetch, delete, add and edit each go through HobbyModel, with
 * success mapped to one view callback and failure to errorMsg with the failure's text. The fetch
 * calls showHobbyMsg only when "hobbymsg" is a JSON object, so with no saved record the view is
 * left as it was. Delete takes just the token, with no record id. Start and complete events are
 * ignored.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.Gson;
import com.pridera.jianli.bean.HobbyBean;
import com.pridera.jianli.ui.contract.HobbyContract;
import com.pridera.jianli.ui.model.HobbyModel;

/**
 * 兴趣爱好：增删改与详情，结果交给视图回调，失败走 errorMsg。
 */
public class HobbyPresenter extends BasePresenter<HobbyContract.HobbyView> implements HobbyContract.HobbyPtr {

    private HobbyModel model;

    public HobbyPresenter(HobbyContract.HobbyView view, Context context) {
        // The view is attached before the model is built, so every later callback finds mView set.
        attachView(view);
        model = new HobbyModel(context);
    }

    @Override
    public void getHobbyDetail(String token) {
        model.getHobbyDetail(token, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // 没有记录时返回 []，此时不回调
                if (JSONUtils.getAsJsonObject(o).get("hobbymsg").isJsonObject()) {
                    // For example {"hobbymsg":[]} does not reach this line, while
                    // {"hobbymsg":{...}} is mapped into a HobbyBean by a new Gson.
                    mView.showHobbyMsg(new Gson().fromJson(JSONUtils.getAsJsonObject(o).getAsJsonObject("hobbymsg").toString(), HobbyBean.class));
                }
            }

            @Override
            public void onFail(Object o) {
                // Failure text comes from the failure object's toString.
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
    public void delHobby(String token) {
        // Only the token decides what is deleted, unlike delEdu, which also takes an entry id.
        model.delHobby(token, new HttpOnNextListener() {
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
    public void addHobby(HobbyBean bean) {
        // The bean alone is sent; editHobby below passes the token beside it.
        model.addHobby(bean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.addHobbySuccess();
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
    public void editHobby(String token, HobbyBean bean) {
        model.editHobby(token, bean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // No part of the reply is read; editSuccess alone tells the view.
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
