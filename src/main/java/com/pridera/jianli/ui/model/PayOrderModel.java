/*
 * Requests payment details for a chosen price_id, pay_num and payment method. It builds the
 * parameter map and posts it through HttpManager.OrderApplyPay, with a ProgressSubscriber that
 * shows a progress message and reports to the listener.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.PayOrderContract;

import java.util.HashMap;
import java.util.Map;

public class PayOrderModel implements PayOrderContract.PayOrderMdl {
    private Context context;

    public PayOrderModel(Context context) {
        this.context = context;
    }

    @Override
    public void getOrderPayInfo(String token, String price_id, String pay_num,String payMethod, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("price_id",price_id);
        // The payment method goes out under the key paymethod, and pay_num is passed through as a
        // string without checks.
        hashMap.put("paymethod",payMethod);
        hashMap.put("pay_num",pay_num);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取支付信息"), hashMap);
        HttpManager.getInstance().OrderApplyPay(subjectPost);
    }
}
