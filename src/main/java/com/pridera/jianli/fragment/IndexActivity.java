/*
 * Shows a screen where the user picks one of eighteen resume templates and browses a
 * server-supplied list of specialities in tabs. Tapping a template row highlights it in
 * `selectType`, records the choice in `current_mb` and `Constant.CURRENT_MB`, then asks a
 * `ResumePresenter` for the stored user info. When that info reaches `showAllUserInfo`, it is
 * cached in `ResumeApplication` and `ResumeOneActivity` is opened with a `curIndex` string derived
 * from the choice. Separately, `getList` posts to the template-list endpoint, fills
 * `modelBeanList`, and only then builds the `MyPagerAdapter`. The adapter's page count, titles and
 * fragment arguments are all read from that shared list.
 */
package com.pridera.jianli.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.util.LogUtil;
import com.common.util.SPUtils;
import com.common.util.StartActivityUtil;
import com.common.util.ToastUtil;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pridera.jianli.Config;
import com.pridera.jianli.Constant;
import com.pridera.jianli.R;
import com.pridera.jianli.ResumeApplication;
import com.pridera.jianli.bean.AllUserInfoBean;
import com.pridera.jianli.bean.ModelBean;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.ResumeContract;
import com.pridera.jianli.ui.presenter.ResumePresenter;
import com.pridera.jianli.ui.view.ResumeOneActivity;
import com.pridera.jianli.util.BitmapUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the `ResumeView` contract so the presenter created in `onViewClicked` can be handed
 * this activity as its view. Only `showAllUserInfo` acts on a callback here; the other contract
 * methods are empty.
 */
public class IndexActivity extends BaseActivity implements ResumeContract.ResumeView {
    /**
     * The view fields come in pairs per template: an `rl_mb_*` container that gets the selected or
     * normal background, and an `img_mb_*` marker that is shown only for the selected template.
     */
    @BindView(R.id.txt_title)
    TextView title;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.img_mb_one)
    ImageView imgMbOne;
    @BindView(R.id.rl_mb_one)
    RelativeLayout rlMbOne;
    @BindView(R.id.img_mb_two)
    ImageView imgMbTwo;
    @BindView(R.id.rl_mb_two)
    RelativeLayout rlMbTwo;
    @BindView(R.id.img_mb_three)
    ImageView imgMbThree;
    @BindView(R.id.rl_mb_three)
    RelativeLayout rlMbThree;
    @BindView(R.id.img_mb_four)
    ImageView imgMbFour;
    @BindView(R.id.rl_mb_four)
    RelativeLayout rlMbFour;
    @BindView(R.id.img_mb_five)
    ImageView imgMbFive;
    @BindView(R.id.rl_mb_five)
    RelativeLayout rlMbFive;
    @BindView(R.id.img_mb_six)
    ImageView imgMbSix;
    @BindView(R.id.rl_mb_six)
    RelativeLayout rlMbSix;
    @BindView(R.id.img_mb_seven)
    ImageView imgMbSeven;
    /**
     * The resource id and field name carry the spelling `sevev`; `onViewClicked` and `selectType`
     * use this same id for template 7.
     */
    @BindView(R.id.rl_mb_sevev)
    RelativeLayout rlMbSevev;
    @BindView(R.id.img_mb_eight)
    ImageView imgMbEight;
    @BindView(R.id.rl_mb_eight)
    RelativeLayout rlMbEight;
    @BindView(R.id.img_mb_nine)
    ImageView imgMbNine;
    @BindView(R.id.rl_mb_nine)
    RelativeLayout rlMbNine;
    @BindView(R.id.img_mb_ten)
    ImageView imgMbTen;
    @BindView(R.id.rl_mb_ten)
    RelativeLayout rlMbTen;
    @BindView(R.id.img_mb_eleven)
    ImageView imgMbEleven;
    @BindView(R.id.rl_mb_eleven)
    RelativeLayout rlMbEleven;
    @BindView(R.id.img_mb_tweleve)
    ImageView imgMbTweleve;
    @BindView(R.id.rl_mb_tweleve)
    RelativeLayout rlMbTweleve;
    @BindView(R.id.img_mb_thirdten)
    ImageView imgMbThirdten;
    @BindView(R.id.rl_mb_thirdten)
    RelativeLayout rlMbThirdten;
    @BindView(R.id.img_mb_fourten)
    ImageView imgMbFourten;
    @BindView(R.id.rl_mb_fourten)
    RelativeLayout rlMbFourten;
    @BindView(R.id.img_mb_fifth)
    ImageView imgMbFifth;
    @BindView(R.id.rl_mb_fifth)
    RelativeLayout rlMbFifth;

    private Unbinder unbinder;
    private View view;
    /**
     * The selected template number, 1 to 18, or 0 while nothing has been picked; it is set in
     * `selectType` and read in `onViewClicked` and `showAllUserInfo`.
     */
    private int current_mb = 0;
    /**
     * `rlType` and `currentImg` hold the container and marker of the currently highlighted
     * template, so `selectType` can undo the old highlight before applying a new one. `initView`
     * seeds them with template one, so they are non-null before any click.
     */
    private RelativeLayout rlType;
    private ImageView currentImg;
    private ViewPager viewPager;

    private TabLayout mTabLayout;
    MyPagerAdapter adapter;
    /**
     * Shared by `getList` (which appends), `MyPagerAdapter` (which reads by position) and the tab
     * listener; tab and page positions index straight into this list.
     */
    List<ModelBean> modelBeanList = new ArrayList<>();
    @Override
    protected int getLayout() {
        return R.layout.ac_index;
    }

    @Override
    protected void createPresenter() {
    }
    /**
     * A single click handler for the back button and all eighteen template rows; each row id maps
     * to a fixed template number passed to `selectType`.
     */
    @OnClick({R.id.txt_back, R.id.rl_mb_one,  R.id.rl_mb_two, R.id.rl_mb_three, R.id.rl_mb_four, R.id.rl_mb_five, R.id.rl_mb_six, R.id.rl_mb_sevev, R.id.rl_mb_eight, R.id.rl_mb_nine, R.id.rl_mb_ten, R.id.rl_mb_eleven, R.id.rl_mb_tweleve, R.id.rl_mb_thirdten, R.id.rl_mb_fourten, R.id.rl_mb_fifth,R.id.rl_mb_fives,R.id.rl_mb_sixs,R.id.rl_mb_sevens})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.rl_mb_one:
                selectType(1);
                break;
            case R.id.rl_mb_two:
                selectType(2);
                break;
            case R.id.rl_mb_three:
                selectType(3);
                break;
            case R.id.rl_mb_four:
                selectType(4);
                break;
            case R.id.rl_mb_five:
                selectType(5);
                break;
            case R.id.rl_mb_six:
                selectType(6);
                break;
            case R.id.rl_mb_sevev:
                selectType(7);
                break;
            case R.id.rl_mb_eight:
                selectType(8);
                break;
            case R.id.rl_mb_nine:
                selectType(9);
                break;
            case R.id.rl_mb_ten:
                selectType(10);
                break;
            case R.id.rl_mb_eleven:
                selectType(11);
                break;
            case R.id.rl_mb_tweleve:
                selectType(12);
                break;
            case R.id.rl_mb_thirdten:
                selectType(13);
                break;
            case R.id.rl_mb_fourten:
                selectType(14);
                break;
            case R.id.rl_mb_fifth:
                selectType(15);
                break;
            case R.id.rl_mb_fives:
                selectType(16);
                break;
            case R.id.rl_mb_sixs:
                selectType(17);
                break;
            case R.id.rl_mb_sevens:
                selectType(18);
                break;
        }
        // Back has already called `finish()`, so it must not continue into the presenter request
        // below.
        if (R.id.txt_back == view.getId())
            return;
        // Guard so that no user-info request is made while `current_mb` still holds its initial 0.
        if (current_mb == 0) {
            com.pridera.jianli.util.ToastUtil.showSuccessMsg("请选择生成的简历模板");
            return;
        }
        // A new presenter is built on every template click, with this activity as both context and
        // view. The request carries the token stored under "token" in `SPUtils`.
        ResumePresenter resumePresenter = new ResumePresenter(this, this);
        resumePresenter.getResumeInfo(SPUtils.get(this, "token", "").toString());
    }

    /**
     * Moves the highlight to template `type`, which must be 1 to 18. The old container is reset to
     * `shape_rl_nor` and its marker hidden before `rlType` and `currentImg` are reassigned; doing
     * this after the switch would leave the previous template highlighted. For a value outside 1
     * to 18, no case matches, so the previous views are re-highlighted while `current_mb` still
     * takes the new value.
     */
    private void selectType(int type) {
        // The choice is also written to the global `Constant.CURRENT_MB`, so code outside this
        // activity can read it.
        Constant.CURRENT_MB = type;
        currentImg.setVisibility(View.GONE);
        current_mb = type;
        rlType.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));

        switch (type) {
            case 1:
                rlType = rlMbOne;
                currentImg = imgMbOne;
                break;
            case 2:
                rlType = rlMbTwo;
                currentImg = imgMbTwo;
                break;
            case 3:
                rlType = rlMbThree;
                currentImg = imgMbThree;
                break;
            case 4:
                rlType = rlMbFour;
                currentImg = imgMbFour;
                break;
            case 5:
                rlType = rlMbFive;
                currentImg = imgMbFive;
                break;
            case 6:
                rlType = rlMbSix;
                currentImg = imgMbSix;
                break;
            case 7:
                rlType = rlMbSevev;
                currentImg = imgMbSeven;
                break;
            case 8:
                rlType = rlMbEight;
                currentImg = imgMbEight;
                break;
            case 9:
                rlType = rlMbNine;
                currentImg = imgMbNine;
                break;
            case 10:
                rlType = rlMbTen;
                currentImg = imgMbTen;
                break;
            case 11:
                rlType = rlMbEleven;
                currentImg = imgMbEleven;
                break;
            case 12:
                rlType = rlMbTweleve;
                currentImg = imgMbTweleve;
                break;
            case 13:
                rlType = rlMbThirdten;
                currentImg = imgMbThirdten;
                break;
            case 14:
                rlType = rlMbFourten;
                currentImg = imgMbFourten;
                break;
            case 15:
                rlType = rlMbFifth;
                currentImg = imgMbFifth;
                break;
            // Templates 16 to 18 use the snake_case fields bound further down. Template 18's
            // marker is the field spelled `img_mb_senves`.
            case 16:
                rlType = rl_mb_fives;
                currentImg = img_mb_fives;
                break;
            case 17:
                rlType = rl_mb_sixs;
                currentImg = img_mb_sixs;
                break;
            case 18:
                rlType = rl_mb_sevens;
                currentImg = img_mb_senves;
                break;
        }
        // Applies the selected background and shows the marker on the views chosen by the switch
        // above.
        rlType.setBackground(getResources().getDrawable(R.drawable.shape_rl));
        currentImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void errorMsg(String msg) {

    }


    @Override
    public void getDownTimes(String downtime) {

    }

    @Override
    public void addDownTimesSuccess() {

    }

    /**
     * Runs once the presenter delivers user info. A null result shows an error toast and opens
     * nothing. Otherwise the bean is stored application-wide in `ResumeApplication` before
     * `ResumeOneActivity` starts, so it is available there. The extra `curIndex` is a string, not
     * an int.
     */
    @Override
    public void showAllUserInfo(AllUserInfoBean allUserInfoBean) {
        if (allUserInfoBean == null) {
            com.pridera.jianli.util.ToastUtil.showErrorMsg("获取个人信息失败");
            return;
        }
        ResumeApplication.setAllUserInfoBean(allUserInfoBean);
        Bundle bundle;
        // For templates 1 to 13, `curIndex` equals the number. The rest do not: 14 sends "15", 15
        // sends "14", 16 sends "17", 17 sends "18" and 18 sends "16". Any other value, including
        // 0, only shows the in-development toast.
        switch (current_mb) {
            case 1:
                bundle = new Bundle();
                bundle.putString("curIndex", "1");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("curIndex", "2");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 3:
                bundle = new Bundle();
                bundle.putString("curIndex", "3");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 4:
                bundle = new Bundle();
                bundle.putString("curIndex", "4");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 5:
                bundle = new Bundle();
                bundle.putString("curIndex", "5");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 6:
                bundle = new Bundle();
                bundle.putString("curIndex", "6");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 7:
                bundle = new Bundle();
                bundle.putString("curIndex", "7");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 8:
                bundle = new Bundle();
                bundle.putString("curIndex", "8");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 9:
                bundle = new Bundle();
                bundle.putString("curIndex", "9");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 10:
                bundle = new Bundle();
                bundle.putString("curIndex", "10");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 11:
                bundle = new Bundle();
                bundle.putString("curIndex", "11");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 12:
                bundle = new Bundle();
                bundle.putString("curIndex", "12");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 13:
                bundle = new Bundle();
                bundle.putString("curIndex", "13");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 14:
                bundle = new Bundle();
                bundle.putString("curIndex", "15");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 15:
                bundle = new Bundle();
                bundle.putString("curIndex", "14");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 16:
                bundle = new Bundle();
                bundle.putString("curIndex", "17");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 17:
                bundle = new Bundle();
                bundle.putString("curIndex", "18");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            case 18:
                bundle = new Bundle();
                bundle.putString("curIndex", "16");
                StartActivityUtil.startActivity(mContext, ResumeOneActivity.class, bundle);
                break;
            default:
                com.pridera.jianli.util.ToastUtil.showSuccessMsg("正在开发中...");
                break;
        }

    }

    @Override
    public void showChargeVip() {

    }
    /**
     * The preview images for each template; `initEventAndData` gives each of them the same
     * computed height.
     */
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.img_five)
    ImageView imgFive;
    @BindView(R.id.img_six)
    ImageView imgSix;
    @BindView(R.id.img_seven)
    ImageView imgSeven;
    @BindView(R.id.img_eight)
    ImageView imgEight;
    @BindView(R.id.img_nine)
    ImageView imgNine;
    @BindView(R.id.img_ten)
    ImageView imgTen;
    @BindView(R.id.img_eleven)
    ImageView imgEleven;
    @BindView(R.id.img_tweleve)
    ImageView imgTweleve;
    @BindView(R.id.img_thirdten)
    ImageView imgThirdten;
    @BindView(R.id.img_fourten)
    ImageView imgFourten;
    @BindView(R.id.img_fifth)
    ImageView imgFifth;
    /**
     * These bindings back templates 16 to 18: row containers, preview images and selection
     * markers, named in snake_case unlike the fields above.
     */
    @BindView(R.id.rl_mb_fives)
    RelativeLayout rl_mb_fives;
    @BindView(R.id.rl_mb_sixs)
    RelativeLayout rl_mb_sixs;
    @BindView(R.id.rl_mb_sevens)
    RelativeLayout rl_mb_sevens;
    @BindView(R.id.img_fives)
    ImageView img_fives;
    @BindView(R.id.img_sixs)
    ImageView img_sixs;
    @BindView(R.id.img_sevens)
    ImageView img_sevens;
    @BindView(R.id.img_mb_fives)
    ImageView img_mb_fives;
    @BindView(R.id.img_mb_sixs)
    ImageView img_mb_sixs;
    @BindView(R.id.img_mb_senves)
    ImageView img_mb_senves;

    /**
     * First sizes every preview image from the screen width, then calls `initView`, which resets
     * the selection state and starts the network request.
     */
    @Override
    protected void initEventAndData() {
        int screenWith = BitmapUtils.getScreenWith(this);
        // Each preview gets half the screen width minus 50 as a base. For a 1080-pixel-wide
        // screen, `heigth` is 540 - 50 = 490. The image height below is 490 * 10 / 7 = 700, with
        // integer division truncating any remainder.
        int heigth = screenWith / 2-50;

        // Preview images are two per row with a 7:10 width/height ratio
        imgOne.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgTwo.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgThree.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgFive.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgFour.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgSix.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgSeven.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgEight.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgNine.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgTen.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgEleven.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgTweleve.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgThirdten.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgFourten.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        imgFifth.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));

        // Templates 16 to 18 receive the same height as the fifteen above.
        img_fives.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        img_sixs.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));
        img_sevens.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heigth*10/7));

        initView();
    }

    /**
     * Puts every row container in the normal, unselected background and points `rlType` and
     * `currentImg` at template one. Template one is not highlighted here; the assignment only
     * gives `selectType` non-null views to reset on the first click.
     */
    private void initView() {

        rlMbOne.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlType = rlMbOne;
        currentImg = imgMbOne;
        rlMbTwo.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbThree.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbFour.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbFive.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbSix.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbSevev.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbEight.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbNine.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbTen.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbEleven.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbTweleve.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbThirdten.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbFourten.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rlMbFifth.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));

        rl_mb_fives.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rl_mb_sixs.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));
        rl_mb_sevens.setBackground(getResources().getDrawable(R.drawable.shape_rl_nor));

        title.setText("选择模板");

        // The tab strip and pager are looked up directly rather than bound. They must exist before
        // `getList` runs, because its success callback uses both.
        mTabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vp);

        // The listener reads `modelBeanList` at the selected tab's position. This relies on tabs
        // and list entries having the same order, which `getList` and the adapter titles keep. It
        // builds a `NewsDetailFragment` with that bean's id, but nothing here attaches the
        // fragment.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final Fragment fragment = new NewsDetailFragment();
                Bundle args = new Bundle();
                args.putString("id", modelBeanList.get(tab.getPosition()).getId());
                fragment.setArguments(args);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called last, so the tab listener is registered before any tabs are added by the
        // response.
        getList();
    }
    /**
     * Posts the token, as both a header and a form parameter, to the template-list endpoint, with
     * the URL passed through `Config.url`. The loading dialog is shown in `onStart` and dismissed
     * in `onFinish`, so it closes on both success and failure. Only a successful response with
     * code 0 populates the list and creates the adapter; before that, the pager has no adapter.
     */
    private void getList() {
        try {
            RequestParams params = new RequestParams();
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("token", token);
            params.put("token", token);
            String url = Config.url("http://api.example//app.php?c=SpecialityTemplate&a=getList");

            client.post(url, params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    loadingDialog.show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    // On transport or HTTP failure, the raw response text is shown as the error
                    // toast.
                    ToastUtil.getInstance().showErrorMsg(responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    LogUtil.e("backdata", responseString);
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        // A `code` of 0 means success; any other code shows the server's `msg`. A
                        // missing key or malformed body throws `JSONException`, which is only
                        // printed.
                        if (jsonObject.getInt("code")==0) {
                            // `data` is read with `getString` and re-parsed, so its text must
                            // itself be a JSON object that contains a `list` array.
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            JSONArray array = data.getJSONArray("list");
                            try {
                                // Each array element is converted to a `ModelBean` with Gson and
                                // appended, and a tab titled with its speciality is added.
                                // `get(i)` is the bean just appended only while the list was empty
                                // before the loop. A second call to `getList` would make the index
                                // and the new bean disagree.
                                for (int i = 0; i < array.length(); i++) {
                                    modelBeanList.add(new Gson().fromJson(array.getJSONObject(i).toString(),ModelBean.class));
                                    mTabLayout.addTab(mTabLayout.newTab().setText(modelBeanList.get(i).getSpeciality()));
                                }
                                // The adapter is created after the list is filled, so `getCount`
                                // sees the final size. `setupWithViewPager` rebuilds the tabs from
                                // the adapter's page titles, replacing the tabs added in the loop
                                // with tabs of the same titles.
                                adapter = new MyPagerAdapter(getSupportFragmentManager());
                                viewPager.setAdapter(adapter);
                                mTabLayout.setupWithViewPager(viewPager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.getInstance().showErrorMsg(jsonObject.getString("msg"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("backdata", e.toString());
        }
    }

    /**
     * The pager adapter for the speciality list: one page per `ModelBean`, titled with its
     * speciality. `FragmentPagerAdapter` keeps fragments it has created in the fragment manager,
     * so `getItem` normally runs once per position.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return modelBeanList.get(position).getSpeciality();
        }

        /**
         * Each page is a new `NewsDetailFragment` whose "id" argument is the bean's id at that
         * position; the fragment reads this argument, not a constructor parameter.
         */
        @Override
        public Fragment getItem(int position) {
            final Fragment fragment = new NewsDetailFragment();
            Bundle args = new Bundle();
            args.putString("id", modelBeanList.get(position).getId());
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The page count follows `modelBeanList` directly. The list is only appended before the
         * adapter is built, so the count stays in step with the pages already created.
         */
        @Override
        public int getCount() {
            return modelBeanList.size();
        }
    }
}
