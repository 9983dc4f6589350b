/*
 * Requests the payment form for an existing order_id and payment method. It posts the token,
 * order_id and pay_method through HttpManager.getPayForm, with a ProgressSubscriber that reports
 * to the listener.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.LogUtil;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.PayOrderContract2;

import java.util.HashMap;
import java.util.Map;

public class PayOrderModel2 implements PayOrderContract2.PayOrderMdl {
    private Context context;

    public PayOrderModel2(Context context) {
        this.context = context;
    }

    @Override
    public void getOrderPayInfo(String token, String order_id, String payMethod, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("order_id",order_id);
        // Here the method is sent as pay_method, while the price-based request in PayOrderModel
        // uses the key paymethod and a different HttpManager call.
        hashMap.put("pay_method",payMethod);
        // the token is kept out of the log
        LogUtil.d("sdfasd","order_id=" + order_id + ", pay_method=" + payMethod);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取支付信息"), hashMap);
        HttpManager.getInstance().getPayForm(subjectPost);
    }
}
