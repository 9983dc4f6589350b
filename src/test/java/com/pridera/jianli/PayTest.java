/*
 * Walks the VIP and photo order payment screens against the test API server, checking both the
 * screens and the orders the server recorded. Alipay runs through PayTask with a result status the
 * test can set, and WeChat Pay is completed by feeding a response to WXPayEntryActivity and then
 * pausing and resuming the payment screen. order, vip and showing read the results back, and only
 * the server's markPaid makes a user VIP.
 */
package com.pridera.jianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alipay.sdk.app.PayTask;
import com.pridera.jianli.ui.view.BuyVipActivity;
import com.pridera.jianli.ui.view.OrderPayMoneyActivity;
import com.pridera.jianli.ui.view.OrderPayMoneyActivity2;
import com.pridera.jianli.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends AppTest {

    @Test
    public void buyVipOrdersCheckedPlanAndAlipayLeavesItUnpaid() throws Exception {
        signIn();
        BuyVipActivity buy = open(BuyVipActivity.class);
        RadioGroup plans = buy.findViewById(R.id.rg_vip);
        // The two plan buttons are built after the price list arrives, so the test waits for them
        // before reading labels.
        waitFor(() -> plans.getChildCount() == 2);
        assertEquals("12元   30天内无限次下载", ((RadioButton) plans.getChildAt(0)).getText().toString());
        assertEquals(0, plans.getCheckedRadioButtonId());
        plans.getChildAt(1).performClick();
        buy.findViewById(R.id.txt_buy).performClick();
        // A one-element array lets the lambda store the found intent, since captured locals must
        // be effectively final.
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = next(buy)) != null);
        assertEquals(OrderPayMoneyActivity.class.getName(), pay[0].getComponent().getClassName());
        String payNum = pay[0].getStringExtra("pay_num");
        // The second plan carries price 68 and price_id 2 both in the intent and in the server's
        // order.
        assertEquals("68", pay[0].getStringExtra("order_money"));
        assertEquals("2", pay[0].getStringExtra("price_id"));
        assertEquals("68", order(payNum).getString("allprice"));

        OrderPayMoneyActivity payment = open(OrderPayMoneyActivity.class, pay[0]);
        assertTrue(texts(payment.getWindow().getDecorView()).containsAll(Arrays.asList(payNum, "￥68")));
        // Alipay is the method used when none is picked, as the recorded pay_method shows, and
        // with the PayTask status left as is no success dialog appears.
        payment.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(showing("支付成功"));
        assertEquals("alipay", order(payNum).getString("pay_method"));
        assertEquals("0", order(payNum).getString("status"));
        assertFalse(vip());
    }

    @Test
    public void weChatPaySucceedsOnlyWhenWXPayEntryReportsItAndOnlyMarkPaidMakesVip() throws Exception {
        signIn();
        // The order is created through the API rather than BuyVipActivity, so the page gets its
        // extras by hand.
        String payNum = call("c=UserPay&a=OrderApply", "price_id=1").getJSONObject("data").getString("payment_no");
        ActivityController<OrderPayMoneyActivity> c = Robolectric.buildActivity(OrderPayMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderPayMoneyActivity.class)
                        .putExtra("pay_num", payNum).putExtra("order_money", "12").putExtra("price_id", "1")).setup();
        payWeChat(c.get());
        assertEquals("wxpay", order(payNum).getString("pay_method"));
        // A -2 response leaves pay unset, so the resume after it shows no success dialog; only the
        // 0 response makes the next resume show it.
        wxPayResult(-2);
        c.pause().resume();
        assertFalse(showing("支付成功"));
        wxPayResult(0);
        c.pause().resume();
        assertTrue(showing("支付成功"));
        // The client's success dialog does not make the user VIP; markPaid on the server sets
        // endtime and status 1.
        assertFalse(vip());
        server().markPaid(payNum);
        assertTrue(vip());
        assertEquals("1", order(payNum).getString("status"));
    }

    @Test
    public void photoOrderShowsPriceAndAlipayLeavesItUnpaidAndBackAsks() throws Exception {
        signIn();
        JSONObject o = call("c=PicOrder&a=order", "photo_url=p.png").getJSONObject("data");
        OrderPayMoneyActivity2 pay = open(OrderPayMoneyActivity2.class, payIntent(o));
        assertTrue(texts(pay.getWindow().getDecorView()).contains("￥" + o.getString("allprice")));
        pay.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(showing("支付成功"));
        assertEquals("alipay", order(o.getString("order_num")).getString("pay_method"));
        assertEquals("0", order(o.getString("order_num")).getString("status"));
        // Backing out of an unpaid photo order asks for confirmation and keeps the activity open.
        pay.onBackPressed();
        waitFor(() -> showing("当前未支付成功，确认退出吗"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void photoOrderWeChatSuccessLeavesWithoutUnpaidPrompt() throws Exception {
        signIn();
        JSONObject o = call("c=PicOrder&a=order", "photo_url=p.png").getJSONObject("data");
        ActivityController<OrderPayMoneyActivity2> c = Robolectric.buildActivity(OrderPayMoneyActivity2.class, payIntent(o)).setup();
        payWeChat(c.get());
        wxPayResult(0);
        c.pause().resume();
        assertTrue(showing("支付成功"));
        // The first back press closes the success dialog; the second leaves the page with no
        // unpaid prompt.
        dialog().onBackPressed();
        c.get().onBackPressed();
        // An always-true condition just idles the main looper once.
        waitFor(() -> true);
        assertFalse(showing("当前未支付成功，确认退出吗"));
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void photoOrderAlipaySuccessLeavesWithoutUnpaidPrompt() throws Exception {
        signIn();
        JSONObject o = call("c=PicOrder&a=order", "photo_url=p.png").getJSONObject("data");
        OrderPayMoneyActivity2 pay = open(OrderPayMoneyActivity2.class, payIntent(o));
        // With 9000 as the PayTask result the page shows its success dialog; the finally puts 6001
        // back so later tests do not inherit 9000.
        PayTask.setResultStatusForTest("9000");
        try {
            pay.findViewById(R.id.btn_ok).performClick();
            waitFor(() -> showing("支付成功"));
        } finally {
            PayTask.setResultStatusForTest("6001");
        }
        dialog().onBackPressed();
        pay.onBackPressed();
        assertFalse(showing("当前未支付成功，确认退出吗"));
        assertTrue(pay.isFinishing());
    }

    private static Intent payIntent(JSONObject order) throws Exception {
        // Passes the order's allprice as price and its id as order_id, the two extras this page is
        // opened with here.
        return new Intent(RuntimeEnvironment.getApplication(), OrderPayMoneyActivity2.class)
                .putExtra("price", order.getString("allprice")).putExtra("order_id", order.getString("id"));
    }

    /** Chooses WeChat Pay and pays; the request to WeChat goes out once the loading dialog closes. */
    private static void payWeChat(Activity activity) {
        activity.findViewById(R.id.rb_pay_wx).performClick();
        activity.findViewById(R.id.btn_ok).performClick();
        // Taken right after the click, the latest dialog is the loading dialog.
        Dialog loading = dialog();
        waitFor(() -> !loading.isShowing());
        assertFalse(showing("支付成功"));
    }

    /** WeChat's answer to the pay request, as it reaches WXPayEntryActivity. */
    private static void wxPayResult(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(resp);
    }

    private JSONObject order(String orderNum) throws Exception {
        // Every order, VIP plans included, is found through PicOrder's list, searched linearly by
        // order_num; a missing one fails the test.
        JSONArray list = call("c=PicOrder&a=getOrderList", "").getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < list.length(); i++) {
            if (orderNum.equals(list.getJSONObject(i).getString("order_num"))) {
                return list.getJSONObject(i);
            }
        }
        throw new AssertionError("no order " + orderNum);
    }

    private boolean vip() throws Exception {
        // VIP means user_detail.endtime is not null.
        return !call("c=User&a=getUserMsg", "").getJSONObject("data").getJSONObject("user_detail").isNull("endtime");
    }

    private static boolean showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, and their texts are gathered from the whole window
            // so a title or button text matches too.
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
