/*
 * Interfaces for requesting payment data for a price option. The view gets a string through
 * payAliayInfo, a JSONObject through payWxInfo, or an error message.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;

import org.json.JSONObject;

public class PayOrderContract {

    public interface PayOrderView extends BaseView {
        void payAliayInfo(String msg);
        void payWxInfo(JSONObject msg);
        void showErrorMsg(String message);
    }

    public interface PayOrderMdl {

        /**
         * Identifies what to pay by price_id and pay_num; PayOrderContract2 takes an existing
         * order_id instead.
         */
        void getOrderPayInfo(String token, String price_id, String pay_num, String payMethod, HttpOnNextListener onNextListener);

    }

    public interface PayOrderPtr {

        void getOrderPayInfo(String token, String price_id, String pay_num, String payMethod);
    }
    
}
