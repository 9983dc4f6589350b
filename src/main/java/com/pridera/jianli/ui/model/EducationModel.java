/*
 * Builds and sends the add, detail, delete and edit requests for one education record. Every
 * method fills a new map of form fields and pairs it with a ProgressSubscriber that reports to the
 * given listener under a progress message. It then passes the SubjectPost to the HttpManager
 * singleton. Detail and delete identify the record by edu_id alone, together with the token.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.pridera.jianli.bean.EducationHistoryBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.EducationContract;

import java.util.HashMap;
import java.util.Map;

public class EducationModel implements EducationContract.EducationMdl {
    private Context context;

    public EducationModel(Context context) {
        this.context = context;
    }

    @Override
    public void addEduexperience(EducationHistoryBean bean, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        // addEduexperience takes no token argument and reads it from SPUtils under key "token",
        // with an empty default; the other three methods use the token their caller passes.
        hashMap.put("token", SPUtils.get(context,"token","").toString());
        // Bean fields are copied unchecked, so a null field still becomes a key with a null value
        // in the map, and edu_id is not sent when adding.
        hashMap.put("start_time",bean.start_time);
        hashMap.put("end_time",bean.end_time);
        hashMap.put("edu_level",bean.edu_level);
        hashMap.put("school_name",bean.school_name);
        hashMap.put("major",bean.major);
        hashMap.put("gpa",bean.gpa);
        hashMap.put("course",bean.course);
        hashMap.put("paper_title",bean.paper_title);
        hashMap.put("paper_content",bean.paper_content);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "添加中..."), hashMap);
        HttpManager.getInstance().addEduexperience(subjectPost);
    }

    @Override
    public void getEduDetail(String token, String edu_id, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("edu_id",edu_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取详情中..."), hashMap);
        HttpManager.getInstance().getEduMsg(subjectPost);
    }

    @Override
    public void delEdu(String token, String edu_id, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("edu_id",edu_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "删除中..."), hashMap);
        HttpManager.getInstance().delEduMsg(subjectPost);
    }

    @Override
    public void editEdu(String token, EducationHistoryBean bean, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token",token);
        // Apart from where the token comes from, the edit request differs from the add request
        // only by this edu_id, taken from the bean.
        hashMap.put("edu_id",bean.edu_id);
        hashMap.put("start_time",bean.start_time);
        hashMap.put("end_time",bean.end_time);
        hashMap.put("edu_level",bean.edu_level);
        hashMap.put("school_name",bean.school_name);
        hashMap.put("major",bean.major);
        hashMap.put("gpa",bean.gpa);
        hashMap.put("course",bean.course);
        hashMap.put("paper_title",bean.paper_title);
        hashMap.put("paper_content",bean.paper_content);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "修改中..."), hashMap);
        HttpManager.getInstance().editEduexperience(subjectPost);
    }
}
