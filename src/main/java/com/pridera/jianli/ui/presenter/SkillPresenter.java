/*
 * Forwards skill add, edit, delete and detail actions from the view to SkillModel and reports each
 * outcome to the view attached in the constructor. Every request gets its own HttpOnNextListener
 * whose onStart and onComplete are empty. In that listener, onNext signals success, or for the
 * detail call parses a SkillBean, and onFail sends the failure object's text to errorMsg. Unlike
 * the edit, delete and detail calls, addSkill passes no token, only the bean.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pridera.jianli.bean.SkillBean;
import com.pridera.jianli.ui.contract.SkillContract;
import com.pridera.jianli.ui.model.SkillModel;

public class SkillPresenter extends BasePresenter<SkillContract.SkillView> implements SkillContract.SkillPtr {

    /**
     * Created from the constructor's Context; all four requests go through it.
     */
    private SkillModel model;

    public SkillPresenter(SkillContract.SkillView mView, Context context) {
        attachView(mView);
        model = new SkillModel(context);
    }

    @Override
    public void addSkill(SkillBean skillBean) {
        // The bean alone is sent; a successful reply calls addSkillSuccess whatever its body
        // holds.
        model.addSkill(skillBean, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                mView.addSkillSuccess();
            }

            @Override
            public void onFail(Object obj) {
                mView.errorMsg(obj.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void editSkill(String token, SkillBean skillBean) {
        // Sends the token with the changed bean; the reply body is not inspected before
        // editSuccess.
        model.editSkill(token, skillBean, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                mView.editSuccess();
            }

            @Override
            public void onFail(Object obj) {
                mView.errorMsg(obj.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void delSkill(String token) {
        // Only the token identifies what to delete; success calls delSuccess.
        model.delSkill(token, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                mView.delSuccess();
            }

            @Override
            public void onFail(Object obj) {
                mView.errorMsg(obj.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getSkillDetail(String token) {
        model.getSkillDetail(token, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                // With no record, "skillmsg" is an empty array and not an object; then showSkillMsg
                // is never called.
                if (JSONUtils.getAsJsonObject(obj).get("skillmsg").isJsonObject()) {
                    // The reply is read into a JsonObject again, and the "skillmsg" object is
                    // re-serialized to a string that Gson maps onto SkillBean before showSkillMsg.
                    JsonObject jsonObject = JSONUtils.getAsJsonObject(obj);

                    SkillBean bean = new Gson().fromJson(jsonObject.getAsJsonObject("skillmsg").toString(), SkillBean.class);

                    mView.showSkillMsg(bean);
                }
            }

            @Override
            public void onFail(Object obj) {
                mView.errorMsg(obj.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
