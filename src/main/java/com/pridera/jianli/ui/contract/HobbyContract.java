/*
 * Defines the model, presenter and view interfaces for the hobby section: fetch, add, edit and
 * delete. Presenter methods mirror the model ones without the HttpOnNextListener. The view
 * receives a HobbyBean, a success signal for each change, or an error message.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.HobbyBean;

public class HobbyContract {

    public interface HobbyView extends BaseView {
        void errorMsg(String message);
        void showHobbyMsg(HobbyBean hobbyBean);
        void addHobbySuccess();
        void editSuccess();
        void delSuccess();
    }

    /**
     * Unlike the education contract, fetch and delete take only a token and no entry id, while add
     * takes only the bean.
     */
    public interface HobbyMdl {

        /**
         * 获取兴趣爱好详情
         * @param token
         * @param onNextListener
         */
        void getHobbyDetail(String token, HttpOnNextListener onNextListener);
        /**
         * 删除兴趣爱好
         * @param token
         * @param onNextListener
         */
        void delHobby(String token, HttpOnNextListener onNextListener);

        /**
         * 添加兴趣爱好
         *
         * @param hobbyBean
         * @param onNextListener
         */
        void addHobby(HobbyBean hobbyBean, HttpOnNextListener onNextListener);

        /**
         * 编辑兴趣爱好
         *
         * @param token
         * @param hobbyBean
         * @param onNextListener
         */
        void editHobby(String token, HobbyBean hobbyBean, HttpOnNextListener onNextListener);

    }

    public interface HobbyPtr {

        void getHobbyDetail(String token);
        void delHobby(String token);
        void addHobby(HobbyBean hobbyBean);
        void editHobby(String token, HobbyBean hobbyBean);
    }

}
