/*
 * Sends the requests behind a project-experience screen: add, delete, edit and detail for one
 * project, plus two article lookups by category. Each method builds a fresh parameter map and
 * wraps the caller's listener in a ProgressSubscriber with a progress message. It then posts the
 * SubjectPost through the HttpManager singleton. All four project methods take the token as an
 * argument, and the two lookups send none.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.pridera.jianli.bean.ProjectBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.ProjectContract;

import java.util.HashMap;
import java.util.Map;

public class ProjectModel implements ProjectContract.ProjectMdl {
    private Context context;

    public ProjectModel(Context context) {
        this.context = context;
    }

    @Override
    public void addEx(String token, ProjectBean bean, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        // addEx sends no project_id. Delete and detail send only the token and that id.
        hashMap.put("token",token);
        hashMap.put("start_time", bean.start_time);
        hashMap.put("end_time", bean.end_time);
        hashMap.put("content", bean.content);
        hashMap.put("project_name", bean.project_name);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "添加中..."), hashMap);
        HttpManager.getInstance().addProject(subjectPost);
    }

    @Override
    public void delEx(String token, String project_id, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("project_id", project_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "删除中..."), hashMap);
        HttpManager.getInstance().delProjectMsg(subjectPost);
    }

    @Override
    public void editEx(String token, ProjectBean bean, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        // editEx sends the same fields as addEx plus the bean's project_id. The id must be set on
        // the bean, or it goes out as a key with a null value.
        hashMap.put("project_id", bean.project_id);
        hashMap.put("start_time", bean.start_time);
        hashMap.put("end_time", bean.end_time);
        hashMap.put("content", bean.content);
        hashMap.put("project_name", bean.project_name);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "修改中..."), hashMap);
        HttpManager.getInstance().editProjectMsg(subjectPost);
    }

    @Override
    public void detailEx(String token, String project_id, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("project_id", project_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取详情中..."), hashMap);
        HttpManager.getInstance().getProjectMsg(subjectPost);
    }

    @Override
    public void getListCat(String parent_id, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("parent_id", parent_id);
        // The category and article-list lookups pass false as the third ProgressSubscriber
        // argument, where the project requests pass true.
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, false,false, "获取详情中..."), hashMap);
        HttpManager.getInstance().getArticleCat(subjectPost);
    }

    @Override
    public void getListQuestion(String id, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        // The id argument is sent under the key cat_id, the same key QuestionModel.getList uses
        // for its category.
        hashMap.put("cat_id", id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, false,false, "获取详情中..."), hashMap);
        HttpManager.getInstance().getArticleList(subjectPost);
    }

}
