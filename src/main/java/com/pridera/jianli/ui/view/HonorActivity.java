/*
 * Runs the honor-list screen: existing entries load as tags into a TagFlowLayout, names typed in
 * the text field are added as tags, each tag's delete icon removes it, and the save button sends
 * the whole list as one string through the presenter, either adding a record or editing the loaded
 * one. The mutable list skills is shared by the adapter and the click handlers. Presenter
 * callbacks (showHonorMsg, the success methods, errorMsg) write back into that list or end the
 * screen. Alongside this it swaps the soft keyboard with a tip panel (mEmojiView) whose height
 * follows the last measured keyboard height, persisted under "keyheight", and fills descOne with
 * HTML fetched by get.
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

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.cretin.www.clearedittext.view.ClearEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.HonorBean;
import com.pridera.jianli.bean.SkillBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.HonorContract;
import com.pridera.jianli.ui.presenter.HonorPresenter;
import com.pridera.jianli.util.KeyboardLayout;
import com.pridera.jianli.util.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import top.limuyang2.customldialog.BottomTextListDialog;

public class HonorActivity extends BaseActivity<HonorPresenter> implements HonorContract.HonorView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.et_skill_name)
    ClearEditText etSkillName;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.fl_skill)
    TagFlowLayout flSkill;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.txt_desc_one)
    TextView descOne;
    @BindView(R.id.ts)
    LinearLayout ts;
    private MyTagAdapter tagAdapter;
    /**
     * Backing data for tagAdapter. It is only mutated in place (add, remove, clear and refill),
     * never reassigned, so the list passed to MyTagAdapter stays the one edited.
     */
    private List<SkillBean> skills = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Set only by showHonorMsg. While null, save takes the add path and delete does nothing.
     */
    private HonorBean bean;
    BottomTextListDialog skillDialog;




    private KeyboardLayout mKeyboardLayout;
    private View mEmojiView;
    private LinearLayout mEmojiBtn;
    private LinearLayout mInput;

    /**
     * Fallback panel height until a stored or reported keyboard height replaces it.
     */
    int mKeyboardHeight = 400;

    @Override
    protected void initEventAndData() {


        txtTitle.setText("荣誉奖项");
        txtRight.setText("删除");
        txtRight.setVisibility(View.VISIBLE);

        inflater = LayoutInflater.from(this);
        tagAdapter = new MyTagAdapter(skills);
        flSkill.setAdapter(tagAdapter);
        mPresenter.getHonorDetail(token);



        // Keeps the keyboard closed on entry and lets the window resize when it opens. The panel
        // handlers below switch to ADJUST_NOTHING and back.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mKeyboardLayout = findViewById(R.id.keyboard_layout);
        mEmojiView = findViewById(R.id.emoji);

        // SPUtils returns the default "0" when nothing is stored, so the panel keeps its layout
        // height. A value written by initEmojiView, e.g. "812", is parsed back to 812 px here.
        if (!"0".equals(SPUtils.get(this, "keyheight", "0").toString())) {
            mKeyboardHeight = Integer.valueOf(SPUtils.get(this, "keyheight", "0").toString());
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
                // Gaining focus enters edit mode. The save button and ts are hidden, the panel is
                // deselected, and performClick on mInput reuses the keyboard-opening handler.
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


        // Leaves edit mode. clearFocus also triggers the lost-focus branch above, which hides the
        // tip and panel again.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

                // The panel stays as it is for 250 ms after the keyboard is requested. It is then
                // hidden, and ADJUST_RESIZE replaces any ADJUST_NOTHING set by the panel button.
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

        mEmojiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the panel is already showing is ignored, so this button only opens
                // the panel and never closes it.
                if (mEmojiView.getVisibility() == View.VISIBLE) return;
                descOne.setVisibility(View.VISIBLE);
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_un);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_on);

                mEmojiBtn.setSelected(!mEmojiBtn.isSelected());
                if (mKeyboardLayout.isKeyboardActive()) { //说明键盘弹起, 直接隐藏键盘

                    if (mEmojiBtn.isSelected()) {
                        // The mode changes to ADJUST_NOTHING before the keyboard is hidden, so the
                        // window keeps its height as the keyboard goes and the panel takes its
                        // space.
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        mEmojiView.setVisibility(View.VISIBLE);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    // With no keyboard up, the mode is set by the toggled state and the panel is
                    // shown either way.
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    mEmojiView.setVisibility(View.VISIBLE);
                }
            }
        });

        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean active, int keyboardHeight) {
                // Each keyboard opening with a new height resizes and persists the panel. For
                // example, a report of 812 against 400 calls initEmojiView with 812. An open panel
                // is closed so the keyboard and panel never show together.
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


    }
    /**
     * Applies mKeyboardHeight to the panel and stores it as a decimal string, the form the startup
     * read in initEventAndData parses.
     */
    private void initEmojiView() {
        ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        SPUtils.put(this, "keyheight", "" + mKeyboardHeight);

        mEmojiView.setLayoutParams(layoutParams);

    }

    @Override
    protected void createPresenter() {
        this.mPresenter = new HonorPresenter(this, this);
        get("16");

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_honorl;
    }


    @OnClick({R.id.btn_ok, R.id.txt_skill, R.id.txt_back, R.id.txt_right, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The size check ensures the loop emits at least one "}|", so the substring below
                // always has a trailing "|" to drop.
                if (skills.size() <= 0) {
                    ToastUtil.showErrorMsg("请先添加荣誉");
                    return;
                }
                String json = "";
                // Each tag becomes {"type":…,"name":…} joined by "|". For tags A and B with the
                // fixed label L, the string is {"type":"L","name":"A"}|{"type":"L","name":"B"}.
                for (int i = 0; i < skills.size(); i++) {
                    json += "{";
                    json += "\"type\":" + "\"" + skills.get(i).skill_master + "\",";
                    json += "\"name\":" + "\"" + skills.get(i).name + "\"";
                    json += "}|";
                }
                // A null bean means no detail was received, so a new record is added. Otherwise
                // the loaded record is edited with the token. The new record stays local, so a
                // failed add is added again on the next save.
                if (bean == null) {
                    HonorBean bean = new HonorBean();
                    bean.honor_str = json.substring(0, json.length() - 1);
                    mPresenter.addHonor(bean);
                } else {
                    bean.honor_str = json.substring(0, json.length() - 1);
                    mPresenter.editHonor(token, bean);
                }
                break;
            case R.id.img_add:
                // Whitespace-only input is rejected, but the untrimmed text is what gets stored.
                if (TextUtils.isEmpty(etSkillName.getText().toString().trim())) {
                    ToastUtil.showErrorMsg("请输入荣誉名称");
                    return;
                }
                SkillBean bean = new SkillBean();
                bean.name = etSkillName.getText().toString();
                bean.skill_master = "默认";
                skills.add(bean);

                // The field is emptied so the next name starts fresh, and the adapter redraws all
                // tags.
                etSkillName.setText("");
                tagAdapter.notifyDataChanged();
                break;
            case R.id.txt_skill:
                // the dialog is never created in this screen
                if (skillDialog != null) {
                    skillDialog.show();
                }
                break;
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_right:
                // Deletion needs a loaded record and addresses it by token. Without one the button
                // does nothing.
                if (this.bean != null) {
                    mPresenter.delHonor(token);
                }

                break;
        }
    }

    /**
     * Adding closes the screen, editing keeps it open, and deleting closes it.
     */
    @Override
    public void addHonorSuccess() {
        ToastUtil.showSuccessMsg("添加成功");
        finish();
    }


    @Override
    public void showHonorMsg(HonorBean bean) {
        this.bean = bean;
        // Only each entry's name is copied. skill_master is reset to the fixed label, so saving
        // writes that label as every type.
        List<HonorBean.Honor> list = bean.list;
        skills.clear();
        for (int i = 0; i < list.size(); i++) {
            SkillBean skillBean = new SkillBean();
            skillBean.name = list.get(i).name;
            skillBean.skill_master = "默认";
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
    public void errorMsg(String msg) {
        ToastUtil.showErrorMsg(msg);
    }

    @Override
    public void editSuccess() {
        ToastUtil.showSuccessMsg("编辑成功");
    }

    /**
     * Empty, so the presenter's progress calls show no indicator on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * Renders each SkillBean as an item_text view showing name and skill_master.
     */
    class MyTagAdapter extends TagAdapter {

        public MyTagAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int position, Object o) {
            SkillBean data = (SkillBean) o;
            View view = inflater.inflate(R.layout.item_text, parent, false);
            TextView txtTag = view.findViewById(R.id.txt_tag);
            txtTag.setText(data.name);
            TextView txtSkill = view.findViewById(R.id.txt_skill);
            txtSkill.setText(data.skill_master);
            View imgDel = view.findViewById(R.id.img_del);
            // position is fixed when the view is built. notifyDataChanged redraws every tag, so
            // later indices are rebound: deleting B from [A,B,C] removes index 1, and C is redrawn
            // at 1.
            imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    skills.remove(position);
                    notifyDataChanged();
                }
            });
            return view;
        }

    }


    private void get(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("article_id", id);
        // The response is turned back into JSON with Gson, nulls kept, so org.json can read
        // article_msg.content and render it as HTML.
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber<Object>(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                try {
                    JSONObject object = new JSONObject(gson.toJson(o));
                    descOne.setText(Html.fromHtml(object.getJSONObject("article_msg").getString("content")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFail(Object o) {

            }

            @Override
            public void onComplete() {

            }
        }, this, false, false, ""), map);
        HttpManager.getInstance().getArticleMsg(subjectPost);
    }


}
