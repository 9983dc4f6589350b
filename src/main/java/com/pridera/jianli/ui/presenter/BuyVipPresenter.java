/*
 * Presenter for the membership purchase screen: getList loads the plan list and getFormPay creates
 * a payment order. Each goes through BuyVipModel with a listener that turns the response into one
 * view call. Server failures, and JSON errors while parsing the list, both reach showErrorMsg as
 * text; start and complete events are ignored.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.util.JSONUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.pridera.jianli.bean.VipKindBean;
import com.pridera.jianli.ui.contract.BuyVipContract;
import com.pridera.jianli.ui.model.BuyVipModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员套餐列表与充值下单，失败走 showErrorMsg。
 */
public class BuyVipPresenter extends BasePresenter<BuyVipContract.BuyVipView> implements BuyVipContract.BuyVipPtr {

    private BuyVipModel model;

    public BuyVipPresenter(BuyVipContract.BuyVipView view, Context context) {
        // attachView runs before the model is built, so mView is set before any request can
        // answer.
        attachView(view);
        model = new BuyVipModel(context);
    }

    @Override
    public void getList() {
        model.getList(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // serializeNulls keeps null members when the response is written back to JSON text
                // instead of dropping them.
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                try {
                    // The response goes through Gson to text and is then read with org.json; a
                    // missing or non-array "list" throws JSONException, which is reported below.
                    JSONArray array = new JSONObject(builder.create().toJson(o)).getJSONArray("list");
                    List<VipKindBean> list = new ArrayList<>();
                    // Each element is mapped to a VipKindBean on its own; an empty array still
                    // calls showList, with an empty list.
                    for (int i = 0; i < array.length(); i++) {
                        list.add(builder.create().fromJson(array.getJSONObject(i).toString(), VipKindBean.class));
                    }
                    mView.showList(list);
                } catch (JSONException e) {
                    // The view gets the exception's toString, so the text includes the exception
                    // class name.
                    mView.showErrorMsg(e.toString());
                }
            }

            @Override
            public void onFail(Object o) {
                mView.showErrorMsg(o.toString());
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
    public void getFormPay(String token, String price_id) {
        model.getFormPay(token, price_id, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // 支付单号与金额，交给支付页
                JsonObject jsonObject = JSONUtils.getAsJsonObject(o);
                // Both values are read as strings; order_money stays text, so no number is parsed
                // here.
                mView.getFormPaySuccess(jsonObject.get("payment_no").getAsString(), jsonObject.get("order_money").getAsString());
            }

            @Override
            public void onFail(Object o) {
                mView.showErrorMsg(o.toString());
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
