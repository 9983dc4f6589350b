/*
 * Shows VIP membership plans as radio buttons and starts payment for the chosen plan. On start it
 * sets the title and asks the presenter for the plan list. The presenter answers through showList,
 * which stores the plans in kindBeans and adds one button per plan, using the plan's index as the
 * button's id. The buy button sends the checked plan's price_id to the presenter, and
 * getFormPaySuccess then opens OrderPayMoneyActivity with the payment number, the amount and that
 * same price_id.
 */
package com.pridera.jianli.ui.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.StartActivityUtil;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.VipKindBean;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.BuyVipContract;
import com.pridera.jianli.ui.presenter.BuyVipPresenter;

import java.util.ArrayList;
import java.util.List;

public class BuyVipActivity extends BaseActivity<BuyVipPresenter> implements BuyVipContract.BuyVipView {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rg_vip)
    RadioGroup rgVip;
    /**
     * Plans are kept in the order received; a checked button's view id is used directly as an
     * index into this list.
     */
    private List<VipKindBean>kindBeans = new ArrayList<>();
    @Override
    protected void initEventAndData() {
        txtTitle.setText("开通会员");
        mPresenter.getList();
    }

    @Override
    protected void createPresenter() {
        mPresenter = new BuyVipPresenter(this,this);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showErrorMsg(String errorMsg) {
    }

    @OnClick({R.id.txt_back, R.id.txt_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_buy:
                // getCheckedRadioButtonId returns the index set in showList; for example, the
                // second plan's button has id 1, so kindBeans.get(1) supplies its price_id.
                mPresenter.getFormPay(token,kindBeans.get(rgVip.getCheckedRadioButtonId()).price_id);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void showList(List<VipKindBean> beans) {
        kindBeans.addAll(beans);
        for (int i = 0;i<beans.size();i++){
            // Inflated without a parent, so layout params are set by hand: MATCH_PARENT width and
            // WRAP_CONTENT height, with a 30 px bottom margin.
            RadioButton button = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_radio_buy_vip,null);
            button.setText(beans.get(i).price_val+"元   "+beans.get(i).description);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0,0,0,30);
            button.setLayoutParams(layoutParams);
            // Ids count from 0 over this call's beans, so the first plan's button gets id 0.
            button.setId(i);
            rgVip.addView(button);

        }
        if (beans.size()>0){
            // Checks the first plan (id 0) so that a valid checked id exists before buy is
            // pressed; with an empty list nothing is checked.
            rgVip.check(0);
        }
    }

    @Override
    public void getFormPaySuccess(String payment_no, String order_money) {
        Bundle bundle = new Bundle();
        bundle.putString("pay_num", payment_no);
        bundle.putString("order_money", order_money);
        // Reads the group's current selection again to pass the same price_id that the payment
        // request used.
        bundle.putString("price_id", kindBeans.get(rgVip.getCheckedRadioButtonId()).price_id);
        StartActivityUtil.startActivity(this,OrderPayMoneyActivity.class,bundle);
    }
}
