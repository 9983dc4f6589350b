/*
 * Sends the add, fetch, delete and edit requests for a user's honor text. Each request goes
 * through HttpManager after the listener is wrapped in a ProgressSubscriber that shows a progress
 * message. Only addHonor and editHonor carry honor_str. Fetch and delete send the token alone, and
 * no method sends a record id, so the token is the only identifier in those two requests.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.pridera.jianli.bean.HonorBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.HonorContract;

import java.util.HashMap;
import java.util.Map;

public class HonorModel implements HonorContract.HonorMdl {
    private Context context;

    public HonorModel(Context context) {
        this.context = context;
    }

    @Override
    public void addHonor(HonorBean bean, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        // addHonor reads the token from SPUtils under key "token", with an empty default, instead
        // of taking it as an argument like the other methods.
        hashMap.put("token", SPUtils.get(context,"token","").toString());
        hashMap.put("honor_str",bean.honor_str);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "添加中..."), hashMap);
        HttpManager.getInstance().addHonor(subjectPost);
    }

    @Override
    public void getHonorDetail(String token, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取中..."), hashMap);
        HttpManager.getInstance().getHonorMsg(subjectPost);
    }

    @Override
    public void delHonor(String token, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "删除中..."), hashMap);
        HttpManager.getInstance().delHonor(subjectPost);
    }

    @Override
    public void editHonor(String token, HonorBean bean, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        // editHonor sends only honor_str from the bean, alongside the token its caller passes.
        hashMap.put("honor_str",bean.honor_str);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "修改中..."), hashMap);
        HttpManager.getInstance().editHonor(subjectPost);
    }
}
