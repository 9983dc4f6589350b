/*
 * Builds work-experience requests. Each method copies its arguments, or a WorkHistoryBean's public
 * fields, into a fresh HashMap and wraps it with the listener in a SubjectPost backed by a
 * ProgressSubscriber on the stored Context. It then passes the post to one HttpManager method.
 * Add, edit, delete and detail carry the caller's token; the category and question lookups send
 * none. Results arrive only through the listener.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.pridera.jianli.bean.WorkHistoryBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.WorkHistoryContract;

import java.util.HashMap;
import java.util.Map;

public class WorkHistoryModel implements WorkHistoryContract.WorkHistoryMdl {
    private Context context;

    public WorkHistoryModel(Context context) {
        this.context = context;
    }

    @Override
    public void addEx(String token, WorkHistoryBean param, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("start_time", param.start_time);
        resultMap.put("end_time", param.end_time);
        resultMap.put("content", param.content);
        resultMap.put("work_type", param.work_type);
        resultMap.put("work_position", param.work_position);
        resultMap.put("company_name", param.company_name);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "添加中..."), resultMap);
        HttpManager.getInstance().addWorkExperience(subjectPost);
    }

    @Override
    public void delEx(String token, String work_id, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("work_id", work_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "删除中..."), resultMap);
        HttpManager.getInstance().delWorkExperienceMsg(subjectPost);
    }

    @Override
    public void editEx(String token, WorkHistoryBean param, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("work_id", param.work_id);
        resultMap.put("start_time", param.start_time);
        resultMap.put("end_time", param.end_time);
        resultMap.put("content", param.content);
        resultMap.put("work_type", param.work_type);
        resultMap.put("work_position", param.work_position);
        resultMap.put("company_name", param.company_name);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "修改中..."), resultMap);
        HttpManager.getInstance().editWorkExperience(subjectPost);
    }

    @Override
    public void detailEx(String token, String work_id, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("work_id", work_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "获取详情中..."), resultMap);
        HttpManager.getInstance().getWorkExperienceMsg(subjectPost);
    }

    @Override
    public void getListCat(String parent_id, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("parent_id", parent_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, false, false, "获取详情中..."), resultMap);
        HttpManager.getInstance().getArticleCat(subjectPost);
    }

    @Override
    public void getListQuestion(String cat_id, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("cat_id", cat_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, false, false, "获取详情中..."), resultMap);
        HttpManager.getInstance().getArticleList(subjectPost);
    }
}
