package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.VipKindBean;

import java.util.List;

public class BuyVipContract {

    public interface BuyVipMdl {
        /**
         * 会员充值金额列表
         *
         * @param onNextListener
         */
        void getList(HttpOnNextListener onNextListener);

        /**
         * 充值下单
         *
         * @param vip_level
         * @param pay_type
         */
        void getFormPay(String vip_level, String pay_type, HttpOnNextListener onNextListener);

    }

    public interface BuyVipPtr {
        void getList();

        void getFormPay(String vip_level, String pay_type);
    }

    public interface BuyVipView extends BaseView {
        void showList(List<VipKindBean> vipKindBeanList);
        void getFormPaySuccess(String type, String vip_level);
        void showErrorMsg(String message);
    }
}
