/*
 * Sends the user profile and fetches it: editUserMsg posts the fields of a UserInfoBean, and
 * getUserMsg fetches the profile for a token. Both build a new parameter map, attach a
 * ProgressSubscriber with a progress message that reports to the listener, and post through
 * HttpManager.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.pridera.jianli.bean.UserInfoBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.PersonalContract;

import java.util.HashMap;
import java.util.Map;

public class PersonalModel implements PersonalContract.PersonalMdl{
    private Context context;

    public PersonalModel(Context context) {
        this.context = context;
    }

    @Override
    public void editUserMsg(UserInfoBean bean, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", SPUtils.get(context,"token","").toString());
        // truename, sex and phone are always put, even when null. The remaining fields are added
        // only when set, so unset ones are absent from the request rather than sent as null.
        hashMap.put("truename", bean.truename);
        hashMap.put("sex", bean.sex);
        hashMap.put("phone", bean.phone);
        // The address trio is gated on city alone. With city set and province null, province still
        // goes out as a null value; with city null, none of the three is sent, even if province is
        // set.
        if (bean.city != null) {
            hashMap.put("province", bean.province);
            hashMap.put("city", bean.city);
            hashMap.put("county", bean.county);
        }
        // The native-place trio follows the same rule, gated on nativeprovince instead.
        if (bean.nativeprovince != null) {
            hashMap.put("nativeprovince", bean.nativeprovince);
            hashMap.put("nativecity", bean.nativecity);
            hashMap.put("nativecounty", bean.nativecounty);
        }
        if(bean.age != null) hashMap.put("age", bean.age);
        if(bean.email != null) hashMap.put("email", bean.email);
        if(bean.qq != null) hashMap.put("qq", bean.qq);
        if(bean.birthday != null) hashMap.put("birthday", bean.birthday);
        if(bean.weixin != null) hashMap.put("weixin", bean.weixin);
        if(bean.blood != null) hashMap.put("blood", bean.blood);
        if(bean.is_marry != null) hashMap.put("is_marry", bean.is_marry);
        if(bean.countryposition != null) hashMap.put("countryposition", bean.countryposition);
        if(bean.nation != null) hashMap.put("nation", bean.nation);
        if(bean.weight != null) hashMap.put("weight", bean.weight);
        if(bean.height != null) hashMap.put("height", bean.height);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "保存信息..."), hashMap);
        HttpManager.getInstance().editUserMsg(subjectPost);
    }

    @Override
    public void getUserMsg(String token, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取信息..."), hashMap);
        HttpManager.getInstance().getUserMsg(subjectPost);
    }
}
