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

    public interface HonorMdl {

        /**
         * 获取获奖情况详情
         * @param hid
         * @param onNextListener
         */
        void getHonorDetail(String hid, HttpOnNextListener onNextListener);
        /**
         * 删除获奖情况
         * @param hid
         * @param onNextListener
         */
        void delHonor(String hid, HttpOnNextListener onNextListener);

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
         * @param hid
         * @param honorBean
         * @param onNextListener
         */
        void editHonor(String hid, HonorBean honorBean, HttpOnNextListener onNextListener);

    }

    public interface HonorPtr {

        void getHonorDetail(String hid);
        void delHonor(String hid);
        void addHonor(HonorBean honorBean);
        void editHonor(String hid, HonorBean honorBean);
    }

}
