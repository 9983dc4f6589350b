/*
 * Requests payment data for a VIP recharge and routes the single success response by pay method.
 * For "alipay" the response's string form goes to payAliayInfo. For any other method, the response
 * is re-serialised with Gson, keeping nulls, and parsed into an org.json JSONObject for payWxInfo.
 * Request failures and parse failures both end in showErrorMsg.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.google.gson.GsonBuilder;
import com.pridera.jianli.ui.contract.PayOrderContract;
import com.pridera.jianli.ui.model.PayOrderModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员充值订单的支付信息：支付宝得到订单串，微信得到含 pay_parameters 的对象。
 */
public class PayOrderPresenter extends BasePresenter<PayOrderContract.PayOrderView> implements PayOrderContract.PayOrderPtr {

    private PayOrderModel model;

    public PayOrderPresenter(PayOrderContract.PayOrderView view, Context context) {
        attachView(view);
        model = new PayOrderModel(context);
    }

    @Override
    public void getOrderPayInfo(String token, String price_id, String pay_num, final String payMethod) {
        model.getOrderPayInfo(token, price_id, pay_num, payMethod, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The constant comes first in equals, so a null payMethod falls through to the
                // WeChat branch instead of throwing.
                if ("alipay".equals(payMethod)) {
                    mView.payAliayInfo(o.toString());
                    return;
                }
                try {
                    // serializeNulls keeps null-valued keys, so the rebuilt JSONObject has the
                    // same keys as the response object. payWxInfo then reads pay_parameters from
                    // it.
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
