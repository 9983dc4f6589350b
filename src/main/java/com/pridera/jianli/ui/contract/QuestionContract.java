/*
 * Interfaces for the question list and a single question's detail. Neither call takes a token. The
 * view receives a QuestionBean list, one QuestionBean, or an error message.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.QuestionBean;

import java.util.List;

public class QuestionContract {

    public interface QuestionView extends BaseView {
        void showList(List<QuestionBean> questionBeanList);
        void showDetail(QuestionBean questionBean);
        void errorMsg(String msg);
    }

    public interface QuestionMdl {

        /**
         * 获取专家解答列表
         * @param onNextListener
         */
        void getList(HttpOnNextListener onNextListener);
        /**
         * 专家解答详情
         * @param id
         * @param onNextListener
         */
        void getDetail(String id, HttpOnNextListener onNextListener);

    }

    public interface QuestionPtr {

        void getList();
        void getDetail(String id);

    }

}
