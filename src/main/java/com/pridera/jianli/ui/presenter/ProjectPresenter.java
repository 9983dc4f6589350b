/*
 * Lets a view add, delete, edit and fetch one project entry, and list categories and the questions
 * under a category, by handing each request to ProjectModel together with a listener built for
 * that call. Add, delete and edit report bare success to the view. detailEx, getListCat and
 * getListQuestion first turn the reply into ProjectBean, CatBean or QuestionBean objects. Every
 * onFail passes the failure's text to errorMsg, and JSON parse errors take the same route. The
 * view is attached in the constructor, before any request can be made, and the callbacks reach it
 * through mView.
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
import com.pridera.jianli.bean.ProjectBean;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.ui.contract.ProjectContract;
import com.pridera.jianli.ui.model.ProjectModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProjectPresenter extends BasePresenter<ProjectContract.ProjectView> implements ProjectContract.ProjectPtr {


    /**
     * Created once in the constructor from the given Context, and given every request along with
     * the listener that handles its reply.
     */
    private ProjectModel model;


    /**
     * attachView runs before the model is built, so mView is set before any listener can call it.
     */
    public ProjectPresenter(ProjectContract.ProjectView view, Context context) {
        attachView(view);
        model = new ProjectModel(context);

    }

    @Override
    public void addEx(String token, ProjectBean projectBean) {
        // The reply content is ignored, and any onNext counts as a successful add. In every
        // listener of this class, onStart and onComplete do nothing.
        model.addEx(token, projectBean, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.addProjectSuccess();
            }

            @Override
            public void onFail(Object o) {
                // o.toString() is sent as it is, so the message shown is whatever text the failure
                // object gives.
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
        // Only the token and the id go to the model, and any onNext counts as done, whatever the
        // reply holds.
        model.delEx(token, id, new HttpOnNextListener() {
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
    public void editEx(String token, ProjectBean projectBean) {
        model.editEx(token, projectBean, new HttpOnNextListener() {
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
                // A reply without a "projectmsg" object, e.g. an empty result, goes to errorMsg.
                JsonObject jsonObject = JSONUtils.getAsJsonObject(o);
                if (jsonObject == null || !(jsonObject.get("projectmsg") instanceof JsonObject)) {
                    mView.errorMsg("获取详情失败");
                    return;
                }
                // The nested object is turned back into text and mapped by a plain Gson onto
                // ProjectBean. Fields it lacks keep their default values.
                mView.showDetail(new Gson().fromJson(jsonObject.getAsJsonObject("projectmsg").toString(), ProjectBean.class));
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
                    // getJSONArray throws JSONException when catlist is missing or is not an
                    // array, and the catch below turns that into errorMsg. An empty array still
                    // reaches showListCat as an empty list.
                    JSONArray array = reply.getJSONArray("catlist");
                    List<CatBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // getJSONObject(i) throws if an element is not an object, so one bad
                        // element drops the whole list. For example, a catlist of three objects
                        // gives three CatBeans in reply order.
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
    public void getListQuestion(String cat_id) {
        model.getListQuestion(cat_id, new HttpOnNextListener(){
            @Override
            public void onNext(Object o) {
                // serializeNulls makes toJson write null-valued fields as explicit JSON nulls
                // instead of dropping them, so those keys still appear in reply.
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                try {
                    JSONObject reply = new JSONObject(builder.create().toJson(o));
                    JSONArray array = reply.getJSONArray("list");
                    List<QuestionBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // builder.create() makes a new Gson for each element. For example, a list
                        // of two objects gives two QuestionBeans in reply order.
                        QuestionBean bean = builder.create().fromJson(array.getJSONObject(i).toString(), QuestionBean.class);
                        list.add(bean);
                    }
                    // The question list goes to showListArticle, and an empty list array also
                    // arrives here.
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
