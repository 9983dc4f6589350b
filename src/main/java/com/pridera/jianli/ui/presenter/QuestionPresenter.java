/*
 * Loads the full question list and the detail of a single question through QuestionModel, and
 * turns each reply into QuestionBean objects for the view. Model failures and JSON parse errors
 * both end in errorMsg.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.ui.contract.QuestionContract;
import com.pridera.jianli.ui.model.QuestionModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionPresenter extends BasePresenter<QuestionContract.QuestionView> implements QuestionContract.QuestionPtr {


    private QuestionModel model;


    public QuestionPresenter(QuestionContract.QuestionView view, Context context) {
        // attachView runs before the model is built, so mView is set before any listener can call
        // it.
        attachView(view);
        model = new QuestionModel(context);

    }


    @Override
    public void getList() {
        model.getList(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                try {
                    JSONObject reply = new JSONObject(builder.create().toJson(o));
                    // A missing or non-array list key throws JSONException, which is caught below.
                    // An empty array still gives showList an empty list. For example, a list
                    // holding two objects gives two QuestionBeans in reply order.
                    JSONArray array = reply.getJSONArray("list");
                    List<QuestionBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        QuestionBean bean = builder.create().fromJson(array.getJSONObject(i).toString(), QuestionBean.class);
                        list.add(bean);
                    }
                    mView.showList(list);
                } catch (JSONException e) {
                    // The stack trace goes to standard error, and the exception text is also
                    // passed to the view.
                    e.printStackTrace();
                    mView.errorMsg(e.toString());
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

    @Override
    public void getDetail(String id) {
        model.getDetail(id, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                JsonObject jsonObject = JSONUtils.getAsJsonObject(o);
                // Only the article_msg object of the reply is used. It is serialized back to text
                // and mapped by a plain Gson onto QuestionBean, and fields it lacks keep their
                // default values.
                mView.showDetail(new Gson().fromJson(jsonObject.getAsJsonObject("article_msg").toString(), QuestionBean.class));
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
