/*
 * Builds school-experience requests. Each method copies its arguments, or the public fields of a
 * SchoolHistoryBean, into a fresh HashMap and wraps the map and the listener in a SubjectPost with
 * a ProgressSubscriber tied to the stored Context. It then passes the post to one HttpManager
 * method. Add, edit, delete and detail send the caller's token, while the category and question
 * lookups send none. Outcomes reach the caller only through the listener.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.pridera.jianli.bean.SchoolHistoryBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.SchoolHistoryContract;

import java.util.HashMap;
import java.util.Map;

public class SchoolHistoryModel implements SchoolHistoryContract.SchoolHistoryMdl {
    /**
     * Set once in the constructor and handed to every ProgressSubscriber built here, so all
     * requests share it.
     */
    private Context context;

    public SchoolHistoryModel(Context context) {
        this.context = context;
    }

    @Override
    public void addEx(String token, SchoolHistoryBean param, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("start_time", param.start_time);
        resultMap.put("end_time", param.end_time);
        resultMap.put("content", param.content);
        resultMap.put("school_type", param.school_type);
        resultMap.put("title", param.title);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "添加中..."), resultMap);
        HttpManager.getInstance().addSchoolExperience(subjectPost);
    }

    @Override
    public void delEx(String token, String school_id, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("school_id", school_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "删除中..."), resultMap);
        HttpManager.getInstance().delSchoolExperienceMsg(subjectPost);
    }

    @Override
    public void editEx(String token, SchoolHistoryBean param, HttpOnNextListener listener) {
        // The record to change is named by param.school_id rather than by a separate argument, so
        // the bean must already carry that id before this is called; the other fields are copied
        // exactly as in addEx.
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("school_id", param.school_id);
        resultMap.put("start_time", param.start_time);
        resultMap.put("end_time", param.end_time);
        resultMap.put("content", param.content);
        resultMap.put("school_type", param.school_type);
        resultMap.put("title", param.title);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "修改中..."), resultMap);
        HttpManager.getInstance().editSchoolExperience(subjectPost);
    }

    @Override
    public void detailEx(String token, String school_id, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("school_id", school_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "获取详情中..."), resultMap);
        HttpManager.getInstance().getSchoolExperienceMsg(subjectPost);
    }

    @Override
    public void getListCat(String parent_id, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("parent_id", parent_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, false, false, "获取详情中..."), resultMap);
        HttpManager.getInstance().getArticleCat(subjectPost);
    }

    @Override
    public void getSubListCat(String parent_id, HttpOnNextListener listener) {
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
