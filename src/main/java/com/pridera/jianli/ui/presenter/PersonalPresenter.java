/*
 * Connects the personal-info screen to PersonalModel. Saving sends a UserInfoBean and signals
 * editSuccess. Loading takes a token and converts the user_detail part of the response into a
 * UserInfoBean for showUserMsg. Both requests report failures through showErrormsg with the
 * failure object's text, and the start and complete hooks are empty.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.Gson;
import com.pridera.jianli.bean.UserInfoBean;
import com.pridera.jianli.ui.contract.PersonalContract;
import com.pridera.jianli.ui.model.PersonalModel;

/**
 * 个人信息：保存与读取，失败走 showErrormsg。
 */
public class PersonalPresenter extends BasePresenter<PersonalContract.PersonalView> implements PersonalContract.PersonalPtr {

    /**
     * Created in the constructor from the passed context and shared by both requests.
     */
    private PersonalModel model;

    public PersonalPresenter(PersonalContract.PersonalView view, Context context) {
        attachView(view);
        model = new PersonalModel(context);
    }

    @Override
    public void editUserMsg(UserInfoBean userInfoBean) {
        // Success carries no data back; the view only learns that the save went through.
        model.editUserMsg(userInfoBean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.editSuccess();
            }

            @Override
            public void onFail(Object o) {
                mView.showErrormsg(o.toString());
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
    public void getUserMsg(String token) {
        // Unlike the job-intention read, there is no empty-result check here. The response must
        // hold a user_detail object, which is turned back into text and mapped onto UserInfoBean
        // by Gson.
        model.getUserMsg(token, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // 与 getUserAllMsg 相同，资料在 user_detail 中
                mView.showUserMsg(new Gson().fromJson(JSONUtils.getAsJsonObject(o).getAsJsonObject("user_detail").toString(), UserInfoBean.class));
            }

            @Override
            public void onFail(Object o) {
                mView.showErrormsg(o.toString());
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
