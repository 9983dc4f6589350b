/*
 * An Android screen that creates, edits or deletes one project-experience entry, with start and
 * end dates, a name and free-text content, and sends the result through ProjectPresenter's addEx,
 * editEx or delEx. Under the two editors a toolbar switches a bottom panel between the soft
 * keyboard, a tips view filled from two article requests, and a suggestions view whose category
 * radio buttons load question texts that can be appended to the content. The keyboard height is
 * measured while typing, stored under "keyheight" and used to size that panel so it can take the
 * keyboard's place. initEventAndData wires every listener and starts the category and article
 * requests; the presenter answers through the ProjectView callbacks near the end.
 */
package com.pridera.jianli.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.pridera.jianli.bean.ProjectBean;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.ProjectContract;
import com.pridera.jianli.ui.presenter.ProjectPresenter;
import com.pridera.jianli.util.KeyboardLayout;
import com.pridera.jianli.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter responses arrive through the ProjectContract.ProjectView methods below; showListCat
 * and showListArticle drive the suggestions list, and the success callbacks decide whether the
 * screen closes.
 */
public class ProjectActivity extends BaseActivity<ProjectPresenter> implements ProjectContract.ProjectView {
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_date_start)
    TextView txtDateStart;
    @BindView(R.id.txt_date_end)
    TextView txtDateEnd;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.today_tv)
    Button today_tv;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.ts)
    LinearLayout ts;


    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ll_sug)
    LinearLayout llSug;
    @BindView(R.id.txt_desc_one)
    TextView descOne;
    @BindView(R.id.txt_desc_three)
    LinearLayout descThree;
    @BindView(R.id.txt_desc_two)
    TextView descTwo;


    /**
     * Both pickers are built once in initEventAndData and only shown from onViewClicked.
     */
    private TimePickerView startDate, endDate;
    /**
     * Null while creating a new entry; set from the "project" extra when editing, and required by
     * the delete button.
     */
    private ProjectBean bean;

    private KeyboardLayout mKeyboardLayout;
    /**
     * One panel shared by the tips views (descOne, descTwo) and the suggestions view (descThree);
     * its height follows mKeyboardHeight.
     */
    private View mEmojiView;

    private LinearLayout mInput;

    @BindView(R.id.list_view)
    ListView listView;

    /**
     * The editor that last gained focus; showInput and the tips switch both act on it, and it
     * stays null until one editor is focused.
     */
    private EditText currentEd;
    private StringAdapter searchAdapter;

    private LinearLayout mEmojiBtn;
    //键盘高度自适应
    int mKeyboardHeight = 400;

    /**
     * Configured with serializeNulls at the end of initEventAndData, before any article response
     * is converted in get.
     */
    private GsonBuilder builder = new GsonBuilder();

    private List<CatBean> catBeans = new ArrayList<>();
    private List<QuestionBean> questionBeans = new ArrayList<>();
    /**
     * Backing list of searchAdapter; it is changed in place and the adapter is notified, never
     * replaced.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_project;
    }

    @Override
    protected void createPresenter() {
        mPresenter = new ProjectPresenter(this, this);
    }


    @Override
    protected void initEventAndData() {
        txtTitle.setText("项目经验");
        txtRight.setText("删除");
        txtRight.setVisibility(View.VISIBLE);
        // Any extras are taken to carry a ProjectBean under "project"; its fields prefill the
        // form, and having it switches save from add to edit.
        if (getIntent().getExtras() != null) {
            bean = (ProjectBean) getIntent().getExtras().get("project");
            txtDateStart.setText(bean.start_time);
            txtDateEnd.setText(bean.end_time);
            etName.setText(bean.project_name);
            etContent.setText(bean.content);
        }

        // Each picker is attached to the parent of the root view and writes the chosen date into
        // its label as text from DateUtil.getDate.
        startDate = DatePickerDialogUtil.getInstance().showDatePicker(ProjectActivity.this, (ViewGroup) findViewById(R.id.root).getParent(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                txtDateStart.setText(DateUtil.getDate(date));
            }
        }, true, false);
        endDate = DatePickerDialogUtil.getInstance().showDatePicker(ProjectActivity.this, (ViewGroup) findViewById(R.id.root).getParent(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                txtDateEnd.setText(DateUtil.getDate(date));
            }
        }, true, false);

        //调整键盘的方法
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);




        mKeyboardLayout = findViewById(R.id.keyboard_layout);
        mEmojiView = findViewById(R.id.emoji);
        //高度设置
        if (!"0".equals(SPUtils.get(this, "keyheight", "0").toString())) {
            mKeyboardHeight = Integer.valueOf(SPUtils.get(this, "keyheight", "0").toString());
            ViewGroup.LayoutParams params = mEmojiView.getLayoutParams();
            params.height = mKeyboardHeight;
            mEmojiView.setLayoutParams(params);
        }
        mEmojiBtn = findViewById(R.id.emoji_btn);
        mInput = findViewById(R.id.input);
        disableShowInput(etName);
        disableShowInput(etContent);

        //开启软键盘的点击输入内容部分。
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // currentEd is set before mInput.performClick because the mInput listener opens
                // the keyboard for currentEd; the name field hides the suggestions button since
                // suggestions only append to the content.
                if (hasFocus) {
                    currentEd = etName;
                    llTip.setVisibility(View.VISIBLE);
                    mEmojiBtn.setSelected(false);
                    btnSave.setVisibility(View.GONE);
                    ts.setVisibility(View.GONE);
                    llSug.setVisibility(View.GONE);
                    mInput.performClick();

                } else {
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                    ts.setVisibility(View.VISIBLE);

                }
            }
        });



        //至今的点击事件
        today_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Drawable drawable = getResources().getDrawable(R.drawable.button_pressed);
                today_tv.setBackground(drawable);
                txtDateEnd.setText("至今");
            }
        });

        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same as the name field, except the suggestions button is shown, because picked
                // suggestions go into etContent.
                if (hasFocus) {
                    currentEd = etContent;
                    llTip.setVisibility(View.VISIBLE);
                    mEmojiBtn.setSelected(false);
                    btnSave.setVisibility(View.GONE);
                    ts.setVisibility(View.GONE);
                    llSug.setVisibility(View.VISIBLE);
                    mInput.performClick();

                } else {
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                    ts.setVisibility(View.VISIBLE);
                }
            }
        });


        //完成按钮点击;
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus fires the editor's focus listener, whose else branch restores ts
                // and hides the toolbar and panel.
                hideInput();
                mEmojiView.setVisibility(View.GONE);
                llTip.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                if (currentEd == etName) {
                    etName.clearFocus();
                } else if (currentEd == etContent) {
                    etContent.clearFocus();
                }
            }
        });

        //展示键盘:显示输入模式
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons switch at once, but the toggles are cleared, the panel hidden and
                // ADJUST_RESIZE restored 250 ms later, so the panel stays in place while the
                // keyboard opens.
                showInput(currentEd);
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_sel);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_un);
                ((ImageView) llSug.getChildAt(0)).setImageResource(R.mipmap.icon_sug_un);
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

        //建议说明点击;

        llSug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_un);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_un);
                ((ImageView) llSug.getChildAt(0)).setImageResource(R.mipmap.icon_sug_sel);

                descThree.setVisibility(View.VISIBLE);
                descOne.setVisibility(View.GONE);
                descTwo.setVisibility(View.GONE);
                // Each tap toggles the selection. With the keyboard closed, the panel shows while
                // the button is selected and closes when it is deselected.
                llSug.setSelected(!llSug.isSelected());
                // The panel is shown before the branches; under ADJUST_NOTHING the window does not
                // resize when the keyboard hides, so the panel fills the space the keyboard left.
                mEmojiView.setVisibility(View.VISIBLE);
                if (mKeyboardLayout.isKeyboardActive()) {
                    if (llSug.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);

                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    if (llSug.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }

            }
        });

        //提示模块点击;
        mEmojiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the panel is already showing tips (descThree hidden) is ignored; it
                // goes on only when the panel is hidden or showing suggestions.
                if (mEmojiView.getVisibility() == View.VISIBLE) {
                    if (descThree.getVisibility() != View.VISIBLE) {
                        return;
                    }
                }
                // The tip follows the focused editor: descOne (article "71") for the name, descTwo
                // (article "13") for the content.
                if (currentEd == etName) {
                    descOne.setVisibility(View.VISIBLE);
                    descTwo.setVisibility(View.GONE);
                } else if (currentEd == etContent) {
                    descOne.setVisibility(View.GONE);
                    descTwo.setVisibility(View.VISIBLE);
                }
                descThree.setVisibility(View.GONE);
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_un);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_on);
                ((ImageView) llSug.getChildAt(0)).setImageResource(R.mipmap.icon_sug_un);

                mEmojiBtn.setSelected(!mEmojiBtn.isSelected());
                if (mKeyboardLayout.isKeyboardActive()) {
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        mEmojiView.setVisibility(View.VISIBLE);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    // With the keyboard closed the panel is shown whether the button ends up
                    // selected or not.
                    mEmojiView.setVisibility(View.VISIBLE);
                }
            }
        });


        //键盘高度监听
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean active, int height) {
                // When the keyboard opens, a new height is stored and applied to the panel (400
                // default, 760 reported: panel becomes 760 and "760" is saved), and both panel
                // toggles are cleared so the panel gives way to the keyboard.
                if (active) {
                    //记住键盘的高度，显示表情view的时候高度和键盘一样
                    if (mKeyboardHeight != height) {
                        mKeyboardHeight = height;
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

        //搜索相关设置
        searchAdapter = new StringAdapter(this, stringList);
        listView.setAdapter(searchAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Concatenating with a String turns the Spanned from Html.fromHtml into plain
                // text, so markup is dropped; the cursor is then moved to the end of the new text.
                etContent.setText(etContent.getText().toString() + Html.fromHtml(stringList.get(position)));
                etContent.setSelection(etContent.getText().toString().length());
            }
        });


        // Radio ids are the parsed cat_id values set in showListCat, so checkedId + "" is the
        // category id: cat_id "5" gives id 5 and requests "5".
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The old entries are removed and the adapter told at once; showListArticle adds
                // the new ones.
                stringList.clear();
                searchAdapter.notifyDataSetChanged();
                mPresenter.getListQuestion(checkedId + "");
            }
        });

        builder.serializeNulls();
        // Category "8" supplies the suggestion tabs; after it, get("71") and get("13") fill the
        // two tip texts.
        mPresenter.getListCat("8");


        get("71");
        get("13");

    }


    /**
     * Applies mKeyboardHeight to the panel and saves it as a string, which the startup code reads
     * back as "keyheight".
     */
    private void initEmojiView() {
        ViewGroup.LayoutParams params = mEmojiView.getLayoutParams();
        params.height = mKeyboardHeight;
        SPUtils.put(this, "keyheight", mKeyboardHeight + "");
        mEmojiView.setLayoutParams(params);
    }


    @OnClick({R.id.txt_back, R.id.txt_date_end, R.id.txt_date_start, R.id.btn_save, R.id.txt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_date_end:
                // Picking an end date again undoes the pressed look that the "至今" button set.
                endDate.show();
                Drawable drawable = getResources().getDrawable(R.drawable.button_normal);
                today_tv.setBackground(drawable);
                break;
            case R.id.txt_date_start:
                startDate.show();
                break;
            case R.id.btn_save:
                // Start date, end date and name are checked in that order and the first empty one
                // stops the save with a toast; content may be empty.
                if (TextUtils.isEmpty(txtDateStart.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(txtDateEnd.getText().toString())) {
                    ToastUtil.showErrorMsg("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    ToastUtil.showErrorMsg("请输入项目名称");
                    return;
                }
                // A missing bean means a new entry. It is built in a local, so bean stays null and
                // a save after a failed add adds again; a successful add closes the screen.
                if (bean == null) {
                    ProjectBean bean=new ProjectBean();
                    bean.start_time = txtDateStart.getText().toString();
                    bean.project_name = etName.getText().toString();
                    bean.end_time = txtDateEnd.getText().toString();
                    bean.content = etContent.getText().toString();
                    mPresenter.addEx(token, bean);
                } else {
                    bean.start_time = txtDateStart.getText().toString();
                    bean.project_name = etName.getText().toString();
                    bean.end_time = txtDateEnd.getText().toString();
                    bean.content = etContent.getText().toString();
                    // The bean from the intent is updated in place; editSucces only shows a toast,
                    // so the screen stays open after an edit.
                    mPresenter.editEx(token, bean);
                }
                break;
            case R.id.txt_right:
                // The delete button is visible on new entries too, but it does nothing there
                // because no project_id exists.
                if (bean != null) {
                    mPresenter.delEx(token, bean.project_id);
                }
                break;
        }
    }


    /**
     * Adding and deleting close the screen on success, editing does not.
     */
    @Override
    public void addProjectSuccess() {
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

    @Override
    public void editSucces() {
        ToastUtil.showSuccessMsg("编辑成功");
    }

    /**
     * No progress indicator is shown for presenter calls.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Details are ignored; the form is filled only from the intent extra.
     */
    @Override
    public void showDetail(ProjectBean bean) {

    }


    /**
     * catBeans keeps what earlier calls added, while the radio group is cleared and rebuilt from
     * the whole list; Integer.parseInt on cat_id throws for a non-numeric id. The first category
     * is then checked and its questions requested.
     */
    @Override
    public void showListCat(List<CatBean> beanList) {
        catBeans.addAll(beanList);
        rg.removeAllViews();
        if (catBeans.size() > 0) {
            for (int i = 0; i < catBeans.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton, null);
                radioButton.setId(Integer.parseInt(catBeans.get(i).cat_id));
                radioButton.setText(catBeans.get(i).cat_name);
                rg.addView(radioButton);
            }
            rg.check(Integer.parseInt(catBeans.get(0).cat_id));
            mPresenter.getListQuestion(catBeans.get(0).cat_id);
        }
    }

    /**
     * Both lists are replaced rather than appended, so only the latest category's questions are
     * offered.
     */
    @Override
    public void showListArticle(List<QuestionBean> beanList) {
        questionBeans.clear();
        questionBeans.addAll(beanList);
        stringList.clear();
        for (int i = 0; i < questionBeans.size(); i++) {
            stringList.add(questionBeans.get(i).content);
        }
        searchAdapter.notifyDataSetChanged();
    }


    /**
     * Fetches one article by id and puts its HTML content into a tip view; failure, start and
     * completion are ignored, so a failed request leaves the tip empty.
     */
    private void get(final String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("article_id", id);
        HttpOnNextListener listener = new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                JSONObject jsonObject = null;
                try {
                    // The response object goes through Gson to a JSON string and then into
                    // org.json to read article_msg.content; a missing key raises JSONException,
                    // which is only printed, so the tip text stays unchanged.
                    jsonObject = new JSONObject(builder.create().toJson(o));
                    // article "71" fills the first tip, any other article the second
                    if ("71".equals(id)) {
                        descOne.setText(Html.fromHtml(jsonObject.getJSONObject("article_msg").getString("content")));
                    } else {
                        descTwo.setText(Html.fromHtml(jsonObject.getJSONObject("article_msg").getString("content")));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(Object o) {

            }

            @Override
            public void onStart() {

            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(listener, this, false, false, "");
        SubjectPost post = new SubjectPost(subscriber, map);
        HttpManager.getInstance().getArticleMsg(post);
    }

}
