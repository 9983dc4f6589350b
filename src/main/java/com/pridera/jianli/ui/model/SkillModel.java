/*
 * Sends skill requests. Each method puts a token and, for add and edit, the SkillBean's skill_str
 * into a new map. It wraps the map and the listener in a SubjectPost with a ProgressSubscriber,
 * then calls one HttpManager method. addSkill reads the token from SPUtils, while getSkillDetail,
 * delSkill and editSkill use the token they are given.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.pridera.jianli.bean.SkillBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.SkillContract;

import java.util.HashMap;
import java.util.Map;

public class SkillModel implements SkillContract.SkillMdl {
    private Context context;

    public SkillModel(Context context) {
        this.context = context;
    }

    @Override
    public void addSkill(SkillBean param, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", SPUtils.get(context, "token", "").toString());
        resultMap.put("skill_str", param.skill_str);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "添加中..."), resultMap);
        HttpManager.getInstance().addSkill(subjectPost);
    }

    @Override
    public void getSkillDetail(String token, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "获取中..."), resultMap);
        HttpManager.getInstance().getSkillMsg(subjectPost);
    }

    @Override
    public void delSkill(String token, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "删除中..."), resultMap);
        HttpManager.getInstance().delSkill(subjectPost);
    }

    @Override
    public void editSkill(String token, SkillBean param, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("skill_str", param.skill_str);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "修改中..."), resultMap);
        HttpManager.getInstance().editSkill(subjectPost);
    }
}
