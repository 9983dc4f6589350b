/*
 * Fetches a user's whole resume in one reply and assembles it into an AllUserInfoBean, and records
 * or reads a download count by id. getResumeInfo serializes the reply to JSON text and strips
 * escaped newlines. It then fills, in turn, the user info, the optional single sections and the
 * four history lists. It stores the user info through ResumeApplication before handing the bean to
 * showAllUserInfo. Any JSONException along the way aborts the whole build, so the view gets
 * errorMsg and nothing partial.
 */
package com.pridera.jianli.ui.presenter;

import android.content.Context;

import com.common.mvpbase.BasePresenter;
import com.common.net.listener.HttpOnNextListener;
import com.google.gson.GsonBuilder;
import com.pridera.jianli.ResumeApplication;
import com.pridera.jianli.bean.AllUserInfoBean;
import com.pridera.jianli.bean.CommentBean;
import com.pridera.jianli.bean.EducationHistoryBean;
import com.pridera.jianli.bean.HobbyBean;
import com.pridera.jianli.bean.HonorBean;
import com.pridera.jianli.bean.JobIntension;
import com.pridera.jianli.bean.ProjectBean;
import com.pridera.jianli.bean.SchoolHistoryBean;
import com.pridera.jianli.bean.SkillBean;
import com.pridera.jianli.bean.UserInfoBean;
import com.pridera.jianli.bean.WorkHistoryBean;
import com.pridera.jianli.ui.contract.ResumeContract;
import com.pridera.jianli.ui.model.ResumeModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumePresenter extends BasePresenter<ResumeContract.ResumeView> implements ResumeContract.ResumePtr {


    private ResumeModel model;


    public ResumePresenter(ResumeContract.ResumeView view, Context context) {
        attachView(view);
        model = new ResumeModel(context);

    }

    @Override
    public void getResumeInfo(String token) {
        model.getResumeInfo(token, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                try {
                    // serializeNulls keeps null-valued keys, such as a null phone, as explicit
                    // JSON nulls in this text.
                    JSONObject reply = new JSONObject(builder.create().toJson(o));

                    // JSONObject.toString escapes a newline inside a string value as backslash
                    // followed by n. This regex removes that two-character sequence before
                    // re-parsing, so a value with a line break between a and b reaches the beans
                    // as ab.
                    JSONObject object = new JSONObject(reply.toString().replaceAll("\\\\n",""));
                    AllUserInfoBean infoBean = new AllUserInfoBean();
                    // getString gives the text null for a JSON null, and replace then empties it,
                    // so a missing phone becomes an empty string. The replace also removes that
                    // text wherever it appears inside the value.
                    String num = object.getJSONObject("user_msg").getString("phone").replace("null", "");
                    // put returns the same user_detail object, so the phone from user_msg
                    // overrides any phone field there before the whole object is mapped onto
                    // UserInfoBean.
                    infoBean.userInfoBean = builder.create().fromJson(object.getJSONObject("user_detail").put("phone", num).toString(), UserInfoBean.class);

                    // The check reads o's own toString text, where an empty list prints as key=[].
                    // When jobmsg is empty it is skipped and jobIntension stays unset; otherwise
                    // it is parsed as an object. Without the check, getJSONObject on an array
                    // would throw and abort the whole resume.
                    if (!o.toString().contains("jobmsg=[]")) {
                        infoBean.jobIntension = builder.create().fromJson(object.getJSONObject("jobmsg").toString(), JobIntension.class);
                    }


                    // The four list sections are required: a missing key throws, while an empty
                    // array gives an empty list. Each element must be an object, and elements are
                    // mapped in reply order.
                    JSONArray edulist = object.getJSONArray("edulist");
                    List<EducationHistoryBean> educationHistoryBeans = new ArrayList<>();
                    for (int i = 0; i < edulist.length(); i++) {
                        educationHistoryBeans.add(builder.create().fromJson(edulist.getJSONObject(i).toString(), EducationHistoryBean.class));
                    }
                    infoBean.educationHistoryBeans = educationHistoryBeans;


                    JSONArray schoollist = object.getJSONArray("schoollist");
                    List<SchoolHistoryBean> schoolHistoryBeans = new ArrayList<>();
                    for (int i = 0; i < schoollist.length(); i++) {
                        schoolHistoryBeans.add(builder.create().fromJson(schoollist.getJSONObject(i).toString(), SchoolHistoryBean.class));
                    }
                    infoBean.schoolHistoryBeans = schoolHistoryBeans;


                    JSONArray worklist = object.getJSONArray("worklist");
                    List<WorkHistoryBean> workHistoryBeans = new ArrayList<>();
                    for (int i = 0; i < worklist.length(); i++) {
                        workHistoryBeans.add(builder.create().fromJson(worklist.getJSONObject(i).toString(), WorkHistoryBean.class));
                    }
                    infoBean.workHistoryBeans = workHistoryBeans;



                    JSONArray projectlist = object.getJSONArray("projectlist");
                    List<ProjectBean> projectBeans = new ArrayList<>();
                    for (int i = 0; i < projectlist.length(); i++) {
                        projectBeans.add(builder.create().fromJson(projectlist.getJSONObject(i).toString(), ProjectBean.class));
                    }
                    infoBean.projectBeans = projectBeans;


                    if (!o.toString().contains("commentmsg=[]")) {
                        // commentmsg is read from a fresh serialization of o, not from object, so
                        // the newline stripping above does not apply to it.
                        infoBean.commentBean = builder.create().fromJson(new JSONObject(builder.create().toJson(o)).getJSONObject("commentmsg").toString(), CommentBean.class);
                    }


                    if (!o.toString().contains("hobbymsg=[]")) {
                        infoBean.hobbyBean = builder.create().fromJson(object.getJSONObject("hobbymsg").toString(), HobbyBean.class);
                    }


                    if (!o.toString().contains("honormsg=[]")) {
                        infoBean.honorBean = builder.create().fromJson(object.getJSONObject("honormsg").toString(), HonorBean.class);
                    }


                    if (!o.toString().contains("skillmsg=[]")) {
                        infoBean.skillBean = builder.create().fromJson(object.getJSONObject("skillmsg").toString(), SkillBean.class);
                    }

                    // This line is reached only after every step above succeeded. The user info is
                    // stored through ResumeApplication before the view is told.
                    ResumeApplication.setUserInfoBean(infoBean.userInfoBean);
                    mView.showAllUserInfo(infoBean);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mView.errorMsg(e.toString());
                }

            }

            @Override
            public void onFail(Object o) {
                mView.errorMsg(o.toString());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void addDownTimes(String id) {
        // Any onNext counts as a recorded download, and the reply content is not read.
        model.addDownTimes(id, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.addDownTimesSuccess();
            }

            @Override
            public void onFail(Object o) {
                mView.errorMsg(o.toString());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void getDownTimes(String id) {
        // The reply is not read here, and the view's getDownTimes is called with a fixed argument.
        model.getDownTimes(id, new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                mView.getDownTimes("");
            }

            @Override
            public void onFail(Object o) {
                mView.errorMsg(o.toString());
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
    }

}
