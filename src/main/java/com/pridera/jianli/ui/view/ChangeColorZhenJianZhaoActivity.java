/*
 * Declares an activity bound to the same layout as BanShenZhenJianZhaoActivity, with the same view
 * fields. Its setup hooks and click handler are all empty, so it only inflates the layout and
 * binds the views.
 */
package com.pridera.jianli.ui.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridera.jianli.R;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.util.MyImageView;

/**
 * ID photo colour screen: only its views; nothing starts it.
 */
public class ChangeColorZhenJianZhaoActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_tip)
    TextView txt_tip;
    @BindView(R.id.img2)
    MyImageView img;
    @BindView(R.id.ll_meiyaa)
    RelativeLayout llMeiYaa;
    @BindView(R.id.ll_meiyan)
    RecyclerView llMeiyan;
    @BindView(R.id.recy_color)
    RecyclerView recyColor;
    @BindView(R.id.ll_paiban)
    LinearLayout llPaiban;
    @BindView(R.id.ll_huanzhuan)
    RecyclerView llHuanzhuan;
    @BindView(R.id.rg_check)
    RadioGroup rgCheck;
    @BindView(R.id.seek_bar_my)
    SeekBar seekBar;
    @BindView(R.id.img_cloth)
    MyImageView imgCloth;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.rb_pic)
    RadioButton rbPic;
    @BindView(R.id.rb_cloth)
    RadioButton rbCloth;
    @BindView(R.id.rg)
    RadioGroup rg;

    /**
     * Shares activity_banshen_zhenjianzhao with BanShenZhenJianZhaoActivity. Every bound ID must
     * exist in that layout, or ButterKnife binding fails when the screen opens.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_banshen_zhenjianzhao;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void createPresenter() {

    }

    /**
     * Five IDs are bound to this handler, but the body is empty, so tapping them has no effect.
     */
    @OnClick({R.id.txt_right, R.id.txt_back, R.id.txt_tu, R.id.sel_pic, R.id.txt_set})
    public void onViewClicked(View view) {
    }
}
