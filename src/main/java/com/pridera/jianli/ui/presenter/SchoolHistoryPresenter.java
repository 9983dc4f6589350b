/*
 * Lets a view add, delete, edit and fetch one school-history entry, and browse categories, their
 * sub-categories and the questions under one. Each request goes to SchoolHistoryModel with a
 * listener built for that call. Add, delete and edit report bare success. detailEx and the list
 * calls map the reply onto SchoolHistoryBean, CatBean or QuestionBean before calling the view.
 * getListCat and getSubListCat parse the same catlist shape and differ only in the model call and
 * in which view method receives the list. Every model failure and every JSON parse error ends in
 * errorMsg.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.pridera.jianli.bean.CatBean;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.bean.SchoolHistoryBean;
import com.pridera.jianli.ui.contract.SchoolHistoryContract;
import com.pridera.jianli.ui.model.SchoolHistoryModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolHistoryPresenter extends BasePresenter<SchoolHistoryContract.SchoolHistoryView> implements SchoolHistoryContract.SchoolHistoryPtr {


    /**
     * Created in the constructor, and given every request together with the listener that handles
     * its reply.
     */
    private SchoolHistoryModel model;


    /**
     * attachView comes before the model is built, so mView is set before any listener can fire.
     */
    public SchoolHistoryPresenter(SchoolHistoryContract.SchoolHistoryView view, Context context) {
        attachView(view);
        model = new SchoolHistoryModel(context);

    }

    @Override
    public void addEx(String token, SchoolHistoryBean schoolHistoryBean) {
        model.addEx(token, schoolHistoryBean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Any onNext counts as a successful add, and the reply is not read. onStart and
                // onComplete are empty in every listener here.
                mView.addSchoolExSuccess();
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
    public void delEx(String token, String id) {
        model.delEx(token, id, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Only the token and the id go to the model, and success carries no data back.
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
    public void editEx(String token, SchoolHistoryBean schoolHistoryBean) {
        // Success ignores the reply content, and failure text goes to errorMsg unchanged.
        model.editEx(token, schoolHistoryBean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.editSucces();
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
    public void detailEx(String token, String id) {
        model.detailEx(token, id, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // A reply without a "schoolmsg" object, e.g. an empty result, goes to errorMsg.
                JsonObject jsonObject = JSONUtils.getAsJsonObject(o);
                if (jsonObject == null || !(jsonObject.get("schoolmsg") instanceof JsonObject)) {
                    mView.errorMsg("获取详情失败");
                    return;
                }
                // The schoolmsg object is re-serialized and mapped by a plain Gson onto
                // SchoolHistoryBean, then handed to the view's shoeDetail. Fields it lacks keep
                // their default values.
                mView.shoeDetail(new Gson().fromJson(jsonObject.getAsJsonObject("schoolmsg").toString(), SchoolHistoryBean.class));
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
    public void getListCat(String parent_id) {

        model.getListCat(parent_id, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                try {
                    // o is serialized with Gson first, as in getListQuestion, so a category name
                    // holding commas, spaces or braces still reads as JSON text.
                    JSONObject reply = new JSONObject(new Gson().toJson(o));
                    // A missing or non-array catlist throws JSONException, which is caught below.
                    // An empty array still reaches showListCat as an empty list.
                    JSONArray array = reply.getJSONArray("catlist");
                    List<CatBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // getJSONObject(i) throws on a non-object element, so one bad entry drops
                        // the whole list. For example, three objects give three CatBeans in reply
                        // order.
                        CatBean bean = new Gson().fromJson(array.getJSONObject(i).toString(), CatBean.class);
                        list.add(bean);
                    }
                    mView.showListCat(list);
                } catch (JSONException e) {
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
    public void getSubListCat(String id) {
        // This parses the catlist key the same way getListCat does. Only the model call and the
        // receiving view method differ.
        model.getSubListCat(id, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                try {
                    JSONObject reply = new JSONObject(new Gson().toJson(o));
                    JSONArray array = reply.getJSONArray("catlist");
                    List<CatBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        CatBean bean = new Gson().fromJson(array.getJSONObject(i).toString(), CatBean.class);
                        list.add(bean);
                    }
                    // An empty catlist still calls showSubListCat, with an empty list.
                    mView.showSubListCat(list);
                } catch (JSONException e) {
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
    public void getListQuestion(String id) {
        model.getListQuestion(id, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {

                GsonBuilder builder = new GsonBuilder();
                // serializeNulls makes toJson keep null-valued fields as explicit nulls instead of
                // dropping them from the text.
                builder.serializeNulls();
                try {
                    JSONObject reply = new JSONObject(builder.create().toJson(o));
                    // Here the array is under list, not catlist. A missing or non-array list
                    // throws and goes to errorMsg through the catch.
                    JSONArray array = reply.getJSONArray("list");
                    List<QuestionBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // A new Gson is built from the builder for each element. For example, two
                        // objects in list give two QuestionBeans in order.
                        QuestionBean bean = builder.create().fromJson(array.getJSONObject(i).toString(), QuestionBean.class);
                        list.add(bean);
                    }
                    // The questions go to showListArticle, and an empty list array still arrives
                    // here.
                    mView.showListArticle(list);
                } catch (JSONException e) {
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

}
