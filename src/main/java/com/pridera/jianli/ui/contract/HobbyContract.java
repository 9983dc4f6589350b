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

    public interface HobbyMdl {

        /**
         * 获取兴趣爱好详情
         * @param hid
         * @param onNextListener
         */
        void getHobbyDetail(String hid, HttpOnNextListener onNextListener);
        /**
         * 删除兴趣爱好
         * @param hid
         * @param onNextListener
         */
        void delHobby(String hid, HttpOnNextListener onNextListener);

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
         * @param hid
         * @param hobbyBean
         * @param onNextListener
         */
        void editHobby(String hid, HobbyBean hobbyBean, HttpOnNextListener onNextListener);

    }

    public interface HobbyPtr {

        void getHobbyDetail(String hid);
        void delHobby(String hid);
        void addHobby(HobbyBean hobbyBean);
        void editHobby(String hid, HobbyBean hobbyBean);
    }

}
