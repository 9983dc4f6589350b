/*
 * Defines the view, model and presenter interfaces for the self-evaluation section: fetch, add,
 * edit and delete. Presenter methods mirror the model ones without the HttpOnNextListener. The
 * view receives a CommentBean, a success signal for each change, or an error message.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.CommentBean;

public class SelfCommentContract {

    public interface SelfCommentView extends BaseView {
        void errorMsg(String message);
        void showCommentMsg(CommentBean commentBean);
        void addCommentSuccess();
        void editSuccess();
        void delSuccess();
    }

    /**
     * Fetch and delete use only the token, with no entry id. Add carries just the CommentBean, and
     * edit pairs a token with the bean.
     */
    public interface SelfCommentMdl {

        /**
         * 获取评论详情
         * @param token
         * @param onNextListener
         */
        void getCommentDetail(String token, HttpOnNextListener onNextListener);
        /**
         * 删除评价
         * @param token
         * @param onNextListener
         */
        void delComment(String token, HttpOnNextListener onNextListener);

        /**
         * 添加自我评论
         *
         * @param commentBean
         * @param onNextListener
         */
        void addComment(CommentBean commentBean, HttpOnNextListener onNextListener);

        /**
         * 编辑自我评价
         *
         * @param token
         * @param commentBean
         * @param onNextListener
         */
        void editComment(String token, CommentBean commentBean, HttpOnNextListener onNextListener);

    }

    public interface SelfCommentPtr {

        void getCommentDetail(String token);
        void delComment(String token);
        void addComment(CommentBean commentBean);
        void editComment(String token, CommentBean commentBean);
    }

}
