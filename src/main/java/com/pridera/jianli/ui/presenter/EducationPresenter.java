/*
 * Presenter for education entries: its four methods hand each request to EducationModel with a
 * listener that maps success to one view callback and failure to errorMsg with the failure
 * object's text. Only getEduDetail reads the response body; add, edit and delete report success
 * without looking at it. Start and complete events are ignored.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.Gson;
import com.pridera.jianli.bean.EducationHistoryBean;
import com.pridera.jianli.ui.contract.EducationContract;
import com.pridera.jianli.ui.model.EducationModel;

/**
 * 教育经历：增删改与详情，结果交给视图回调，失败走 errorMsg。
 */
public class EducationPresenter extends BasePresenter<EducationContract.EducationView> implements EducationContract.EducationPtr {

    private EducationModel model;

    public EducationPresenter(EducationContract.EducationView view, Context context) {
        // Attaching first means mView is set before the model can deliver any result.
        attachView(view);
        model = new EducationModel(context);
    }

    @Override
    public void getEduDetail(String token, String eid) {
        model.getEduDetail(token, eid, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The "edumsg" object is taken from the response and mapped by a new Gson into an
                // EducationHistoryBean; members absent from the JSON keep the bean's defaults.
                mView.showEduMsg(new Gson().fromJson(JSONUtils.getAsJsonObject(o).getAsJsonObject("edumsg").toString(), EducationHistoryBean.class));
            }

            @Override
            public void onFail(Object o) {
                // The text shown is whatever the failure object's toString returns.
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
    public void delEdu(String token, String eid) {
        // The entry is chosen by eid; the reply carries nothing the view needs, so only delSuccess
        // is signalled.
        model.delEdu(token, eid, new HttpOnNextListener() {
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
    public void addEduexperience(EducationHistoryBean bean) {
        // Add sends only the bean, while editEdu below takes the token as well.
        model.addEduexperience(bean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.addEduSuccess();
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
    public void editEdu(String token, EducationHistoryBean bean) {
        model.editEdu(token, bean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // A successful edit just signals editSuccess; the reply is not read.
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
