/*
 * Fetches the article list for the category held in Config.id, and the detail of one article by
 * article_id. Each request goes through HttpManager with a ProgressSubscriber that reports to the
 * listener.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.pridera.jianli.Config;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.QuestionContract;

import java.util.HashMap;
import java.util.Map;

public class QuestionModel implements QuestionContract.QuestionMdl{
    private Context context;

    public QuestionModel(Context context) {
        this.context = context;
    }

    @Override
    public void getList( HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        // The category is not a parameter; it is read from the static Config.id at call time, so
        // it has to be set before getList runs.
        hashMap.put("cat_id", Config.id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, false,false, "获取会员配置中..."), hashMap);
        HttpManager.getInstance().getArticleList(subjectPost);
    }

    @Override
    public void getDetail(String article_id, HttpOnNextListener listener) {
        Map<String,Object> hashMap = new HashMap<>();
        hashMap.put("article_id", article_id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true,false, "获取详情..."), hashMap);
        HttpManager.getInstance().getArticleMsg(subjectPost);
    }
}
