/*
 * Groups the model, presenter and view interfaces for buying a membership: loading the recharge
 * options and placing an order for one by price_id.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.VipKindBean;

import java.util.List;

public class BuyVipContract {

    /**
     * Each model call takes an HttpOnNextListener for the reply, and the presenter's matching
     * method takes the same arguments without it.
     */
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
         * @param token
         * @param price_id
         */
        void getFormPay(String token, String price_id, HttpOnNextListener onNextListener);

    }

    public interface BuyVipPtr {
        void getList();

        void getFormPay(String token, String price_id);
    }

    public interface BuyVipView extends BaseView {
        void showList(List<VipKindBean> vipKindBeanList);
        /**
         * Receives the payment number and order amount once an order is placed.
         */
        void getFormPaySuccess(String payment_no, String order_money);
        void showErrorMsg(String message);
    }
}
