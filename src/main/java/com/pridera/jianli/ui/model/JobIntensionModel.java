/*
 * Sends the save, fetch, delete and edit requests for the user's expected job. addExpectedJob
 * takes each field as a separate string, while edit reads them from a JobIntension bean and adds
 * its job_id. Every method builds a new parameter map, wraps the listener in a ProgressSubscriber
 * with a progress message, and posts through the HttpManager singleton.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.pridera.jianli.bean.JobIntension;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.JobIntensionContract;

import java.util.HashMap;
import java.util.Map;

public class JobIntensionModel implements JobIntensionContract.JobIntensionMdl{
    private Context context;

    public JobIntensionModel(Context context) {
        this.context = context;
    }
    @Override
    public void addExpectedJob(String token, String money, String moneyEnd,String job,String adress, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        // money and moneyEnd go out as start_salary and end_salary, the two ends of the salary
        // range, and adress is sent under the key address.
        hashMap.put("start_salary", money);
        hashMap.put("end_salary", moneyEnd);
        hashMap.put("job", job);
        hashMap.put("address", adress);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "保存信息..."), hashMap);
        HttpManager.getInstance().addExpectedJob(subjectPost);
    }

    @Override
    public void getExpectJobMsg(String token, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "获取信息..."), hashMap);
        HttpManager.getInstance().getExpectJobMsg(subjectPost);
    }

    @Override
    public void delExpectJobMsg(String token, HttpOnNextListener listener) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "删除中..."), hashMap);
        HttpManager.getInstance().delExpectJobMsg(subjectPost);
    }
    @Override
    public void edit(JobIntension jobIntension,HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("job_id", jobIntension.job_id );
        // edit takes its token from SPUtils under key "token" rather than from a parameter, which
        // is how the other three methods get it.
        hashMap.put("token", SPUtils.get(context,"token","").toString());
        hashMap.put("start_salary", jobIntension.start_salary);
        hashMap.put("end_salary", jobIntension.end_salary);
        // The bean's position field goes out under the key job, the same key addExpectedJob uses
        // for its job argument.
        hashMap.put("job", jobIntension.position);
        hashMap.put("address", jobIntension.address);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "保存信息..."), hashMap);
        HttpManager.getInstance().editExpectedJob(subjectPost);
    }
}
