/*
 * Edits one work-history entry of a resume. When the launching intent carries a "work"
 * WorkHistoryBean, the form is filled from it and saving sends it to the presenter's editEx;
 * otherwise saving builds a new bean for addEx, and the top-right text asks delEx to remove the
 * loaded entry. The work type is kept twice on txtQualification, as display text and as a 1-based
 * string tag, and only the tag is saved. Three text fields share a bottom bar that switches
 * between the soft keyboard and a panel (mEmojiView) of tips or suggestions, whose height follows
 * the last keyboard height stored under "keyheight". Suggestion categories arrive through
 * showListCat as radio buttons, each checked category fills the list with question strings, and
 * articles "30" and "31" are fetched to fill the two tip texts.
 */
package com.pridera.jianli.ui.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.gson.GsonBuilder;
import com.pridera.jianli.R;
import com.pridera.jianli.adapter.StringAdapter;
import com.pridera.jianli.bean.CatBean;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.bean.WorkHistoryBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.WorkHistoryContract;
import com.pridera.jianli.ui.presenter.WorkHistoryPresenter;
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

public class WorkHistoryActivity extends BaseActivity<WorkHistoryPresenter> implements WorkHistoryContract.WorkHistoryView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_date_start)
    TextView txtDateStart;
    @BindView(R.id.txt_date_end)
    TextView txtDateEnd;
    @BindView(R.id.txt_qualification)
    TextView txtQualification;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_position)
    ClearEditText etPosition;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_sug)
    LinearLayout llSug;
    @BindView(R.id.ts)
    LinearLayout ts;
    @BindView(R.id.today_tv)
    Button today_tv;
    @BindView(R.id.txt_desc_one)
    TextView descOne;
    @BindView(R.id.txt_desc_two)
    TextView descTwo;
    @BindView(R.id.txt_desc_three)
    LinearLayout descThree;

    private TimePickerView startDate;
    private TimePickerView endDate;
    /**
     * Bottom sheet listing qualificationList; its item click writes both the text and the tag of
     * txtQualification and then dismisses itself.
     */
    BottomTextListDialog qualificationDialog;
    /**
     * Order matters: index i stands for work_type i + 1, so "实习" at index 1 is saved as "2", and
     * loading reverses it with work_type - 1.
     */
    private List<String> qualificationList = new ArrayList<>(Arrays.asList(
            "全职", "实习", "社会实践", "兼职"
    ));
    /**
     * Single panel shared by the tips (descOne/descTwo) and the suggestions (descThree), shown in
     * place of the keyboard.
     */
    private View mEmojiView;
    private LinearLayout mEmojiBtn;
    private LinearLayout mInput;
    private KeyboardLayout mKeyboardLayout;

    /**
     * Non-null only when the activity was opened with a "work" extra; it decides between edit and
     * add, and whether delete does anything.
     */
    private WorkHistoryBean bean;
    /**
     * The field that last gained focus; mInput's click opens the keyboard for it, the tip button
     * picks its text from it, and ok clears its focus. It stays null until a field is focused.
     */
    private EditText currentEd;

    // 自定义软键盘的高度
    int mKeyboardHeight = 400;

    @Override
    protected int getLayout() {
        return R.layout.activity_work_history;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new WorkHistoryPresenter(this, this);
    }

    /**
     * Used in get() to turn a response object back into JSON; serializeNulls is set near the end
     * of initEventAndData, before any response can arrive.
     */
    private GsonBuilder builder = new GsonBuilder();

    @Override
    protected void initEventAndData() {
        txtTitle.setText("工作经历");
        // "0" is the tag before any type is picked; the sheet overwrites it with "1" to "4".
        txtQualification.setTag("0");
        txtRight.setText("删除");
        txtRight.setVisibility(View.VISIBLE);
        // The bean's work_type must be "1" to "4", because it is parsed and used minus one as an
        // index into qualificationList.
        if (getIntent().getExtras() != null) {
            bean = (WorkHistoryBean) getIntent().getExtras().get("work");
            txtDateStart.setText(bean.start_time);
            txtDateEnd.setText(bean.end_time);
            txtQualification.setText(qualificationList.get(Integer.valueOf(bean.work_type) - 1));
            txtQualification.setTag(bean.work_type);
            etName.setText(bean.company_name);
            etPosition.setText(bean.work_position);
            etContent.setText(bean.content);
        }
        // Both pickers hang off the parent of R.id.root; a chosen date is formatted by
        // DateUtil.getDate into the text field, and that text is what gets saved.
        startDate = DatePickerDialogUtil.getInstance().showDatePicker(this, (ViewGroup) findViewById(R.id.root).getParent(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                txtDateStart.setText(DateUtil.getDate(date));
            }
        }, true, false);
        endDate = DatePickerDialogUtil.getInstance().showDatePicker(this, (ViewGroup) findViewById(R.id.root).getParent(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                txtDateEnd.setText(DateUtil.getDate(date));
            }
        }, true, false);
        // Position 0 to 3 becomes tag "1" to "4": position + 1 is added as ints before the string
        // is appended, so position 2 gives "3" ("社会实践"), not "21".
        qualificationDialog = MyDialog.showSheetDialog(getSupportFragmentManager(),
                new BottomTextListAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                        txtQualification.setText(qualificationList.get(position));
                        txtQualification.setTag(position + 1 + "");
                        qualificationDialog.dismiss();
                    }
                }, qualificationList);
        // The keyboard starts hidden and the window resizes when it opens; the panel buttons
        // switch to ADJUST_NOTHING while the panel stands in for the keyboard and back to
        // ADJUST_RESIZE afterwards.
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                WindowManager.LayoutParams
                        .SOFT_INPUT_ADJUST_RESIZE);
        mKeyboardLayout = findViewById(R.id.keyboard_layout);
        mEmojiView = findViewById(R.id.emoji);

        // "0" means no height has been measured yet, so the panel keeps its layout height; a
        // stored value was written by initEmojiView and parses as an int.
        if (!"0".equals(SPUtils.get(this, "keyheight", "0").toString())) {
            mKeyboardHeight = Integer.valueOf(SPUtils.get(this, "keyheight", "0").toString());
            ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
            layoutParams.height = mKeyboardHeight;
            mEmojiView.setLayoutParams(layoutParams);
        }

        mEmojiBtn = findViewById(R.id.emoji_btn);
        mInput = findViewById(R.id.input);
        disableShowInput(etPosition);
        disableShowInput(etName);
        disableShowInput(etContent);
        // On focus: record the field, show the bar, deselect the tip button and click mInput so
        // its listener opens the keyboard, and hide the save button and ts. The name and position
        // fields hide the suggestion button; only the content field shows it. On blur the bar and
        // panel go away and the save button comes back.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentEd = etName;
                    llTip.setVisibility(View.VISIBLE);
                    mEmojiBtn.setSelected(false);
                    mInput.performClick();
                    btnSave.setVisibility(View.GONE);
                    ts.setVisibility(View.GONE);
                    llSug.setVisibility(View.GONE);
                } else {
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                    ts.setVisibility(View.VISIBLE);
                }
            }
        });
        etPosition.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentEd = etPosition;
                    llTip.setVisibility(View.VISIBLE);
                    mEmojiBtn.setSelected(false);
                    mInput.performClick();
                    btnSave.setVisibility(View.GONE);
                    ts.setVisibility(View.GONE);
                    llSug.setVisibility(View.GONE);
                } else {
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                    ts.setVisibility(View.VISIBLE);

                }
            }
        });

        // "至今" stands in for an end date and marks the button pressed; opening the end-date picker
        // resets the button to its normal background.
        today_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                today_tv.setBackground(getResources().getDrawable(R.drawable.button_pressed));
                txtDateEnd.setText("至今");
            }
        });
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentEd = etContent;
                    llTip.setVisibility(View.VISIBLE);
                    mEmojiBtn.setSelected(false);
                    mInput.performClick();
                    btnSave.setVisibility(View.GONE);
                    ts.setVisibility(View.GONE);
                    llSug.setVisibility(View.VISIBLE);
                } else {
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                    ts.setVisibility(View.VISIBLE);
                }
            }
        });
        // Hides keyboard, panel and bar, then clears focus on the current field, which also runs
        // that field's blur branch.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                mEmojiView.setVisibility(View.GONE);
                llTip.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                if (currentEd == etName) {
                    etName.clearFocus();
                } else if (currentEd == etPosition) {
                    etPosition.clearFocus();
                } else if (currentEd == etContent) {
                    etContent.clearFocus();
                }
            }
        });
        // Shows the keyboard for currentEd and marks the keyboard icon as selected. The reset 250
        // ms later, posted on mKeyboardLayout, deselects both panel buttons, hides the panel and
        // restores ADJUST_RESIZE.
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(currentEd);
                ImageView img = (ImageView) mInput.getChildAt(0);
                img.setImageResource(R.mipmap.keyboard_sel);
                img = (ImageView) mEmojiBtn.getChildAt(0);
                img.setImageResource(R.mipmap.icon_tip_un);
                img = (ImageView) llSug.getChildAt(0);
                img.setImageResource(R.mipmap.icon_sug_un);
                mKeyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEmojiBtn.setSelected(false);
                        llSug.setSelected(false);
                        mEmojiView.setVisibility(View.GONE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250);
            }
        });
        // Toggles the suggestion panel: descThree is shown, the tips are hidden, and the panel is
        // made visible before the branches below decide whether it stays.
        llSug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) mInput.getChildAt(0);
                img.setImageResource(R.mipmap.keyboard_un);
                img = (ImageView) mEmojiBtn.getChildAt(0);
                img.setImageResource(R.mipmap.icon_tip_un);
                img = (ImageView) llSug.getChildAt(0);
                img.setImageResource(R.mipmap.icon_sug_sel);
                descThree.setVisibility(View.VISIBLE);
                descOne.setVisibility(View.GONE);
                descTwo.setVisibility(View.GONE);
                llSug.setSelected(!llSug.isSelected());
                mEmojiView.setVisibility(View.VISIBLE);
                // With the keyboard up, ADJUST_NOTHING is set before the keyboard is hidden when
                // opening; closing hides panel and keyboard and returns to ADJUST_RESIZE. With the
                // keyboard down only the input mode changes, and the panel is hidden when
                // deselected.
                if (mKeyboardLayout.isKeyboardActive()) {
                    if (llSug.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_ADJUST_NOTHING);
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    if (llSug.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_ADJUST_RESIZE);
                    }
                }
            }
        });
        // Tip button. If the panel is already showing tips (descThree hidden), a tap does nothing,
        // so the tips cannot be toggled off here.
        mEmojiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmojiView.getVisibility() == View.VISIBLE && descThree.getVisibility() != View.VISIBLE) {
                    return;
                }
                // Position field shows descOne and content field shows descTwo; for the name field
                // neither is touched, so whichever tip was last shown stays.
                if (currentEd == etPosition) {
                    descOne.setVisibility(View.VISIBLE);
                    descTwo.setVisibility(View.GONE);
                } else if (currentEd == etContent) {
                    descOne.setVisibility(View.GONE);
                    descTwo.setVisibility(View.VISIBLE);
                }

                descThree.setVisibility(View.GONE);
                ImageView img = (ImageView) mInput.getChildAt(0);
                img.setImageResource(R.mipmap.keyboard_un);
                img = (ImageView) mEmojiBtn.getChildAt(0);
                img.setImageResource(R.mipmap.icon_tip_on);
                img = (ImageView) llSug.getChildAt(0);
                img.setImageResource(R.mipmap.icon_sug_un);
                mEmojiBtn.setSelected(!mEmojiBtn.isSelected());
                // Same keyboard handling as the suggestion button, except that with the keyboard
                // down the panel is shown whether the button ends up selected or not.
                if (mKeyboardLayout.isKeyboardActive()) {
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_ADJUST_NOTHING);
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        mEmojiView.setVisibility(View.VISIBLE);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams
                                .SOFT_INPUT_ADJUST_RESIZE);
                    }
                    mEmojiView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only keyboard opening is handled. A new height is stored and applied to the panel, then
        // any selected panel button is deselected and the panel hidden, since the keyboard has
        // taken its place.
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    if (mKeyboardHeight != keyboardHeight) {
                        mKeyboardHeight = keyboardHeight;
                        initEmojiView();
                    }
                    if (mEmojiBtn.isSelected()) {
                        mEmojiView.setVisibility(View.GONE);
                        mEmojiBtn.setSelected(false);
                    }
                    if (llSug.isSelected()) {
                        mEmojiView.setVisibility(View.GONE);
                        llSug.setSelected(false);
                    }

                }
            }
        });
        // The adapter wraps stringList itself; showListArticle and the radio listener change that
        // same list and then notify.
        searchAdapter = new StringAdapter(this, stringList);

        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Html.fromHtml renders the item, but joining it to a String calls its toString,
                // so only the plain text is appended; the cursor then moves to the end.
                etContent.setText(etContent.getText().toString() + Html.fromHtml(stringList.get(position)));
                etContent.setSelection(etContent.getText().toString().length());
            }
        });
        // Radio ids are the numeric cat_ids (see showListCat), so checkedId is sent as the
        // category id. The list is emptied and the adapter told at once; showListArticle adds the
        // new ones.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                stringList.clear();
                searchAdapter.notifyDataSetChanged();
                mPresenter.getListQuestion(checkedId + "");

            }
        });
        builder.serializeNulls();
        // Category "28" drives the radio buttons; articles "30" and "31" fill descOne and descTwo.
        mPresenter.getListCat("28");
        get("30");
        get("31");
    }

    /**
     * Stores the height as a string so the check in initEventAndData can apply it on the next
     * launch before the keyboard is measured again.
     */
    private void initEmojiView() {
        ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        SPUtils.put(this, "keyheight", mKeyboardHeight + "");
        mEmojiView.setLayoutParams(layoutParams);
    }

    /**
     * Back, date, type and delete clicks open or act at once; save runs the checks below first.
     */
    @OnClick({R.id.txt_back, R.id.txt_qualification, R.id.txt_right, R.id.txt_date_end, R.id.txt_date_start, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_date_start:
                startDate.show();
                break;
            case R.id.txt_date_end:
                endDate.show();
                today_tv.setBackground(getResources().getDrawable(R.drawable.button_normal));
                break;
            case R.id.txt_qualification:
                qualificationDialog.show();
                break;
            case R.id.txt_right:
                // Delete works only on a loaded entry; for a new one the tap is ignored.
                if (null != bean)
                    mPresenter.delEx(token, bean.work_id);
                break;
            case R.id.btn_save:
                // Checks run in screen order and the first empty field shows its toast and stops
                // the save; the content field is optional.
                if (TextUtils.isEmpty(txtDateStart.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(txtDateEnd.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(txtQualification.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择工作类型");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showErrorMsg("请输入公司名称");
                    return;
                }
                if (TextUtils.isEmpty(etPosition.getText().toString())) {
                    ToastUtil.showErrorMsg("请输入职位名称");
                    return;
                }
                // A new entry is built in a local, so bean stays null and a save after a failed add
                // adds again; the existing bean keeps the work_id it was loaded with for editEx.
                if (null == bean) {
                    WorkHistoryBean bean = new WorkHistoryBean();
                    bean.start_time = txtDateStart.getText().toString();
                    bean.company_name = etName.getText().toString();
                    bean.work_type = txtQualification.getTag().toString();
                    bean.end_time = txtDateEnd.getText().toString();
                    bean.content = etContent.getText().toString();
                    bean.work_position = etPosition.getText().toString();
                    mPresenter.addEx(token, bean);
                    break;
                } else {
                    // The loaded bean is changed in place, so its work_id stays as loaded for
                    // editEx.
                    bean.start_time = txtDateStart.getText().toString();
                    bean.company_name = etName.getText().toString();
                    bean.work_type = txtQualification.getTag().toString();
                    bean.end_time = txtDateEnd.getText().toString();
                    bean.content = etContent.getText().toString();
                    bean.work_position = etPosition.getText().toString();
                    mPresenter.editEx(token, bean);
                    break;
                }
        }
    }

    /**
     * Adding and deleting close the screen on success; editing keeps it open.
     */
    @Override
    public void addWorkExSuccess() {
        ToastUtil.showSuccessMsg("添加成功");
        finish();
    }

    @Override
    public void shoeDetail(WorkHistoryBean entity) {

    }

    /**
     * Presenter errors are shown as a toast and leave the form as it is.
     */
    @Override
    public void errorMsg(String msg) {
        ToastUtil.showErrorMsg(msg);
    }

    @Override
    public void delSuccess() {
        ToastUtil.showSuccessMsg("删除成功");
        finish();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    private List<CatBean> catBeans = new ArrayList<>();
    private List<QuestionBean> questionBeans = new ArrayList<>();

    private List<String> stringList = new ArrayList<>();

    private StringAdapter searchAdapter;

    /**
     * Only shows a toast; the screen stays open and bean keeps the edited values.
     */
    @Override
    public void editSucces() {
        ToastUtil.showSuccessMsg("编辑成功");
    }

    /**
     * Received categories are appended to catBeans and every radio is rebuilt from the whole list.
     * Each cat_id is parsed to an int and used as the view id, which is why the radio listener can
     * send checkedId as the category. The first category is checked and its questions requested.
     */
    @Override
    public void showListCat(List<CatBean> catBeans) {
        this.catBeans.addAll(catBeans);
        rg.removeAllViews();
        if (this.catBeans.size() > 0) {
            for (int i = 0; i < this.catBeans.size(); i++) {
                RadioButton radio = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton, null);
                radio.setId(Integer.parseInt(this.catBeans.get(i).cat_id));
                radio.setText(this.catBeans.get(i).cat_name);
                rg.addView(radio);
            }
            rg.check(Integer.parseInt(this.catBeans.get(0).cat_id));
            mPresenter.getListQuestion(this.catBeans.get(0).cat_id);
        }

    }

    /**
     * Replaces both lists with the new questions and keeps only each content string for the
     * adapter.
     */
    @Override
    public void showListArticle(List<QuestionBean> questionBeans) {
        this.questionBeans.clear();
        this.questionBeans.addAll(questionBeans);
        stringList.clear();
        for (int i = 0; i < this.questionBeans.size(); i++) {
            stringList.add(this.questionBeans.get(i).content);
        }
        searchAdapter.notifyDataSetChanged();

    }

    /**
     * Posts {"article_id": id} and fills a tip text from the response.
     */
    private void get(final String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("article_id", id);
        SubjectPost subjectPost =
                new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {

                    @Override
                    public void onNext(Object o) {
                        try {
                            // The response object is serialized by Gson and parsed again so
                            // article_msg.content can be read as HTML; id "30" fills descOne and
                            // any other id, here "31", fills descTwo.
                            JSONObject jsonObject = new JSONObject(builder.create().toJson(o));
                            switch (id) {
                                case "30":
                                    descOne.setText(Html.fromHtml(jsonObject.getJSONObject("article_msg").getString("content")));
                                    break;
                                default:
                                    descTwo.setText(Html.fromHtml(jsonObject.getJSONObject("article_msg").getString("content")));
                                    break;
                            }

                        } catch (JSONException e) {
                            // A missing key or malformed body is printed and the tip text is left
                            // unchanged.
                            e.printStackTrace();
                        }
                    }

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
}
