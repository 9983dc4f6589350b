/*
 * Sends the two network requests of the membership purchase flow: fetching the membership kinds,
 * and applying for an order for a chosen price_id. Each call builds a fresh parameter map and
 * wraps the caller's listener in a ProgressSubscriber with a progress message. It then hands the
 * resulting SubjectPost to the HttpManager singleton.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.BuyVipContract;

import java.util.HashMap;
import java.util.Map;

public class BuyVipModel implements BuyVipContract.BuyVipMdl {
    private Context context;

    public BuyVipModel(Context context) {
        this.context = context;
    }

    @Override
    public void getList(HttpOnNextListener listener) {
        // The membership list takes no parameters, so this map stays empty and no token is sent.
        Map<String,Object> hashMap = new HashMap<>();
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取会员配置中..."), hashMap);
        HttpManager.getInstance().getMembersKind(subjectPost);
    }

    @Override
    public void getFormPay(String token,String price_id,HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("price_id",price_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取支付信息..."), hashMap);
        HttpManager.getInstance().OrderApply(subjectPost);
    }
}
