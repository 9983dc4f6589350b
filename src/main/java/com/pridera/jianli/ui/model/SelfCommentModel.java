/*
 * Sends self-comment requests. Each method packs a token into a new map, plus the CommentBean's
 * content for add and edit. It wraps the map and the listener in a SubjectPost with a
 * ProgressSubscriber, then calls the matching HttpManager method. addComment reads the token from
 * SPUtils storage, while the other three expect the caller to pass it in.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.pridera.jianli.bean.CommentBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.contract.SelfCommentContract;

import java.util.HashMap;
import java.util.Map;

public class SelfCommentModel implements SelfCommentContract.SelfCommentMdl {
    private Context context;

    public SelfCommentModel(Context context) {
        this.context = context;
    }

    @Override
    public void addComment(CommentBean param, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", SPUtils.get(context, "token", "").toString());
        resultMap.put("content", param.content);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "添加中..."), resultMap);
        HttpManager.getInstance().addComment(subjectPost);
    }

    @Override
    public void getCommentDetail(String token, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "获取中..."), resultMap);
        HttpManager.getInstance().getCommentMsg(subjectPost);
    }

    @Override
    public void delComment(String token, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "删除中..."), resultMap);
        HttpManager.getInstance().delComment(subjectPost);
    }

    @Override
    public void editComment(String token, CommentBean param, HttpOnNextListener listener) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("token", token);
        resultMap.put("content", param.content);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(listener, context, true, false, "修改中..."), resultMap);
        HttpManager.getInstance().editComment(subjectPost);
    }
}
