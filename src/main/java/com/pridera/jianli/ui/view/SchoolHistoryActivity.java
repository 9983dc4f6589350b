/*
 * Drives a form screen for adding, editing or deleting one in-school experience record, built on
 * the presenter it creates and the view callbacks it implements. Opening with a SchoolHistoryBean
 * in the extras prefills the form and makes save an edit; opening without one makes save an add.
 * Picking one of five experience types sets a tag "1" to "5" on the type label, loads the help
 * articles for that type, and asks the presenter for categories, then subcategories, then sample
 * phrases shown in the list. A bar above the soft keyboard switches between the system keyboard
 * and a panel sized to the last measured keyboard height, showing either tips or the phrase list.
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
import com.pridera.jianli.bean.SchoolHistoryBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.SchoolHistoryContract;
import com.pridera.jianli.ui.presenter.SchoolHistoryPresenter;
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

public class SchoolHistoryActivity extends BaseActivity<SchoolHistoryPresenter> implements SchoolHistoryContract.SchoolHistoryView {
    /**
     * Built once in initEventAndData over qualificationList; its click handler dismisses it itself
     * after applying the choice.
     */
    BottomTextListDialog qualificationDialog;
    /**
     * Position i in this list is stored as tag (i + 1), so "1" to "5" name the five types, and a
     * bean's school_type is turned back into an index by subtracting one.
     */
    private List<String> qualificationList = new ArrayList<>(Arrays.asList(
            "社团经历",
            "学生职务",
            "奖学金",
            "获奖经历",
            "竞赛经历"));


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_date_start)
    TextView txtDateStart;
    @BindView(R.id.txt_date_end)
    TextView txtDateEnd;
    @BindView(R.id.txt_qualification)
    TextView txtQualification;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.txt_desc_one)
    TextView descOne;
    @BindView(R.id.txt_desc_two)
    TextView descTwo;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.txt_desc_three)
    LinearLayout descThree;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_sug)
    LinearLayout llSug;
    @BindView(R.id.ts)
    LinearLayout ts;
    @BindView(R.id.today_tv)
    Button today_tv;
    /**
     * Holds the same stringList instance, so changing stringList and calling notifyDataSetChanged
     * is enough to refresh the phrase list.
     */
    private StringAdapter searchAdapter;

    /**
     * Reports when the soft keyboard opens and its height; the listener set near the end of
     * initEventAndData uses it to keep the panel height in step.
     */
    private KeyboardLayout mKeyboardLayout;
    /**
     * The panel that replaces the keyboard; it shows descOne or descTwo for tips, or descThree for
     * phrases.
     */
    private View mEmojiView;
    private LinearLayout mInput, mEmojiBtn;
    /**
     * Last editor that gained focus; it stays null until one does, and the tip button and ok
     * button read it to pick which text to show or which editor to clear.
     */
    private EditText currentEd;
    /**
     * Fallback height in pixels for the panel until a real keyboard height is measured or read
     * back from preferences.
     */
    int mKeyboardHeight = 400;//键盘高度
    /**
     * Top-level categories from showListCat; they are matched by name against the shown type
     * label.
     */
    private List<CatBean> catBeans = new ArrayList<>();
    private List<CatBean> subCatBeans = new ArrayList<>();
    /**
     * Phrases from the last showListArticle call; only their content strings are copied into
     * stringList.
     */
    private List<QuestionBean> questionBeans = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    /**
     * Both pickers are created once here and only shown from onViewClicked.
     */
    private TimePickerView startDate;
    private TimePickerView endDate;

    /**
     * Null when adding a new record; non-null when an existing one was passed in, and then both
     * save and delete act on it.
     */
    private SchoolHistoryBean bean;

    @Override
    protected void initEventAndData() {
        // The first type is preset with tag "1" so getArticle and save always find a tag, even if
        // the user never opens the type dialog.
        txtTitle.setText("在校经历");
        txtRight.setText("删除");
        txtQualification.setText(qualificationList.get(0));
        txtQualification.setTag("1");
        // Any extras are taken to carry a SchoolHistoryBean under "school"; the form is then
        // filled from it for editing.
        if (getIntent().getExtras() != null) {
            bean = (SchoolHistoryBean) getIntent().getExtras().get("school");
            txtDateStart.setText(bean.start_time);
            txtDateEnd.setText(bean.end_time);
            // school_type must be "1" to "5": for example "3" gives index 2, the third entry, and
            // the raw string becomes the tag again.
            txtQualification.setText(qualificationList.get(Integer.valueOf(bean.school_type) - 1));
            txtQualification.setTag(bean.school_type);
            etName.setText(bean.title);
            etContent.setText(bean.content);
        }
        // Set before the first getArticle call, so every builder.create() in get serializes null
        // fields too.
        builder.serializeNulls();
        // Loads the help articles for the preset or prefilled type, which fill descOne and
        // descTwo.
        getArticle();
        // The picker attaches to the parent of the root view; choosing a date writes it as text
        // into the start label, which save later reads.
        startDate = DatePickerDialogUtil.getInstance().showDatePicker(this, (ViewGroup) findViewById(R.id.root).getParent(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                txtDateStart.setText(DateUtil.getDate(date));
            }
        }, true, false);
        // Same setup as the start picker, but it writes into the end label and so replaces a "至今"
        // set by today_tv.
        endDate = DatePickerDialogUtil.getInstance().showDatePicker(this, (ViewGroup) findViewById(R.id.root).getParent(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                txtDateEnd.setText(DateUtil.getDate(date));
            }
        }, true, false);
        // On a choice the label text and tag change first, because getArticle reads the tag and
        // showListCat matches categories by the label text.
        qualificationDialog = MyDialog.showSheetDialog(getSupportFragmentManager(), new BottomTextListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View item, int position) {
                txtQualification.setText(qualificationList.get(position));
                // Position 0 becomes tag "1", keeping the tag equal to school_type.
                txtQualification.setTag((position+1)+"");
                getArticle();
                // Asks for the category list again; showListCat then finds the category named like
                // the new label and loads its subcategories.
                mPresenter.getListCat("2");
                qualificationDialog.dismiss();
            }
        }, qualificationList);
        // The soft keyboard stays hidden on entry, and the window resizes instead of panning when
        // it does open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mKeyboardLayout = findViewById(R.id.keyboard_layout);
        mEmojiView = findViewById(R.id.emoji);
        // A stored height of "0" means none was ever saved, so the panel keeps the default;
        // otherwise the saved height is applied before the panel is first shown.
        if (!"0".equals(SPUtils.get(this, "keyheight", "0").toString())) {
            mKeyboardHeight = Integer.valueOf(SPUtils.get(this, "keyheight", "0").toString());
            ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
            layoutParams.height = mKeyboardHeight;
            mEmojiView.setLayoutParams(layoutParams);
        }

        mEmojiBtn = findViewById(R.id.emoji_btn);
        mInput = findViewById(R.id.input);

        // Called for both editors before their focus listeners are set; the keyboard is then
        // opened on purpose through mInput's click handler.
        disableShowInput(etName);
        disableShowInput(etContent);
        // Gaining focus opens the editing bar and hides save and the lower area; losing focus
        // reverses that. The name editor hides the phrase button, since phrases are only appended
        // to the content editor.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentEd = etName;
                    llTip.setVisibility(View.VISIBLE);
                    mEmojiBtn.setSelected(false);
                    // Runs mInput's click handler, so focusing an editor also opens the system
                    // keyboard for currentEd.
                    mInput.performClick();
                    btnSave.setVisibility(View.GONE);
                    ts.setVisibility(View.GONE);
                    llSug.setVisibility(View.GONE);

                } else {
                    // Focus moves off when ok clears it, so this branch closes the bar and panel
                    // and brings save back.
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                    ts.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same as the name editor, except that here the phrase button is shown, because list items
        // are appended to etContent.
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
        // Closes all input, then clears focus on the current editor, which runs its focus-lost
        // branch to restore the form.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideInput();
                mEmojiView.setVisibility(View.GONE);
                llTip.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                // Compares by reference with the two editors; if nothing has had focus yet,
                // currentEd is null and neither branch runs.
                if (currentEd == etName) {
                    etName.clearFocus();
                } else if (currentEd == etContent) {
                    etContent.clearFocus();
                }
            }
        });
        // Switches the bar back to the system keyboard: the keyboard icon goes to selected, and
        // the other two go to unselected.
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(currentEd);
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_sel);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_un);
                ((ImageView) llSug.getChildAt(0)).setImageResource(R.mipmap.icon_sug_un);
                // The panel stays visible for 250 ms while the keyboard opens, and only then are
                // both panel buttons cleared and resize mode brought back.
                mKeyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEmojiBtn.setSelected(false);
                        llSug.setSelected(false);
                        mEmojiView.setVisibility(View.GONE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250);

            }
        });

        // Shows the phrase view in the panel and toggles the phrase button's selected state; that
        // state decides whether the panel replaces the keyboard or closes.
        llSug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_un);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_un);
                ((ImageView) llSug.getChildAt(0)).setImageResource(R.mipmap.icon_sug_sel);
                // descThree holds the phrase list; the two tip texts are hidden so that only one
                // view shows in the panel.
                descThree.setVisibility(View.VISIBLE);
                descOne.setVisibility(View.GONE);
                descTwo.setVisibility(View.GONE);
                // Toggled before the branches below, so they test the new state: the first tap
                // selects, the second deselects.
                llSug.setSelected(!llSug.isSelected());
                mEmojiView.setVisibility(View.VISIBLE);
                // With the keyboard open, selecting switches to ADJUST_NOTHING before hiding the
                // keyboard, so the layout keeps its height and the panel takes the keyboard's
                // place.
                if (mKeyboardLayout.isKeyboardActive()) {
                    if (llSug.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        //隐藏软件盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                    } else {
                        //隐藏自定义键盘
                        mEmojiView.setVisibility(View.GONE);
                        //隐藏系统键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    // With the keyboard closed there is nothing to hide; only the resize mode and
                    // the panel's visibility follow the new state.
                    if (llSug.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }
            }
        });

        // Shows the tip text for the current editor in the panel and toggles the tip button, with
        // the same keyboard handling as the phrase button.
        mEmojiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the panel is already showing tips, which means descThree is hidden, a further
                // tap is ignored; from the phrase view it switches to tips.
                if (mEmojiView.getVisibility() == View.VISIBLE&&descThree.getVisibility()!=View.VISIBLE) {
                    return;
                }
                // descOne is the tip for the name field and descTwo the tip for the content field,
                // filled by get with the articles for the current type.
                if (currentEd==etName){
                    descOne.setVisibility(View.VISIBLE);
                    descTwo.setVisibility(View.GONE);
                }else if (currentEd==etContent){
                    descOne.setVisibility(View.GONE);
                    descTwo.setVisibility(View.VISIBLE);
                }
                descThree.setVisibility(View.GONE);
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_un);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_on);
                ((ImageView) llSug.getChildAt(0)).setImageResource(R.mipmap.icon_sug_un);

                // Toggled before use, like the phrase button, so the branches below see the state
                // after this tap.
                mEmojiBtn.setSelected(!mEmojiBtn.isSelected());
                // As with the phrase button, the keyboard is hidden under ADJUST_NOTHING when
                // selecting, so the panel fills the space it leaves.
                if (mKeyboardLayout.isKeyboardActive()) {
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        //隐藏系统键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        //显示自定义键盘
                        mEmojiView.setVisibility(View.VISIBLE);
                    } else {
                        //隐藏自定义键盘
                        mEmojiView.setVisibility(View.GONE);
                        //隐藏系统键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    // Without an open keyboard the panel is made visible whether the button was
                    // just selected or deselected; only the resize mode differs.
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    mEmojiView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only keyboard openings are handled: a new height resizes and saves the panel height, and
        // an open keyboard clears and hides whichever panel was selected.
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    // Compared first so that preferences are written only when the measured height
                    // really changes.
                    if (mKeyboardHeight != keyboardHeight) {
                        mKeyboardHeight = keyboardHeight;
                        initEmojiView();
                    }
                    // Both checks run, so a panel selected by either button is closed once the
                    // system keyboard shows.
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
        // The adapter is built over stringList itself, which later callbacks clear and refill in
        // place.
        searchAdapter = new StringAdapter(this, stringList);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item's HTML is rendered and appended as plain text, because joining with a
                // String calls toString and drops the styling; the cursor is then moved to the
                // end.
                etContent.setText(etContent.getText().toString() + Html.fromHtml(stringList.get(position)));
                etContent.setSelection(etContent.getText().toString().length());

            }
        });
        // Each radio button's id is a subcategory cat_id set in showSubListCat, so checkedId is
        // sent as that category id to fetch its phrases.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The old phrases are cleared at once, so the list is empty until the new ones
                // arrive.
                stringList.clear();
                searchAdapter.notifyDataSetChanged();

                mPresenter.getListQuestion(checkedId + "");
            }
        });
        // Sets the end label to the literal text "至今" instead of a date, and marks the button
        // pressed; opening the end picker resets the button.
        today_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                today_tv.setBackground(getResources().getDrawable(R.drawable.button_pressed));
                txtDateEnd.setText("至今");

            }
        });
    }

    /**
     * 设置自定义表情界面的高度为软键盘高度
     */
    private void initEmojiView() {
        // Applies mKeyboardHeight to the panel and saves it under "keyheight", the key read back
        // during initEventAndData on the next launch.
        ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        // Stored as a string because the read side calls toString and then Integer.valueOf.
        SPUtils.put(this, "keyheight", "" + mKeyboardHeight);
        mEmojiView.setLayoutParams(layoutParams);
    }

    /**
     * Bound through ButterKnife to the listed view ids; each click is dispatched by view id.
     */
    @OnClick({R.id.txt_back, R.id.btn_save, R.id.txt_right, R.id.txt_qualification, R.id.txt_date_end, R.id.txt_date_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_date_start:
                startDate.show();
                break;
            case R.id.txt_date_end:
                endDate.show();
                // Reopening the end picker clears the pressed look that today_tv set, since a
                // picked date will replace "至今".
                today_tv.setBackground(getResources().getDrawable(R.drawable.button_normal));
                break;
            case R.id.txt_qualification:
                qualificationDialog.show();
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.btn_save:
                // Checks run in order start date, end date, name, and stop at the first empty one;
                // the content may be empty.
                if (TextUtils.isEmpty(txtDateStart.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(txtDateEnd.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择结束时间");
                    return;
                }
                // The type needs no check, because the label always has a tag from
                // initEventAndData or from the dialog.
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showErrorMsg("请输入名称");
                    return;
                }
                // With no bean, this creates a new record in a local, so bean stays null and a save
                // after a failed add adds again. Otherwise the bean passed in is updated in place
                // and sent as an edit.
                if (bean == null) {
                    SchoolHistoryBean bean = new SchoolHistoryBean();
                    bean.start_time = txtDateStart.getText().toString();
                    bean.title = etName.getText().toString();
                    bean.school_type = txtQualification.getTag().toString();
                    bean.end_time = txtDateEnd.getText().toString();
                    bean.content = etContent.getText().toString();
                    mPresenter.addEx(token, bean);
                } else {
                    bean.start_time = txtDateStart.getText().toString();
                    bean.title = etName.getText().toString();
                    bean.school_type = txtQualification.getTag().toString();
                    bean.end_time = txtDateEnd.getText().toString();
                    bean.content = etContent.getText().toString();
                    mPresenter.editEx(token, bean);
                }
                break;
            // Delete has an effect only when editing; on a new form bean is null and the tap does
            // nothing.
            case R.id.txt_right:
                if (bean != null) {
                    // Deletes by the record's school_id; delSuccess then closes the screen.
                    mPresenter.delEx(token, bean.school_id);
                }
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.acitivity_school_history;
    }

    /**
     * The category list is requested here, at presenter creation, so it loads together with the
     * first articles.
     */
    @Override
    protected void createPresenter() {
        mPresenter = new SchoolHistoryPresenter(this, this);
        // The answer arrives in showListCat, which goes on to load subcategories and then phrases.
        mPresenter.getListCat("2");
    }

    @Override
    public void shoeDetail(SchoolHistoryBean bean) {

    }

    /**
     * A successful add closes the screen, as a delete does.
     */
    @Override
    public void addSchoolExSuccess() {
        ToastUtil.showSuccessMsg("添加成功");
        finish();

    }

    @Override
    public void errorMsg(String msg) {
        ToastUtil.showErrorMsg(msg);
    }

    @Override
    public void delSuccess() {
        ToastUtil.showSuccessMsg("删除成功");
        finish();
    }

    /**
     * Unlike add and delete, an edit leaves the screen open after its message.
     */
    @Override
    public void editSucces() {
        ToastUtil.showSuccessMsg("编辑成功");
    }

    /**
     * Finds the category whose name equals the type label and asks for its subcategories; no match
     * means nothing more is loaded.
     */
    @Override
    public void showListCat(List<CatBean> list) {

        // The list is appended to, not cleared, so after several type changes it may hold entries
        // twice; the loop returns at the first name match.
        catBeans.addAll(list);
        if (catBeans.size() > 0) {
            for (int i = 0; i < catBeans.size(); i++) {
                // Relies on cat_name matching the label text exactly, which ties the server's
                // names to the entries in qualificationList.
                if (catBeans.get(i).cat_name.equals(txtQualification.getText().toString())) {
                    mPresenter.getSubListCat(catBeans.get(i).cat_id);
                    return;
                }
            }

        }
    }

    /**
     * Rebuilds the radio group from scratch, one button per subcategory, and selects the first.
     */
    @Override
    public void showSubListCat(List<CatBean> list) {
        subCatBeans.clear();
        subCatBeans.addAll(list);
        // Old buttons are removed first so that the ids of the previous type's subcategories do
        // not stay in the group.
        rg.removeAllViews();
        if (subCatBeans.size() > 0) {
            // Each cat_id must parse as an int, because it is used as the view id and later passed
            // back as checkedId.
            for (int i = 0; i < subCatBeans.size(); i++) {
                //动态创建RadioButton，设置属性
                RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton, null);
                //设置RadioButton的id，用于之后实例化并且判断用户点击的按钮
                rb.setId(Integer.parseInt(subCatBeans.get(i).cat_id));
                rb.setText(subCatBeans.get(i).cat_name);
                //将动态创建的RadioButton添加到RadioGroup中
                rg.addView(rb);
            }

            // Selecting the first subcategory makes sure some phrases load even before the user
            // taps a button.
            rg.check(Integer.parseInt(subCatBeans.get(0).cat_id));
            // Also fetches the first subcategory's phrases directly.
            mPresenter.getListQuestion(subCatBeans.get(0).cat_id);
        }
    }

    /**
     * Replaces the phrase list with the content of each QuestionBean, in the order received.
     */
    @Override
    public void showListArticle(List<QuestionBean> list) {
        questionBeans.clear();
        questionBeans.addAll(list);
        // Cleared and refilled in place because the adapter holds this same list object.
        stringList.clear();
        for (int i = 0; i < questionBeans.size(); i++) {
            stringList.add(questionBeans.get(i).content);
        }
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Maps the type tag to the article ids whose content fills the tip texts; type "3" loads one
     * article, the others load two.
     */
    private void getArticle() {
        // A tag outside "1" to "5" matches no case, and no article is loaded.
        switch (txtQualification.getTag().toString()) {
            case "1":
                get("6");
                get("7");
                break;
            case "2":
                get("8");
                get("25");
                break;
            // With a single article, get clears descTwo for this id so text from an earlier type
            // is not left showing.
            case "3":
                get("10");
                break;
            case "4":
                get("11");
                get("26");
                break;
            case "5":
                get("12");
                get("27");
                break;

        }
    }

    /**
     * Fetches one article by id and writes its HTML content into descOne or descTwo; the two
     * requests from getArticle are separate and may finish in either order.
     */
    private void get(final String id) {
        Map<String, Object> stringMap = new HashMap<>();
        // The server is sent only the article id.
        stringMap.put("article_id", id);//文章id
        // The trailing ProgressSubscriber arguments are passed as they stand; the start, complete
        // and fail callbacks below are empty, so a failed request leaves the texts as they were.
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
                                                                                 @Override
                                                                                 public void onNext(Object o) {
                                                                                     try {
                                                                                         // The result arrives as an untyped object, so it is
                                                                                         // turned into JSON with the shared builder and read
                                                                                         // as article_msg.content.
                                                                                         JSONObject jsonObject = new JSONObject(builder.create().toJson(o));
                                                                                         // The cases fall through on purpose. For "10",
                                                                                         // descTwo is cleared and then descOne is filled.
                                                                                         // "6", "8", "11" and "12" only fill descOne. Every
                                                                                         // other id ("7", "25", "26", "27") fills descTwo.
                                                                                         // Category "3" has a single article, so clearing
                                                                                         // descTwo stops text from a previously chosen
                                                                                         // category from staying on screen.
                                                                                         switch (id) {
                                                                                             case "10":
                                                                                                 descTwo.setText("");
                                                                                             case "6":
                                                                                             case "8":
                                                                                             case "11":
                                                                                             case "12":
                                                                                                 descOne.setText(Html.fromHtml(jsonObject.getJSONObject("article_msg").getString("content")));
                                                                                                 break;
                                                                                             default:
                                                                                                 descTwo.setText(Html.fromHtml(jsonObject.getJSONObject("article_msg").getString("content")));
                                                                                         }
                                                                                     } catch (JSONException e) {
                                                                                         // A missing article_msg or content only prints the
                                                                                         // stack trace; the tip texts keep their earlier
                                                                                         // values.
                                                                                         e.printStackTrace();
                                                                                     }
                                                                                 }

                                                                                 @Override
                                                                                 public void onStart() {

                                                                                 }

                                                                                 @Override
                                                                                 public void onComplete() {

                                                                                 }

                                                                                 @Override
                                                                                 public void onFail(Object o) {

                                                                                 }
                                                                             }
                , this, false, false, ""), stringMap);
        // Starts the request; onNext above then runs with the parsed result.
        HttpManager.getInstance().getArticleMsg(subjectPost);
    }

    /**
     * Field initializers run before initEventAndData, so the builder exists when serializeNulls is
     * set and when get first uses it.
     */
    GsonBuilder builder = new GsonBuilder();

}
