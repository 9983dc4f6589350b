/*
 * Shows an education-history form that either adds a new entry or, when a bean arrives under the
 * "edu" extra, edits or deletes that entry through the presenter. Dates come from two time
 * pickers, the qualification from a bottom sheet that keeps its 1-based position as the view tag,
 * and the course text travels to EditEduCourseActivity and back through txtCourse's tag. The
 * school-name and GPA fields share a tip bar and panel: focusing either one sets currentEd, which
 * the keyboard button, the tip button and the done button all read. Two article requests, with ids
 * "17" and "18", fill the two tip texts as HTML.
 */
package com.pridera.jianli.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.dialog.DatePickerDialogUtil;
import com.common.dialog.MyDialog;
import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.DateUtil;
import com.common.util.SPUtils;
import com.common.util.StartActivityUtil;
import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.gson.GsonBuilder;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.EducationHistoryBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.EducationContract;
import com.pridera.jianli.ui.presenter.EducationPresenter;
import com.pridera.jianli.util.KeyboardLayout;
import com.pridera.jianli.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.limuyang2.customldialog.BottomTextListDialog;
import top.limuyang2.customldialog.adapter.BottomTextListAdapter;

public class EducationActivity extends BaseActivity<EducationPresenter> implements EducationContract.EducationView {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_date_start)
    TextView txtDateStart;
    @BindView(R.id.txt_date_end)
    TextView txtDateEnd;
    @BindView(R.id.txt_course)
    TextView txtCourse;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_gpa)
    ClearEditText etPga;
    @BindView(R.id.et_major)
    ClearEditText etMajor;
    @BindView(R.id.txt_qualification)
    TextView txtQualification;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.txt_right)
    TextView txtRight;
    /**
     * Set when the activity opens with the "edu" extra or when showEduMsg runs. While it is null,
     * save takes the add path and the delete button does nothing.
     */
    private EducationHistoryBean bean;
    private TimePickerView startDate;
    private TimePickerView endDate;
    /**
     * Display order of the qualification sheet. Position p is stored as edu_level p+1, so loading
     * maps back with index edu_level-1.
     */
    private List<String> qualificationList = new ArrayList<>(Arrays.asList("博士", "硕士", "本科", "大专", "中专", "高中", "其他"));
    BottomTextListDialog qualificationDialog;
    /**
     * 键盘表情面板
     */
    private LinearLayout mEmojiBtn;
    /**
     * Panel shown in place of the soft keyboard. Its height follows the last measured keyboard
     * height.
     */
    private View mEmojiView;
    private KeyboardLayout mKeyboardLayout;
    private LinearLayout mInput;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * The field that last gained focus, either etName or etPga. It is null until one of them is
     * focused, and then the toggles and the done button act on it.
     */
    private ClearEditText currentEd;
    @BindView(R.id.txt_desc_one)
    TextView descOne;
    @BindView(R.id.txt_desc_two)
    TextView descTwo;

    @Override
    protected void initEventAndData() {
        txtTitle.setText("教育背景");
        txtRight.setText("删除");
        txtRight.setVisibility(View.VISIBLE);
        // Gives the course tag a non-null starting value, because both opening the course editor
        // and saving call toString on it.
        txtCourse.setTag("");
        // Keeps null members in the JSON that get() builds from each article response. The builder
        // is a field initialised at construction, so it exists before this runs.
        builder.serializeNulls();

        // Edit mode fills every field from the passed bean and keeps its level and course as tags,
        // which save reads back.
        if (getIntent().getExtras() != null) {
            bean = (EducationHistoryBean) getIntent().getExtras().get("edu");
            txtDateEnd.setText(bean.end_time);
            txtDateStart.setText(bean.start_time);
            // Example: edu_level "2" gives index 1, which is the second label in
            // qualificationList.
            txtQualification.setText(qualificationList.get(Integer.valueOf(bean.edu_level) - 1));
            txtQualification.setTag(bean.edu_level);
            etMajor.setText(bean.major);
            etName.setText(bean.school_name);
            txtCourse.setTag(bean.course);
            etPga.setText(bean.gpa);
        }

        // Both pickers attach to the parent of the root view. Their callbacks write the formatted
        // date as text, and save checks that text for emptiness.
        startDate = DatePickerDialogUtil.getInstance().showDatePicker(this, ((ViewGroup) findViewById(R.id.root).getParent()), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                txtDateStart.setText(DateUtil.getDate(date));
            }
        }, true, false);

        endDate = DatePickerDialogUtil.getInstance().showDatePicker(this, ((ViewGroup) findViewById(R.id.root).getParent()), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                txtDateEnd.setText(DateUtil.getDate(date));
            }
        }, true, false);


        qualificationDialog = MyDialog.showSheetDialog(getSupportFragmentManager(), new BottomTextListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                txtQualification.setText(qualificationList.get(position));
                // The tag holds the 1-based level as a string. For example, position 2 becomes
                // "3", which save sends as edu_level.
                txtQualification.setTag((position + 1) + "");
                qualificationDialog.dismiss();
            }
        }, qualificationList);



        // The keyboard starts hidden, and resize mode lets the layout shrink while the keyboard is
        // up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mKeyboardLayout = findViewById(R.id.keyboard_layout);
        mEmojiView = findViewById(R.id.emoji);
        // Restores the keyboard height saved by initEmojiView. "0" is the default and means
        // nothing is stored yet, in which case the panel keeps its layout height.
        if (!"0".equals(SPUtils.get(this, "keyheight", "0").toString())) {
            mKeyboardHeight = Integer.valueOf(SPUtils.get(this, "keyheight", "0").toString());
            ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
            layoutParams.height = mKeyboardHeight;
            mEmojiView.setLayoutParams(layoutParams);
        }
        mEmojiBtn = findViewById(R.id.emoji_btn);
        mInput = findViewById(R.id.input);

        disableShowInput(etName);
        disableShowInput(etPga);


        // Gaining focus records the field, shows the tip bar and opens the keyboard through
        // mInput's click handler. Losing focus hides both the bar and the panel.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentEd = etName;
                    llTip.setVisibility(View.VISIBLE);
                    mEmojiBtn.setSelected(false);
                    mInput.performClick();
                } else {
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                }
            }
        });

        etPga.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentEd = etPga;
                    llTip.setVisibility(View.VISIBLE);
                    mEmojiBtn.setSelected(false);
                    mInput.performClick();
                } else {
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                }
            }
        });


        // Done hides the keyboard, panel and bar, then clears focus from the active field, which
        // also runs that field's focus-lost branch.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                mEmojiView.setVisibility(View.GONE);
                llTip.setVisibility(View.GONE);
                if (currentEd == etName) {
                    etName.clearFocus();
                } else if (currentEd == etPga) {
                    etPga.clearFocus();
                }
            }
        });


        // Opens the keyboard for currentEd and swaps the icons. After 250 ms it deselects the tip
        // button, hides the panel and restores resize mode, so the panel is only removed once the
        // keyboard has had time to appear.
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(currentEd);
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_sel);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_un);
                mKeyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEmojiBtn.setSelected(false);
                        mEmojiView.setVisibility(View.GONE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250);
            }
        });
        // Ignored while the panel is already visible. Otherwise it shows the tip text that matches
        // currentEd, flips the button's selected state and swaps between the keyboard and the
        // panel.
        mEmojiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (mEmojiView.getVisibility() == View.VISIBLE) {
                    return;
                }

                if (currentEd == etName) {
                    descOne.setVisibility(View.VISIBLE);
                    descTwo.setVisibility(View.GONE);
                } else if (currentEd == etPga) {
                    descOne.setVisibility(View.GONE);
                    descTwo.setVisibility(View.VISIBLE);
                }
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_un);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_on);
                mEmojiBtn.setSelected(!mEmojiBtn.isSelected());
                // With the keyboard up, ADJUST_NOTHING is set before the keyboard is hidden, so
                // the window does not resize while the panel takes the keyboard's place.
                // Deselecting restores resize mode after hiding.
                if (mKeyboardLayout.isKeyboardActive()) {
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        ((InputMethodManager) v.getContext().getSystemService(
                                INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                mInput.getApplicationWindowToken(), 0);
                        mEmojiView.setVisibility(View.VISIBLE);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        ((InputMethodManager) v.getContext().getSystemService(
                                INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                                mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    // With the keyboard down, the panel is shown in both branches; only the
                    // soft-input mode differs.
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    mEmojiView.setVisibility(View.VISIBLE);
                }
            }
        });
        /**
         * 软键盘高度获取
         */
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean active, int keyboardHeight) {
                // When the keyboard appears, a changed height resizes and stores the panel. If the
                // tip button was selected, the panel is hidden and the button reset, since the
                // keyboard now takes that space.
                if (active) {
                    if (mKeyboardHeight != keyboardHeight) {
                        mKeyboardHeight = keyboardHeight;
                        initEmojiView();
                    }
                    if (mEmojiBtn.isSelected()) {
                        mEmojiView.setVisibility(View.GONE);
                        mEmojiBtn.setSelected(false);
                    }
                }
            }
        });

        get("17");
        get("18");
    }

    /**
     * Panel height in pixels, used until a keyboard height is restored or measured.
     */
    int mKeyboardHeight = 400;
    GsonBuilder builder = new GsonBuilder();

    /**
     * 初始化表情布局
     */
    private void initEmojiView() {
        // Also saves the height as a string under "keyheight", which initEventAndData reads on the
        // next start.
        ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        SPUtils.put(this, "keyheight", mKeyboardHeight + "");
        mEmojiView.setLayoutParams(layoutParams);
    }

    @Override
    protected void createPresenter() {
        mPresenter = new EducationPresenter(this, this);
    }

    @OnClick({R.id.txt_right, R.id.txt_paper, R.id.txt_course, R.id.txt_back, R.id.txt_date_start, R.id.txt_date_end, R.id.txt_qualification, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_right:
                // Only an existing entry is deleted, using its edu_id; delSuccess then closes the
                // screen.
                if (bean != null) mPresenter.delEdu(token, bean.edu_id);
                break;
            case R.id.txt_paper:

                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_date_start:
                startDate.show();
                break;
            case R.id.txt_date_end:
                endDate.show();
                break;
            case R.id.txt_course:
                Bundle bundle = new Bundle();
                // Hands the current course text to the editor. The result returns through
                // onActivityResult under request code 5.
                bundle.putString("course", txtCourse.getTag().toString());
                StartActivityUtil.startActivityForResultByA(this, EditEduCourseActivity.class, bundle, 5);
                break;
            case R.id.txt_qualification:
                qualificationDialog.show();
                break;

            case R.id.btn_save:
                // The checks run in order, and only the first missing value is reported. Major,
                // GPA and course may be left empty.
                if (TextUtils.isEmpty(txtDateStart.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择开始时间");
                } else if (TextUtils.isEmpty(txtDateEnd.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择结束时间");
                } else if (TextUtils.isEmpty(txtQualification.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择学历");
                } else if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showErrorMsg("请输入学校名称");
                } else {
                    // No bean means a new entry, so it is added. Otherwise it is edited in place,
                    // keeping its edu_id. The new entry stays local, so a failed add is added
                    // again on the next save.
                    if (bean == null) {
                        EducationHistoryBean bean = new EducationHistoryBean();
                        bean.major = etMajor.getText().toString().trim();
                        bean.school_name = etName.getText().toString().trim();
                        bean.start_time = txtDateStart.getText().toString();
                        bean.end_time = txtDateEnd.getText().toString();
                        bean.gpa = etPga.getText().toString().trim();
                        bean.edu_level = txtQualification.getTag().toString();
                        bean.course = txtCourse.getTag().toString();
                        bean.paper_content = "";
                        bean.paper_title = "";
                        mPresenter.addEduexperience(bean);
                    } else {
                        bean.major = etMajor.getText().toString().trim();
                        bean.school_name = etName.getText().toString().trim();
                        bean.start_time = txtDateStart.getText().toString();
                        bean.end_time = txtDateEnd.getText().toString();
                        bean.gpa = etPga.getText().toString().trim();
                        bean.edu_level = txtQualification.getTag().toString();
                        bean.course = txtCourse.getTag().toString();
                        bean.paper_content = "";
                        bean.paper_title = "";
                        // Sends the token with the edited bean. editSuccess only shows a toast, so
                        // the screen stays open, unlike after an add or a delete.
                        mPresenter.editEdu(token, bean);
                    }
                }
                break;
        }
    }

    @Override
    public void addEduSuccess() {
        ToastUtil.showSuccessMsg("添加成功");
        finish();
    }

    @Override
    public void showEduMsg(EducationHistoryBean education) {
        // After this, save edits and delete removes the entry supplied by the presenter instead of
        // adding a new one.
        this.bean = education;

    }

    @Override
    public void delSuccess() {
        ToastUtil.showSuccessMsg("删除成功");
        finish();
    }

    @Override
    public void errorMsg(String msg) {
        ToastUtil.showErrorMsg(msg);
    }

    @Override
    public void editSuccess() {
        ToastUtil.showSuccessMsg("编辑成功");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request 5 replaces the course tag; a cancelled edit keeps
        // the previous text.
        if (resultCode == RESULT_OK) {
            if (requestCode == 5) {
                txtCourse.setTag(data.getStringExtra("course"));
            }
        }
    }

    /**
     * Requests one article by article_id. The response is turned into JSON with Gson and reparsed,
     * and article_msg.content is rendered as HTML into descOne for id "17" or into descTwo for any
     * other id. Each request writes its own view, so the two responses may arrive in either order.
     */
    private void get(final String id) {
        Map<String, Object> map = new HashMap();
        map.put("article_id", id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                JSONObject object = null;
                try {
                    object = new JSONObject(builder.create().toJson(o));
                    switch (id) {
                        case "17":
                            descOne.setText(Html.fromHtml(object.getJSONObject("article_msg").getString("content")));
                            break;
                        default:
                            descTwo.setText(Html.fromHtml(object.getJSONObject("article_msg").getString("content")));
                            break;
                    }
                } catch (JSONException e) {
                    // A missing key or bad JSON is only logged, and the tip text keeps whatever it
                    // had.
                    e.printStackTrace();
                }

            }

            // Failures are ignored, so the tip text stays as it was.
            @Override
            public void onFail(Object o) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }


        }, this, false, false, ""), map);

        HttpManager.getInstance().getArticleMsg(subjectPost);
    }

    @Override
    protected int getLayout() {
        // Layout inflated by BaseActivity; it must contain every id bound in
        // EducationActivity_ViewBinding.
        return R.layout.activity_education;
    }
}
