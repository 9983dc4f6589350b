/*
 * Turns each resume request into a parameter map that holds only the caller's token. It wraps that
 * map and the listener in a ProgressSubscriber bound to the stored Context, and hands the
 * resulting SubjectPost to the shared HttpManager instance. Results come back only through the
 * listener; nothing is returned or kept between calls.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.ResumeContract;

import java.util.HashMap;
import java.util.Map;

public class ResumeModel implements ResumeContract.ResumeMdl {
    /**
     * Kept from construction and given to every ProgressSubscriber this model creates, so it must
     * still be usable whenever a request starts.
     */
    private Context context;

    public ResumeModel(Context context) {
        this.context = context;
    }

    @Override
    public void getResumeInfo(String token, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "获取信息..."), resultMap);
        HttpManager.getInstance().getAllUserMsg(subjectPost);
    }

    @Override
    public void addDownTimes(String token, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        // Same request shape as the two fetch calls, but passes false as the third
        // ProgressSubscriber argument where getResumeInfo and getDownTimes pass true.
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, false, false, "获取信息..."), resultMap);
        HttpManager.getInstance().addDownTimes(subjectPost);
    }

    @Override
    public void getDownTimes(String token, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "获取信息..."), resultMap);
        HttpManager.getInstance().getDownTimes(subjectPost);
    }
}
