/*
 * Runs the payment step for one order, taken from the intent's "price" and "order_id" extras,
 * letting the user choose Alipay or WeChat with two radio buttons. The confirm button asks the
 * presenter for payment data, and the presenter answers through payAliayInfo or payWxInfo. Alipay
 * runs on a worker thread and reports back through zfbHandle. WeChat success is only picked up in
 * onResume, from a shared-preferences "pay" value of "1". Either success sets isPay and shows
 * payDialog, whose button returns RESULT_OK. Until then, leaving the screen asks for confirmation
 * first.
 */
package com.pridera.jianli.ui.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.common.dialog.MyDialog;
import com.common.dialog.ZDYTipDialog;
import com.common.util.SPUtils;
import com.common.util.ToastUtil;
import com.google.gson.GsonBuilder;
import com.pridera.jianli.R;
import com.pridera.jianli.ResumeApplication;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.PayOrderContract2;
import com.pridera.jianli.ui.presenter.PayOrderPresenter2;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.limuyang2.customldialog.MaterialMsgDialog;

public class OrderPayMoneyActivity2 extends BaseActivity<PayOrderPresenter2> implements PayOrderContract2.PayOrderView {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rb_pay_zfb)
    RadioButton rbPayZfb;
    @BindView(R.id.rb_pay_wx)
    RadioButton rbPayWx;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_money)
    TextView txtPrice;
    private MaterialMsgDialog dialog;
    /**
     * 支付成功标志
     */
    private boolean isPay = false;
    /**
     * Success dialog, and the only place here that calls setResult, so the caller sees RESULT_OK
     * only after the user confirms it.
     */
    private ZDYTipDialog payDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initEventAndData() {
        txtRight.setText("");
        // String concatenation means a missing "price" extra shows as "￥null" rather than failing.
        txtPrice.setText("￥" + getIntent().getExtras().getString("price"));
        findViewById(R.id.ll_root).setVisibility(View.GONE);
        txtTitle.setText("支付订单");
        // "取消" dismisses and finishes the activity, while "继续支付" only dismisses, keeping the user
        // on the payment screen.
        dialog = MyDialog.showMaterialDialog(getSupportFragmentManager(), "退出提示",
                "当前未支付成功，确认退出吗", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        finish();
                    }
                }, "继续支付", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        payDialog = new ZDYTipDialog(this, "支付成功", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PayOrderPresenter2(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The key defaults to "0" when absent. Resetting it before showing the dialog stops the
        // same success from popping up again on every later resume.
        if (SPUtils.get(this, "pay", "0").toString().equals("1")) {
            SPUtils.put(this, "pay", "0");
            isPay = true;
            payDialog.show();
        }
    }

    /**
     * Reached from both the system back key and the title-bar back view, so both paths share the
     * same unpaid-exit confirmation.
     */
    private void exit() {
        if (!isPay)//未支付成功
        {
            dialog.show();
        } else
            finish();
    }

    @Override
    public void onBackPressed() {
        exit();
    }


    @OnClick({R.id.txt_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                exit();
                break;
            case R.id.btn_ok:
                // Only the Alipay radio is checked. When it is unchecked, including when neither
                // button is checked, the request is sent as "wxpay".
                mPresenter.getOrderPayInfo(token, getIntent().getExtras().getString("order_id"), rbPayZfb.isChecked() ? "alipay" : "wxpay");
                break;
        }
    }


    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.getInstance().showErrorMsg(msg);
    }


    @Override
    public void payWxInfo(JSONObject object) {
        try {
            // Each of partnerid, prepayid, noncestr, timestamp and sign must be present. A missing
            // key throws, and the exception is only printed, so nothing is sent and the user gets
            // no message.
            JSONObject params = object.getJSONObject("pay_parameters");
            PayReq request = new PayReq(); //调起微信APP的对象
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = params.getString("partnerid");
            request.prepayId = params.getString("prepayid");
            request.nonceStr = params.getString("noncestr");
            request.timeStamp = params.getString("timestamp");
            request.packageValue = "Sign=WXPay";
            request.sign = params.getString("sign");
            // The result isn't returned here. Success is detected later in onResume through the
            // "pay" preference.
            ResumeApplication.getIwxapi().sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void payAliayInfo(final String payInfo) {
        payZFB(payInfo);
    }

    /**
     * payV2 blocks until the payment UI finishes, so it runs on a new thread. The result map is
     * handed back as a Message with what = 1.
     */
    private void payZFB(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayMoneyActivity2.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                zfbHandle.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there and can touch dialogs. Every message is handled the same way,
     * whatever its what value.
     */
    private Handler zfbHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                // Gson turns the result Map into JSON, with serializeNulls keeping null-valued
                // entries, so fields can be read by name.
                JSONObject object = new JSONObject(builder.create().toJson(msg.obj));
                // The memo is shown for every outcome, success included.
                ToastUtil.getInstance().showErrorMsg(object.getString("memo"));
                // For example, a resultStatus of "9000" parses to 9000 and shows the success
                // dialog. Any other code leaves isPay false, so leaving still asks for
                // confirmation. A non-numeric value throws and shows the generic error toast.
                int result = object.getInt("resultStatus");//9000支付成功
                if (result == 9000) {
                    isPay = true;
                    payDialog.show();
                }
            } catch (JSONException e) {
                ToastUtil.getInstance().showErrorMsg("支付发生错误");
            }
        }
    };

}
