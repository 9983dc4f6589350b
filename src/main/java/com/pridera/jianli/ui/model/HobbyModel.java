/*
 * Sends the add, fetch, delete and edit requests for a user's hobby text. Each method puts its
 * fields into a new map, wraps the listener in a ProgressSubscriber with a progress message, and
 * passes the SubjectPost to HttpManager. No request carries a record id: fetch and delete send
 * only the token, and edit sends the token with hobby_str. The token is therefore the only key
 * sent to identify the hobby entry.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.pridera.jianli.bean.HobbyBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.HobbyContract;

import java.util.HashMap;
import java.util.Map;

public class HobbyModel implements HobbyContract.HobbyMdl{
    private Context context;

    public HobbyModel(Context context) {
        this.context = context;
    }
    @Override
    public void addHobby(HobbyBean bean, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        // Unlike the other three methods, addHobby takes no token argument and reads it from
        // SPUtils under key "token", with an empty string as default.
        hashMap.put("token", SPUtils.get(context,"token","").toString());
        hashMap.put("hobby_str",bean.hobby_str);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "添加中..."), hashMap);
        HttpManager.getInstance().addHobby(subjectPost);
    }

    @Override
    public void getHobbyDetail(String token, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取中..."), hashMap);
        HttpManager.getInstance().getHobbyMsg(subjectPost);
    }

    @Override
    public void delHobby(String token, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "删除中..."), hashMap);
        HttpManager.getInstance().delHobby(subjectPost);
    }

    @Override
    public void editHobby(String token, HobbyBean bean, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("hobby_str",bean.hobby_str);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "修改中..."), hashMap);
        HttpManager.getInstance().editHobby(subjectPost);
    }
}
