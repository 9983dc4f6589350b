/*
 * Turns the self-comment screen's actions into model requests and routes each reply back to the
 * view given to the constructor. Each public method hands the model a fresh HttpOnNextListener
 * whose onStart and onComplete do nothing. In that listener, onNext reports success, or for the
 * detail request shows a parsed CommentBean, and onFail passes the failure object's text to
 * errorMsg. The view goes to attachView before the model is built, and the callbacks later reach
 * it through mView.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pridera.jianli.bean.CommentBean;
import com.pridera.jianli.ui.contract.SelfCommentContract;
import com.pridera.jianli.ui.model.SelfCommentModel;

public class SelfCommentPresenter extends BasePresenter<SelfCommentContract.SelfCommentView> implements SelfCommentContract.SelfCommentPtr {

    /**
     * Built once in the constructor from the given Context and used by all four requests.
     */
    private SelfCommentModel model;

    public SelfCommentPresenter(SelfCommentContract.SelfCommentView mView, Context context) {
        attachView(mView);
        model = new SelfCommentModel(context);
    }

    @Override
    public void addComment(CommentBean commentBean) {
        // The reply body is not read: any successful reply maps to addCommentSuccess, and a
        // failure's toString text goes to errorMsg.
        model.addComment(commentBean, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                mView.addCommentSuccess();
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
    public void getCommentDetail(String token) {
        model.getCommentDetail(token, new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onNext(Object obj) {
                // With no comment, "commentmsg" is an empty array and not an object. Then the view
                // is not called and keeps what it shows.
                if (JSONUtils.getAsJsonObject(obj).get("commentmsg").isJsonObject()) {
                    // The reply is converted with JSONUtils.getAsJsonObject a second time, and the
                    // "commentmsg" object is turned back into a string so Gson can map its fields
                    // onto CommentBean.
                    JsonObject jsonObject = JSONUtils.getAsJsonObject(obj);
                    CommentBean commentBean = new Gson().fromJson(jsonObject.getAsJsonObject("commentmsg").toString(), CommentBean.class);

                    mView.showCommentMsg(commentBean);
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
    public void delComment(String token) {
        // Only the token is sent; success triggers delSuccess without reading the reply.
        model.delComment(token, new HttpOnNextListener() {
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
    public void editComment(String token, CommentBean commentBean) {
        // The token and the edited bean are sent together; the reply body is ignored and success
        // calls editSuccess.
        model.editComment(token, commentBean, new HttpOnNextListener() {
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
}
