/*
 * Defines the model, presenter and view interfaces for the honors section: fetch, add, edit and
 * delete. Presenter methods mirror the model ones without the HttpOnNextListener. The view
 * receives a HonorBean, a success signal for each change, or an error message.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.HonorBean;

public class HonorContract {

    public interface HonorView extends BaseView {
        void errorMsg(String message);
        void showHonorMsg(HonorBean honorBean);
        void addHonorSuccess();
        void editSuccess();
        void delSuccess();
    }

    /**
     * Fetch and delete are selected by token alone, with no entry id. Add carries only the
     * HonorBean, and edit pairs a token with the bean.
     */
    public interface HonorMdl {

        /**
         * 获取获奖情况详情
         * @param token
         * @param onNextListener
         */
        void getHonorDetail(String token, HttpOnNextListener onNextListener);
        /**
         * 删除获奖情况
         * @param token
         * @param onNextListener
         */
        void delHonor(String token, HttpOnNextListener onNextListener);

        /**
         * 添加获奖
         *
         * @param honorBean
         * @param onNextListener
         */
        void addHonor(HonorBean honorBean, HttpOnNextListener onNextListener);

        /**
         * 编辑获奖情况
         *
         * @param token
         * @param honorBean
         * @param onNextListener
         */
        void editHonor(String token, HonorBean honorBean, HttpOnNextListener onNextListener);

    }

    public interface HonorPtr {

        void getHonorDetail(String token);
        void delHonor(String token);
        void addHonor(HonorBean honorBean);
        void editHonor(String token, HonorBean honorBean);
    }

}
