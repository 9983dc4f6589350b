/*
 * Connects the work-history screen to WorkHistoryModel for adding, editing, deleting and loading
 * one entry, and for loading category and question lists. Each method passes the model a new
 * HttpOnNextListener with empty onStart and onComplete, and its onFail always sends the failure
 * object's text to errorMsg. The add, edit and delete callbacks ignore the reply and only signal
 * success, while the detail and list callbacks parse it. Detail parsing stays in Gson's
 * JsonObject. Both list parsers turn the reply into a JSON string, walk it with org.json and map
 * each array element back to a bean with Gson.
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
import com.pridera.jianli.bean.WorkHistoryBean;
import com.pridera.jianli.ui.contract.WorkHistoryContract;
import com.pridera.jianli.ui.model.WorkHistoryModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for work history entries and their category and question lists.
 */
public class WorkHistoryPresenter extends BasePresenter<WorkHistoryContract.WorkHistoryView> implements WorkHistoryContract.WorkHistoryPtr {

    /**
     * Created once from the constructor's Context and shared by all six requests.
     */
    private WorkHistoryModel model;

    public WorkHistoryPresenter(WorkHistoryContract.WorkHistoryView mView, Context context) {
        attachView(mView);
        model = new WorkHistoryModel(context);
    }

    @Override
    public void addEx(String token, WorkHistoryBean workHistoryBean) {
        // Sends the token with the new entry; a successful reply only calls addWorkExSuccess.
        model.addEx(token, workHistoryBean, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                mView.addWorkExSuccess();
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
    public void editEx(String token, WorkHistoryBean workHistoryBean) {
        // The whole edited bean goes with the token; success calls editSucces without reading the
        // reply.
        model.editEx(token, workHistoryBean, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                mView.editSucces();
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
    public void delEx(String token, String work_id) {
        // The entry is named by work_id alongside the token; success calls delSuccess.
        model.delEx(token, work_id, new HttpOnNextListener() {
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
    public void detailEx(String token, String work_id) {
        model.detailEx(token, work_id, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                // A reply without a "workmsg" object, e.g. an empty result, goes to errorMsg.
                JsonObject jsonObject = JSONUtils.getAsJsonObject(obj);
                if (jsonObject == null || !(jsonObject.get("workmsg") instanceof JsonObject)) {
                    mView.errorMsg("获取详情失败");
                    return;
                }

                // Past the check, "workmsg" is known to be an object, so it is re-serialized and
                // mapped onto WorkHistoryBean for shoeDetail.
                WorkHistoryBean workHistoryBean = new Gson().fromJson(jsonObject.getAsJsonObject("workmsg").toString(), WorkHistoryBean.class);

                mView.shoeDetail(workHistoryBean);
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
    public void getListCat(String parent_id) {
        model.getListCat(parent_id, new HttpOnNextListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(Object obj) {
                try {
                    // obj is serialized with Gson and read with org.json. If "catlist" is missing or
                    // is not an array, the JSONException is sent to errorMsg and no list is shown.
                    JSONObject jsonObject = new JSONObject(new Gson().toJson(obj));
                    JSONArray array = jsonObject.getJSONArray("catlist");
                    List<CatBean> catList = new ArrayList<CatBean>();
                    for (int i = 0; i < array.length(); i++) {
                        // Each element must itself be an object; otherwise getJSONObject throws
                        // and errorMsg is called instead of showing any list. Example: a
                        // three-element array yields three CatBeans in reply order, and an empty
                        // array still calls showListCat with an empty list.
                        CatBean catBean = new Gson().fromJson(array.getJSONObject(i).toString(), CatBean.class);
                        catList.add(catBean);
                    }

                    mView.showListCat(catList);
                } catch (JSONException e) {
                    mView.errorMsg(e.toString());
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

    @Override
    public void getListQuestion(String cat_id) {
        model.getListQuestion(cat_id, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                // 考虑序列化的时候遇到 null 的处理
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                // Because of serializeNulls, a null field stays in the string, e.g.
                // {"title":null}, where the default Gson used in getListCat would drop it; the
                // same gson then maps each element onto QuestionBean.
                String string = gson.toJson(obj);

                try {
                    JSONObject jsonObject = new JSONObject(string);

                    // A missing or non-array "list" throws JSONException, which the catch below
                    // sends to errorMsg instead of showing a list.
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    List<QuestionBean> list = new ArrayList<QuestionBean>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        QuestionBean questionBean = gson.fromJson(jsonArray.getJSONObject(i).toString(), QuestionBean.class);

                        list.add(questionBean);
                    }

                    // An empty array still reaches the view as an empty list; the questions are
                    // shown through showListArticle.
                    mView.showListArticle(list);

                } catch (JSONException e) {
                    mView.errorMsg(e.toString());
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
