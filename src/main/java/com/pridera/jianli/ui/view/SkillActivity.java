/*
 * Lets the user build a list of named skills, each with one of five mastery levels, and saves it
 * as one delimited string through the presenter. On start the activity asks the presenter for any
 * saved record and fetches an article whose HTML fills the help text. Both responses come back
 * through the SkillContract.SkillView callbacks. The record returned by showSkillMsg decides
 * whether the OK button creates or edits, and whether delete does anything. The rest of the setup
 * switches between the soft keyboard and a tip panel sized to the last measured keyboard height.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.dialog.MyDialog;
import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.gson.GsonBuilder;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.SkillBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.SkillContract;
import com.pridera.jianli.ui.presenter.SkillPresenter;
import com.pridera.jianli.util.KeyboardLayout;
import com.pridera.jianli.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.limuyang2.customldialog.BottomTextListDialog;
import top.limuyang2.customldialog.adapter.BottomTextListAdapter;

public class SkillActivity extends BaseActivity<SkillPresenter> implements SkillContract.SkillView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_skill_name)
    ClearEditText etSkillName;
    @BindView(R.id.txt_skill)
    TextView txtSkill;
    @BindView(R.id.fl_skill)
    TagFlowLayout flSkill;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Bottom sheet listing skillList; picking a row writes that label into txtSkill, which img_add
     * later copies into each new skill.
     */
    BottomTextListDialog skillDialog;
    /**
     * The five level labels, in the order btn_ok maps to 20, 40, 60, 80 and 100 percent.
     */
    private List<String> skillList = new ArrayList<>(Arrays.asList("初学", "一般", "掌握", "熟练", "精通"));
    /**
     * Backs the tag adapter directly, so every add, remove or clear here must be followed by
     * notifyDataChanged to refresh the tags.
     */
    private List<SkillBean> skills = new ArrayList<>();
    private MyTagAdapter tagAdapter;
    private LayoutInflater inflater;
    /**
     * Saved record from showSkillMsg; null means nothing was loaded, so btn_ok adds a new record
     * and txt_right does nothing.
     */
    private SkillBean bean;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.txt_desc_one)
    TextView descOne;
    @BindView(R.id.ts)
    LinearLayout ts;

    @Override
    protected int getLayout() {
        return R.layout.activity_skill;
    }
    /**
     * Detects when the soft keyboard opens and reports its height.
     */
    private KeyboardLayout mKeyboardLayout;
    /**
     * Tip panel shown in place of the keyboard; its height follows mKeyboardHeight.
     */
    private View mEmojiView;

    @Override
    protected void initEventAndData() {
        txtTitle.setText("职业技能");
        txtRight.setText("删除");
        txtRight.setVisibility(View.VISIBLE);
        // The listener closes the sheet itself after copying the chosen label.
        skillDialog = MyDialog.showSheetDialog(getSupportFragmentManager(), new BottomTextListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                txtSkill.setText(skillList.get(position));
                skillDialog.dismiss();
            }
        }, skillList);
        inflater = LayoutInflater.from(this);
        // The adapter shares the skills list, so it must be set up before the detail request below
        // can fill that list.
        tagAdapter = new MyTagAdapter(skills);
        flSkill.setAdapter(tagAdapter);
        mPresenter.getSkillDetail(token);
        // Starts with the keyboard hidden and the window resizing around it once it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.
                SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mKeyboardLayout = findViewById(R.id.keyboard_layout);
        mEmojiView = findViewById(R.id.emoji);
        // restore the keyboard height saved by initEmojiView
        if (!("0").equals(SPUtils.get(this,"keyheight","0").toString())) {
            // SPUtils keeps the height as a string, so it is parsed back; the "0" default means no
            // height was saved yet and 400 stays.
            mKeyboardHeight = Integer.valueOf(SPUtils.get(this,"keyheight","0").toString());
            ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
            layoutParams.height = mKeyboardHeight;
            mEmojiView.setLayoutParams(layoutParams);
        }

        mEmojiBtn = findViewById(R.id.emoji_btn);
        mInput = findViewById(R.id.input);

        disableShowInput(etSkillName);
        etSkillName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the field hides the OK button and its row and opens the keyboard
                // through the mInput click handler; losing focus hides the tip bar and panel.
                if (hasFocus) {
                    llTip.setVisibility(View.VISIBLE);
                    btnOk.setVisibility(View.GONE);
                    ts.setVisibility(View.GONE);
                    mEmojiBtn.setSelected(false);
                    mInput.performClick();
                } else {
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the editing mode: keyboard and panel go away, and the OK button comes
                // back.
                hideInput();
                btnOk.setVisibility(View.VISIBLE);
                ts.setVisibility(View.VISIBLE);
                mEmojiView.setVisibility(View.GONE);
                llTip.setVisibility(View.GONE);
                etSkillName.clearFocus();
            }
        });
        mInput.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showInput(etSkillName);

                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_sel);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_un);
                // After 250 ms, once the keyboard has had time to open, the panel is hidden and
                // resizing is restored.
                mKeyboardLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mEmojiBtn.setSelected(false);
                        mEmojiView.setVisibility(View.GONE);
                        getWindow()
                                .setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }, 250);

            }
        });
        mEmojiBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping while the panel is already showing does nothing.
                if (mEmojiView.getVisibility() == View.VISIBLE) {
                    return;
                }
               descOne.setVisibility(View.VISIBLE);

                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_un);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_on);
                mEmojiBtn.setSelected(!mEmojiBtn.isSelected());

                if (mKeyboardLayout.isKeyboardActive()) {
                    if (mEmojiBtn.isSelected()) {
                        // ADJUST_NOTHING keeps the layout from jumping while the keyboard closes
                        // and the panel takes its place at the same height.
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        mEmojiView.setVisibility(View.VISIBLE);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    // With no keyboard open the panel is shown either way; only the resize mode
                    // follows the toggle.
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        getWindow()
                                .setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    mEmojiView.setVisibility(View.VISIBLE);
                }
            }
        });
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {

            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                if (isActive) {
                    // A new height is stored and applied to the panel, so the panel matches the
                    // keyboard it replaces.
                    if (mKeyboardHeight != keyboardHeight) {
                        mKeyboardHeight = keyboardHeight;
                        initEmojiView();
                    }
                    // The keyboard opening over a selected panel closes the panel and clears the
                    // toggle.
                    if (mEmojiBtn.isSelected()) {
                        mEmojiView.setVisibility(View.GONE);
                        mEmojiBtn.setSelected(false);
                    }
                }
            }
        });
    }
    private LinearLayout mEmojiBtn;
    private LinearLayout mInput;
    /**
     * Fallback panel height in pixels until a keyboard height is saved or measured.
     */
    int mKeyboardHeight = 400;
    private void initEmojiView() {
        ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        // Persisted so the next launch can size the panel before the keyboard has ever opened.
        SPUtils.put(this, "keyheight", "" + mKeyboardHeight);
        mEmojiView.setLayoutParams(layoutParams);
    }
    @Override
    protected void createPresenter() {
        mPresenter = new SkillPresenter(this, this);
        get("15");
    }

    @OnClick({R.id.txt_right, R.id.txt_back, R.id.img_add, R.id.txt_skill, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.img_add:
                // A blank name is rejected. The level is whatever txtSkill shows, so it may be
                // text outside the five labels.
                if (TextUtils.isEmpty(etSkillName.getText().toString())) {
                    ToastUtil.showErrorMsg("请输入技能名称");
                    return;
                }
                SkillBean bean = new SkillBean();
                bean.name = etSkillName.getText().toString();
                bean.skill_master = txtSkill.getText().toString();
                skills.add(bean);
                // Clears the field for the next entry; the level in txtSkill is kept.
                etSkillName.setText("");
                tagAdapter.notifyDataChanged();
                break;
            case R.id.txt_skill:
                skillDialog.show();
                break;
            case R.id.btn_ok:
                if (skills.size() <= 0) {
                    ToastUtil.showErrorMsg("请先添加职业技能");
                    return;
                }
                String skill_str = "";
                for (int i = 0; i < skills.size(); i++) {
                    // Each skill becomes a JSON object with "|" appended. Its "name" holds the
                    // level, "percent" is derived from it, and "skill" holds the skill name. For
                    // example, an entry named Java at the fourth level gives
                    // {"name":"熟练","percent":"80","skill":"Java"}|.
                    switch (skills.get(i).skill_master) {
                        case "初学":
                            skill_str += "{\"name\":\"初学\",\"percent\":\"20\",\"skill\":\"" + skills.get(i).name + "\"}|";
                            break;
                        case "一般":
                            skill_str += "{\"name\":\"一般\",\"percent\":\"40\",\"skill\":\"" + skills.get(i).name + "\"}|";
                            break;
                        case "掌握":
                            skill_str += "{\"name\":\"掌握\",\"percent\":\"60\",\"skill\":\"" + skills.get(i).name + "\"}|";
                            break;
                        case "熟练":
                            skill_str += "{\"name\":\"熟练\",\"percent\":\"80\",\"skill\":\"" + skills.get(i).name + "\"}|";
                            break;
                        case "精通":
                            skill_str += "{\"name\":\"精通\",\"percent\":\"100\",\"skill\":\"" + skills.get(i).name + "\"}|";
                            break;
                        default:
                            // Any level text outside the five labels is sent as the default label
                            // with percent 0.
                            skill_str += "{\"name\":\"默认\",\"percent\":\"0\",\"skill\":\"" + skills.get(i).name + "\"}|";
                            break;
                    }
                }
                if (this.bean == null) {
                    SkillBean skill = new SkillBean();
                    // Drops the trailing "|"; the size check above ensures at least one entry. Two
                    // skills give "{...}|{...}|", which becomes "{...}|{...}".
                    skill.skill_str = skill_str.substring(0, skill_str.length() - 1);
                    mPresenter.addSkill(skill);
                } else {
                    this.bean.skill_str = skill_str.substring(0, skill_str.length() - 1);
                    // Editing reuses the loaded record and passes the token; adding sends a fresh
                    // bean without one.
                    mPresenter.editSkill(token, this.bean);
                }
                break;
            case R.id.txt_right:
                if (this.bean != null)
                    mPresenter.delSkill(token);
                break;
        }
    }

    @Override
    public void addSkillSuccess() {
        ToastUtil.showSuccessMsg("添加成功");
        // Creating a record closes the screen, as deleting does; editing stays open.
        finish();
    }

    @Override
    public void showSkillMsg(SkillBean bean) {
        // Stores the record so later saves edit it and delete becomes possible.
        this.bean = bean;
        List<SkillBean.Skill> list = bean.list;
        skills.clear();
        for (int i = 0; i < list.size(); i++) {
            SkillBean skillBean = new SkillBean();
            // The server's Skill has the fields swapped relative to SkillBean: its skill field is
            // the name and its name field is the level. This matches the JSON written in btn_ok.
            skillBean.name = list.get(i).skill;
            skillBean.skill_master = list.get(i).name;
            skills.add(skillBean);
        }
        tagAdapter.notifyDataChanged();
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

    @Override
    public void errorMsg(String msg) {
        ToastUtil.showErrorMsg(msg);
    }

    @Override
    public void editSuccess() {
        ToastUtil.showSuccessMsg("编辑成功");
    }
    class MyTagAdapter extends TagAdapter<SkillBean> {

        public MyTagAdapter(List<SkillBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int position, SkillBean skillBean) {
            View view = inflater.inflate(R.layout.item_text, parent, false);
            TextView txtTag = view.findViewById(R.id.txt_tag);
            txtTag.setText(skillBean.name);
            TextView txtSkill = view.findViewById(R.id.txt_skill);
            txtSkill.setText(skillBean.skill_master);
            View imgDel = view.findViewById(R.id.img_del);
            imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when this view was built. notifyDataChanged
                    // then rebuilds the tags, so the remaining delete buttons get updated
                    // positions.
                    skills.remove(position);
                    notifyDataChanged();
                }
            });
            return view;
        }
    }
    /**
     * Fetches an article by id and shows its article_msg.content as HTML in descOne.
     */
    private void get(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("article_id", id);
        ProgressSubscriber subscriber = new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // The response object is turned back into JSON text, keeping null fields, so
                // org.json can walk the article_msg.content path.
                GsonBuilder gson = new GsonBuilder();
                gson.serializeNulls();
                JSONObject json = null;
                try {
                    json = new JSONObject(gson.create().toJson(o));
                    descOne.setText(Html.fromHtml(json.getJSONObject("article_msg").getString("content")));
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
        }, this, false, false, "");
        SubjectPost subject = new SubjectPost(subscriber, params);
        HttpManager.getInstance().getArticleMsg(subject);

    }

}
