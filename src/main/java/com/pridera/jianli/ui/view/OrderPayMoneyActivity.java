/*
 * Shows the VIP order number and amount from the extras, and on confirm asks PayOrderPresenter for
 * payment data for the chosen method. Alipay data goes to PayTask on a worker thread, and the
 * result comes back through zfbHandle on the main thread. WeChat data becomes a PayReq sent
 * through ResumeApplication's IWXAPI, and its outcome is checked when the screen resumes. Both
 * paths end in payDialog, whose button closes the screen, while system back and the title back
 * button show the leave-confirm dialog.
 */
package com.pridera.jianli.ui.view;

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
import com.pridera.jianli.ui.contract.PayOrderContract;
import com.pridera.jianli.ui.presenter.PayOrderPresenter;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.limuyang2.customldialog.MaterialMsgDialog;

/**
 * Pays the VIP order made in BuyVipActivity (extras pay_num, order_money, price_id) by Alipay or
 * WeChat Pay; the twin of OrderPayMoneyActivity2.
 */
public class OrderPayMoneyActivity extends BaseActivity<PayOrderPresenter> implements PayOrderContract.PayOrderView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.rb_pay_zfb)
    RadioButton rbPayZfb;
    @BindView(R.id.rb_pay_wx)
    RadioButton rbPayWx;
    /**
     * The leave-confirm dialog, built once in initEventAndData and shown by both back routes.
     */
    private MaterialMsgDialog dialog;
    /**
     * The success dialog shared by both pay methods; its button dismisses it and finishes the
     * screen.
     */
    private ZDYTipDialog payDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_order;
    }

    @Override
    protected void initEventAndData() {
        txtTitle.setText("支付订单");
        // The extras must hold pay_num and order_money here; price_id is read later, at confirm
        // time.
        txtOrderNum.setText(getIntent().getExtras().getString("pay_num"));
        txtMoney.setText("￥" + getIntent().getExtras().getString("order_money"));
        // The listeners refer to dialog, which this same statement assigns. This works because
        // they run only on a click, after the assignment.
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
                finish();
            }
        });
    }

    @Override
    protected void createPresenter() {
        mPresenter = new PayOrderPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // "pay" = "1" marks a finished WeChat payment; it is reset so the dialog shows once.
        if (SPUtils.get(this, "pay", "0").toString().equals("1")) {
            SPUtils.put(this, "pay", "0");
            payDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes directly; only the dialog's first button
        // does.
        dialog.show();
    }

    @OnClick({R.id.txt_back, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                dialog.show();
                break;
            case R.id.btn_ok:
                // Anything other than rbPayZfb being checked, including neither button checked,
                // sends "wxpay".
                mPresenter.getOrderPayInfo(token, getIntent().getExtras().getString("price_id"), getIntent().getExtras().getString("pay_num"), rbPayZfb.isChecked() ? "alipay" : "wxpay");
                break;
        }
    }

    /**
     * The progress hooks are empty, so nothing is shown while the request runs.
     */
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
            // Reads partnerid, prepayid, noncestr, timestamp and sign from pay_parameters. Any
            // missing key throws a JSONException, which is only printed, and no payment starts.
            JSONObject params = object.getJSONObject("pay_parameters");
            PayReq request = new PayReq(); //调起微信APP的对象
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = params.getString("partnerid");
            request.prepayId = params.getString("prepayid");
            request.nonceStr = params.getString("noncestr");
            request.timeStamp = params.getString("timestamp");
            request.packageValue = "Sign=WXPay";
            request.sign = params.getString("sign");
            // Nothing here waits for the result; onResume checks the stored flag when the screen
            // shows again.
            ResumeApplication.getIwxapi().sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payAliayInfo(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(OrderPayMoneyActivity.this).payV2(payInfo, true);
                // The result map travels as msg.obj with what = 1; handleMessage does not check
                // what.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                zfbHandle.sendMessage(msg);
            }
        }).start();
    }

    /**
     * A no-arg Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage can show dialogs and toasts.
     */
    private Handler zfbHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                // The result map is turned into a JSONObject through Gson so that memo and
                // resultStatus can be read by name.
                JSONObject object = new JSONObject(builder.create().toJson(msg.obj));
                // memo is shown for every outcome, success included, using the error-style toast.
                ToastUtil.getInstance().showErrorMsg(object.getString("memo"));
                // Example: a status of "9000" is read as the int 9000 and shows payDialog; any
                // other status leaves the user on this screen.
                int result = object.getInt("resultStatus");//9000支付成功
                if (result == 9000)
                    payDialog.show();
            } catch (JSONException e) {
                // A missing memo or resultStatus ends here and shows a generic error instead.
                ToastUtil.getInstance().showErrorMsg("支付发生错误");
            }
        }
    };

}
