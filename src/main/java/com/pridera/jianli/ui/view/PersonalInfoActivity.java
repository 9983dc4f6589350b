/*
 * Shows and edits the user's personal resume details: name, contact data, birth date, two places,
 * and coded choices for marriage, blood type and political status. initEventAndData builds the
 * bottom-sheet lists, the birthday picker and two city pickers, then fills the form from the bean
 * held by ResumeApplication. Each coded choice keeps its label in a TextView's text and its
 * numeric code as a string tag. The pickers and both loaders write the tag, and saving reads it.
 * The save button validates the form, copies the form back into the shared userInfoBean and passes
 * it to the presenter.
 */
package com.pridera.jianli.ui.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.dialog.DatePickerDialogUtil;
import com.common.dialog.MyDialog;
import com.common.util.DateUtil;
import com.common.util.SPUtils;
import com.common.util.ValidateUtil;
import com.cretin.www.clearedittext.view.ClearEditText;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.pridera.jianli.R;
import com.pridera.jianli.ResumeApplication;
import com.pridera.jianli.bean.UserInfoBean;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.PersonalContract;
import com.pridera.jianli.ui.presenter.PersonalPresenter;
import com.pridera.jianli.util.KeyboardLayout;
import com.pridera.jianli.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import top.limuyang2.customldialog.BottomTextListDialog;
import top.limuyang2.customldialog.adapter.BottomTextListAdapter;

/**
 * Implements PersonalContract.PersonalView so the presenter has the save-result and data-display
 * callbacks defined at the end of this class.
 */
public class PersonalInfoActivity extends BaseActivity<PersonalPresenter> implements PersonalContract.PersonalView {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout keyboardLayout;
    /**
     * Sex has no code tag: save maps the first label to "1" and anything else to "2", and loading
     * maps "1" to the first label and anything else to the second.
     */
    private List<String> sexList = new ArrayList<>(Arrays.asList("男", "女"));
    BottomTextListDialog sexDialog, marriageDialog, xxDialog, nationDialog;
    /**
     * For the coded lists, index i corresponds to stored code i+1; for example index 2 here is
     * code "3".
     */
    private List<String> marriageList = new ArrayList<>(Arrays.asList("未婚", "已婚", "保密", "不填写"));
    private List<String> xxList = new ArrayList<>(Arrays.asList("A型", "B型", "AB型", "O型", "其他"));
    /**
     * Seven entries, codes "1" to "7"; the click handler below treats the last entry as a blank
     * choice.
     */
    private List<String> nationList = new ArrayList<>(Arrays.asList("中共党员", "预备党员", "共青团员", "群众", "民主党派", "其他", "不填写"));
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_age)
    ClearEditText etAge;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_nation)
    TextView txtNation;
    @BindView(R.id.et_mz)
    ClearEditText etMz;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_email)
    ClearEditText etEmail;
    @BindView(R.id.et_qq)
    ClearEditText etQq;
    @BindView(R.id.et_wx)
    ClearEditText etWx;
    @BindView(R.id.txt_xx)
    TextView txtXx;
    @BindView(R.id.txt_marriage)
    TextView txtMarriage;
    @BindView(R.id.et_height)
    ClearEditText etHeight;
    @BindView(R.id.et_weight)
    ClearEditText etWeight;
    //出生日期
    @BindView(R.id.et_birthday)
    TextView et_birthday;
    @BindView(R.id.txt_live_place)
    TextView txtLivePlace;
    @BindView(R.id.txt_home)
    TextView txtHome;
    @BindView(R.id.delbirthday)
    TextView delbirthday;
    @BindView(R.id.delzz)
    TextView delzz;
    @BindView(R.id.delhy)
    TextView delhy;
    @BindView(R.id.delcity)
    TextView delcity;
    @BindView(R.id.deljg)
    TextView deljg;
    /**
     * The birthday picker is created once in initEventAndData and only shown from onViewClicked.
     */
    private TimePickerView startDate;
    private CityPickerView cityDialog, homeDialog;
    /**
     * Shared state for the whole screen: both loaders replace this object and save writes into
     * whichever object was loaded last.
     */
    private UserInfoBean userInfoBean = new UserInfoBean();

    @Override
    protected void initEventAndData() {
        txtTitle.setText("个人基本信息");
        // Each sheet is built once here and shown from onViewClicked; its click handler writes the
        // choice and then dismisses the sheet.
        sexDialog = MyDialog.showSheetDialog(getSupportFragmentManager(), new BottomTextListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                txtSex.setText(sexList.get(position));
                sexDialog.dismiss();
            }
        }, sexList);
        // These are the starting codes for the three picker labels; the switches on the loaded
        // data below normally replace them. Saving reads these tags, not the label text.
        txtMarriage.setTag("3");
        txtNation.setTag("6");
        txtXx.setTag("1");
        marriageDialog = MyDialog.showSheetDialog(getSupportFragmentManager(), new BottomTextListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                txtMarriage.setText(marriageList.get(position));
                // The tag is the 1-based position: picking index 1 stores "2".
                txtMarriage.setTag((position + 1) + "");
                marriageDialog.dismiss();
            }
        }, marriageList);
        xxDialog = MyDialog.showSheetDialog(getSupportFragmentManager(), new BottomTextListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                txtXx.setText(xxList.get(position));
                txtXx.setTag((position + 1) + "");
                xxDialog.dismiss();
            }
        }, xxList);
        nationDialog = MyDialog.showSheetDialog(getSupportFragmentManager(), new BottomTextListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Picking the last entry (index 6) empties the label but still stores tag "7".
                // Because save sends an empty code when this label is empty, this choice is saved
                // as countryposition "".
                if (position == (nationList.size() - 1)) {
                    txtNation.setText("");
                    txtNation.setTag((position + 1) + "");
                } else {
                    txtNation.setText(nationList.get(position));
                    txtNation.setTag((position + 1) + "");
                }
                nationDialog.dismiss();
            }
        }, nationList);


        // The picker is given the parent of the layout's root view as its container.
        final View view = findViewById(R.id.root);
        ViewGroup contentView = (ViewGroup) view.getParent();
        startDate = DatePickerDialogUtil.getInstance().showBirthdayPicker(this, contentView, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                et_birthday.setText(DateUtil.getDates(date));
            }
        }, true, false);
        // Two separate pickers share one config. Each listener writes only "province city" to its
        // own label and drops the district, which is the two-part text that save splits at the
        // space.
        cityDialog = new CityPickerView();
        cityDialog.init(this);
        homeDialog = new CityPickerView();
        homeDialog.init(this);

        CityConfig cityConfig = new CityConfig.Builder()
                .provinceCyclic(false)//省份滚轮是否循环滚动
                .cityCyclic(false)//城市滚轮是否循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .build();
        cityDialog.setConfig(cityConfig);
        homeDialog.setConfig(cityConfig);
        cityDialog.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                txtLivePlace.setText(province.getName() + " " + city.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        homeDialog.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                txtHome.setText(province.getName() + " " + city.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        // Each time the keyboard opens, its height is stored as a string under the key "keyheight"
        // through SPUtils; a closing event stores nothing.
        keyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive == true) {
                    SPUtils.put(PersonalInfoActivity.this, "keyheight", keyboardHeight + "");
                }
            }
        });
        //获取个人信息并显示
        userInfoBean = ResumeApplication.getUserInfoBean();
        Log.d("USERBEANRESUME", userInfoBean + "");
        // Text fields are filled straight from the loaded bean; the coded labels below get both
        // text and tag.
        etName.setText(userInfoBean.truename);
        etAge.setText(userInfoBean.age);
        etPhone.setText(userInfoBean.phone);
        etEmail.setText(userInfoBean.email);
        etQq.setText(userInfoBean.qq);
        // A zero date is shown as an empty birthday, so it is saved back as "" unless a new date
        // is picked.
        if ("0000-00-00".equals(userInfoBean.birthday)) {
            et_birthday.setText("");
        } else {
            et_birthday.setText(userInfoBean.birthday);
        }
        etWx.setText(userInfoBean.weixin);
        etMz.setText(userInfoBean.nation);
        // Each part equal to the string "null" becomes empty. For example, "null", "null", "null"
        // gives two spaces, which trim to empty on save, so the bean's place fields are then left
        // unchanged.
        if (userInfoBean.nativeprovince != null) {
            txtHome.setText(("null".equals(userInfoBean.nativeprovince) ? "" : userInfoBean.nativeprovince) + " " +
                    ("null".equals(userInfoBean.nativecity) ? "" : userInfoBean.nativecity) + " " +
                    ("null".equals(userInfoBean.nativecounty) ? "" : userInfoBean.nativecounty));
        }
        if (userInfoBean.province != null)
            txtLivePlace.setText(("null".equals(userInfoBean.province) ? "" : userInfoBean.province) + " " +
                    ("null".equals(userInfoBean.city) ? "" : userInfoBean.city) + " " +
                    ("null".equals(userInfoBean.county) ? "" : userInfoBean.county));
        // Any sex value other than "1", including null, shows the second label.
        txtSex.setText("1".equals(userInfoBean.sex) ? "男" : "女");
        etHeight.setText(userInfoBean.height);
        etWeight.setText(userInfoBean.weight);
        // Codes "1" to "3" set both label and tag; any other value sets tag "0" and leaves the
        // label as it was.
        switch (userInfoBean.is_marry) {
            case "1":
                txtMarriage.setTag("1");
                txtMarriage.setText(marriageList.get(0));
                break;
            case "2":
                txtMarriage.setTag("2");
                txtMarriage.setText(marriageList.get(1));
                break;
            case "3":
                txtMarriage.setTag("3");
                txtMarriage.setText(marriageList.get(2));
                break;
            default:
                txtMarriage.setTag("0");
                break;
        }
        // Any exception in this switch is caught and printed, so loading continues and the tag
        // keeps the "1" set earlier; unknown codes also get tag "1" with no label.
        try {
            switch (userInfoBean.blood) {
                case "1":
                    txtXx.setTag("1");
                    txtXx.setText(xxList.get(0));
                    break;
                case "2":
                    txtXx.setTag("2");
                    txtXx.setText(xxList.get(1));
                    break;
                case "3":
                    txtXx.setTag("3");
                    txtXx.setText(xxList.get(2));
                    break;
                case "4":
                    txtXx.setTag("4");
                    txtXx.setText(xxList.get(3));
                    break;
                case "5":
                    txtXx.setTag("5");
                    txtXx.setText(xxList.get(4));
                    break;
                default:
                    txtXx.setTag("1");
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Codes "1" to "6" set both label and tag; anything else sets tag "7" and does not touch
        // the label.
        switch (userInfoBean.countryposition) {
            case "1":
                txtNation.setTag("1");
                txtNation.setText(nationList.get(0));
                break;
            case "2":
                txtNation.setTag("2");
                txtNation.setText(nationList.get(1));
                break;
            case "3":
                txtNation.setTag("3");
                txtNation.setText(nationList.get(2));
                break;
            case "4":
                txtNation.setTag("4");
                txtNation.setText(nationList.get(3));
                break;
            case "5":
                txtNation.setTag("5");
                txtNation.setText(nationList.get(4));
                break;
            case "6":
                txtNation.setTag("6");
                txtNation.setText(nationList.get(5));
                break;
            default:
                txtNation.setTag("7");
                break;
        }


    }

    @Override
    protected void createPresenter() {
        // Passes this activity for both constructor arguments.
        mPresenter = new PersonalPresenter(this, this);
    }

    @Override
    protected int getLayout() {
        // Layout resource from which the bound views are found.
        return R.layout.activity_personal_info;
    }

    /**
     * One handler for all clickable views: labels open their picker, each del button clears one
     * field, back finishes the activity, and save validates and submits.
     */
    @OnClick({R.id.txt_back, R.id.et_birthday, R.id.btn_save, R.id.txt_nation, R.id.txt_sex,
            R.id.txt_marriage, R.id.txt_xx, R.id.delbirthday, R.id.txt_home, R.id.txt_live_place,
            R.id.delhy, R.id.delzz, R.id.deljg, R.id.delcity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_home:
                homeDialog.showCityPicker();
                break;
            case R.id.txt_live_place:
                cityDialog.showCityPicker();
                break;
            // Both text and tag are cleared, so save then sends is_marry as "".
            case R.id.delhy:
                txtMarriage.setText("");
                txtMarriage.setTag("");
                break;
            // Only the label is cleared and the tag keeps its last code; save still sends
            // countryposition as "" because it checks the label first.
            case R.id.delzz:
                txtNation.setText("");
                break;
            case R.id.deljg:
                txtHome.setText("");
                break;
            case R.id.delcity:
                txtLivePlace.setText("");
                break;
            case R.id.delbirthday:
                et_birthday.setText("");
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_marriage:
                marriageDialog.show();
                break;
            case R.id.txt_xx:
                xxDialog.show();
                break;
            case R.id.et_birthday:
                startDate.show();
                break;
            case R.id.txt_nation:
                nationDialog.show();
                break;
            case R.id.txt_sex:
                sexDialog.show();
                break;
            case R.id.btn_save:
                // Checks run in order and stop with a toast at the first failure: name present,
                // phone present, phone format per ValidateUtil.isMobile, then sex chosen.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showErrorMsg("请填写真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showErrorMsg("请填写联系方式");
                    return;
                }
                if (!ValidateUtil.isMobile(etPhone.getText().toString())) {
                    ToastUtil.showErrorMsg("请填写正确格式的联系方式");
                    return;
                }
                if (TextUtils.isEmpty(txtSex.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择性别");
                    return;
                }
                userInfoBean.truename = etName.getText().toString().trim();
                userInfoBean.phone = etPhone.getText().toString().trim();
                // Sex is taken from the label text, not from a tag.
                userInfoBean.sex = "男".equals(txtSex.getText().toString()) ? "1" : "2";
                userInfoBean.age = etAge.getText().toString().trim();
                // The label is split at single spaces. "P C" gives province "P", city "C" and
                // county "". A loaded "P  " gives city "" because the -1 limit keeps trailing
                // empty parts, so index 1 exists. An empty label leaves the bean's place fields as
                // they were.
                if (!TextUtils.isEmpty(txtLivePlace.getText().toString().trim())) {
                    userInfoBean.province = txtLivePlace.getText().toString().split(" ")[0];
                    userInfoBean.city = txtLivePlace.getText().toString().split(" ", -1)[1];
                    userInfoBean.county = "";
                }
                userInfoBean.email = etEmail.getText().toString().trim();
                userInfoBean.qq = etQq.getText().toString().trim();
                userInfoBean.weixin = etWx.getText().toString().trim();
                // Blood type and marriage come from the tags set by the pickers or loaders, not
                // from the label text.
                userInfoBean.blood = txtXx.getTag().toString().trim();
                userInfoBean.is_marry = txtMarriage.getTag().toString();
                // The birthday is sent exactly as shown and is empty after the clear button.
                userInfoBean.birthday = et_birthday.getText().toString();
                // The tag is used only while the label is non-empty; an empty label sends "".
                userInfoBean.countryposition = "".equals(txtNation.getText().toString()) ? "" : txtNation.getTag().toString();
                userInfoBean.nation = etMz.getText().toString().trim();
                // Same split as the living place: only the first two space-separated parts are
                // kept and the county is reset to "".
                if (!TextUtils.isEmpty(txtHome.getText().toString().trim())) {
                    userInfoBean.nativeprovince = txtHome.getText().toString().split(" ")[0];
                    userInfoBean.nativecity = txtHome.getText().toString().split(" ", -1)[1];
                    userInfoBean.nativecounty = "";
                }
                userInfoBean.height = etHeight.getText().toString().trim();
                userInfoBean.weight = etWeight.getText().toString().trim();

                // Submits the bean that the form was loaded from, now edited in place.
                mPresenter.editUserMsg(userInfoBean);
                break;
        }
    }

    @Override
    public void editSuccess() {
        // Shows a toast only; the activity stays open.
        ToastUtil.showSuccessMsg("编辑成功");
    }

    @Override
    public void showErrormsg(String msg) {
        ToastUtil.showErrorMsg(msg);
    }

    /**
     * No progress indicator is shown: both progress callbacks are empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showUserMsg(UserInfoBean userInfo) {
        // Replaces the shared bean, so a later save edits this object. Unlike initEventAndData,
        // the place parts are joined without filtering "null", and the birthday is shown as
        // received, including a zero date.
        userInfoBean = userInfo;
        Log.d("USERBEAN", userInfoBean + "");
        etName.setText(userInfoBean.truename);
        etAge.setText(userInfoBean.age);

        etPhone.setText(userInfoBean.phone);
        etEmail.setText(userInfoBean.email);
        etQq.setText(userInfoBean.qq);
        etWx.setText(userInfoBean.weixin);
        etMz.setText(userInfoBean.nation);
        Log.d("USERBEAN", userInfoBean.birthday + "");
        et_birthday.setText(userInfoBean.birthday);
        // The three parts are joined with spaces, so save later keeps the first two and resets the
        // county.
        txtHome.setText(userInfoBean.nativeprovince + " " + userInfoBean.nativecity + " " + userInfoBean.nativecounty);
        txtLivePlace.setText(userInfoBean.province + " " + userInfoBean.city + " " + userInfoBean.county);
        txtSex.setText("1".equals(userInfoBean.sex) ? "男" : "女");
        etHeight.setText(userInfoBean.height);
        etWeight.setText(userInfoBean.weight);
        switch (userInfoBean.is_marry) {
            case "1":
                txtMarriage.setTag("1");
                txtMarriage.setText(marriageList.get(0));
                break;
            case "2":
                txtMarriage.setTag("2");
                txtMarriage.setText(marriageList.get(1));
                break;
            case "3":
                txtMarriage.setTag("3");
                txtMarriage.setText(marriageList.get(2));
                break;
            // The default tag here is "3", while the first load in initEventAndData uses "0"; the
            // label is left unchanged.
            default:
                txtMarriage.setTag("3");
                break;
        }
        // There is no default case: a blood code outside "1" to "5" leaves both tag and label as
        // they were.
        switch (userInfoBean.blood) {
            case "1":
                txtXx.setTag("1");
                txtXx.setText(xxList.get(0));
                break;
            case "2":
                txtXx.setTag("2");
                txtXx.setText(xxList.get(1));
                break;
            case "3":
                txtXx.setTag("3");
                txtXx.setText(xxList.get(2));
                break;
            case "4":
                txtXx.setTag("4");
                txtXx.setText(xxList.get(3));
                break;
            case "5":
                txtXx.setTag("5");
                txtXx.setText(xxList.get(4));
                break;
        }
        switch (userInfoBean.countryposition) {
            case "1":
                txtNation.setTag("1");
                txtNation.setText(nationList.get(0));
                break;
            case "2":
                txtNation.setTag("2");
                txtNation.setText(nationList.get(1));
                break;
            case "3":
                txtNation.setTag("3");
                txtNation.setText(nationList.get(2));
                break;
            case "4":
                txtNation.setTag("4");
                txtNation.setText(nationList.get(3));
                break;
            case "5":
                txtNation.setTag("5");
                txtNation.setText(nationList.get(4));
                break;
            case "6":
                txtNation.setTag("6");
                txtNation.setText(nationList.get(5));
                break;
            // The default tag here is "6", while the first load uses "7"; the label is left
            // unchanged.
            default:
                txtNation.setTag("6");
                break;
        }
    }
}
