/*
 * Follows the same flow as the VIP payment presenter, but keyed by an existing order_id instead of
 * price_id and pay_num. The model fetches payment data. An "alipay" method sends the raw response
 * string to payAliayInfo, and any other method converts the response through Gson into a
 * JSONObject for payWxInfo. Errors from the request or from JSON parsing reach showErrorMsg.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.google.gson.GsonBuilder;
import com.pridera.jianli.ui.contract.PayOrderContract2;
import com.pridera.jianli.ui.model.PayOrderModel2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已有订单（照片订单）的支付信息：支付宝得到订单串，微信得到含 pay_parameters 的对象。
 */
public class PayOrderPresenter2 extends BasePresenter<PayOrderContract2.PayOrderView> implements PayOrderContract2.PayOrderPtr {

    private PayOrderModel2 model;

    public PayOrderPresenter2(PayOrderContract2.PayOrderView view, Context context) {
        attachView(view);
        model = new PayOrderModel2(context);
    }

    @Override
    public void getOrderPayInfo(String token, String order_id, final String payMethod) {
        model.getOrderPayInfo(token, order_id, payMethod, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Any value other than "alipay", null included, takes the WeChat path.
                if ("alipay".equals(payMethod)) {
                    mView.payAliayInfo(o.toString());
                    return;
                }
                try {
                    // Gson turns the already-parsed response object back into JSON text so
                    // org.json can rebuild it. A JSONException there is reported to the view
                    // instead of being thrown.
                    mView.payWxInfo(new JSONObject(new GsonBuilder().serializeNulls().create().toJson(o)));
                } catch (JSONException e) {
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
}
