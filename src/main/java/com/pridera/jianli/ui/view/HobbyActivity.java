/*
 * Edits the user's hobby list as tags. On start it asks the presenter for the saved record, splits
 * its comma-joined string into entries, and shows them in a flow layout whose adapter reads the
 * shared hobbyBeans list. Names typed in the text field are added locally; saving joins every
 * entry with commas and either creates a record or edits the loaded one, and the presenter answers
 * through the view callbacks. The rest switches between the soft keyboard and a tip panel of the
 * same height, storing the measured keyboard height in preferences so the panel is sized before
 * the keyboard first opens.
 */
package com.pridera.jianli.ui.view;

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
import com.google.gson.GsonBuilder;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.HobbyBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.HobbyContract;
import com.pridera.jianli.ui.presenter.HobbyPresenter;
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

public class HobbyActivity extends BaseActivity<HobbyPresenter> implements HobbyContract.HobbyView{

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.et_hobby_name)
    ClearEditText etHobbyName;
    /**
     * Backing list shared with tagAdapter; each entry holds one tag name in content, and every
     * change must be followed by notifyDataChanged to redraw the tags.
     */
    private List<HobbyBean> hobbyBeans = new ArrayList<>();
    private LayoutInflater inflater;
    private MyTagAdapter tagAdapter;
    @BindView(R.id.fl_hobby)
    TagFlowLayout flHobby;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Record loaded from the server; while it is null, saving creates a new record and the delete
     * button does nothing.
     */
    private HobbyBean bean;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.txt_desc_one)
    TextView descOne;
    @BindView(R.id.ts)
    LinearLayout ts;
    private LinearLayout mInput;
    private LinearLayout mEmojiBtn;
    // 表情键盘，输入键盘所占的高度一样
    int mKeyboardHeight = 400;
    private View mEmojiView;
    private KeyboardLayout mKeyboardLayout;

    @Override
    protected void initEventAndData() {
        txtTitle.setText("兴趣爱好");
        txtRight.setText("删除");
        txtRight.setVisibility(View.VISIBLE);
        inflater = LayoutInflater.from(this);
        tagAdapter = new MyTagAdapter(hobbyBeans);
        flHobby.setAdapter(tagAdapter);
        // The reply arrives in showHobbyMsg, which replaces any tags already in the list.
        mPresenter.getHobbyDetail(token);

        // Keeps the keyboard closed when the screen opens and lets the window resize around it
        // when it does open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mKeyboardLayout = findViewById(R.id.keyboard_layout);
        mEmojiView = findViewById(R.id.emoji);
        // 初始化键盘高度，假如已经存储了键盘高度，则可以不用到该页面便可显示出来键盘的高度
        if (!"0".equals(SPUtils.get(this,"keyheight","0").toString())){
            // The stored value is the string written by initEmojiView, so "612" gives a 612 px
            // panel; "0" is the default when nothing is stored.
            mKeyboardHeight = Integer.valueOf(SPUtils.get(this,"keyheight","0").toString());
            ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
            layoutParams.height = mKeyboardHeight;
            mEmojiView.setLayoutParams(layoutParams);
        }
        mEmojiBtn = findViewById(R.id.emoji_btn);
        mInput = findViewById(R.id.input);
        disableShowInput(etHobbyName);
        etHobbyName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the tip bar, hides the save button and tips section, and
                // clicks the keyboard tab so the keyboard opens with its icon selected; losing
                // focus hides the tip bar and panel.
                if (hasFocus){
                    llTip.setVisibility(View.VISIBLE);

                    btnOk.setVisibility(View.GONE);
                    ts.setVisibility(View.GONE);
                    mEmojiBtn.setSelected(false);
                    mInput.performClick();
                }else {
                    llTip.setVisibility(View.GONE);
                    mEmojiView.setVisibility(View.GONE);
                }
            }
        });

        // Puts back the save layout; clearing focus last makes the focus listener re-hide the tip
        // bar and panel, which are already hidden.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                btnOk.setVisibility(View.VISIBLE);
                ts.setVisibility(View.VISIBLE);
                mEmojiView.setVisibility(View.GONE);
                llTip.setVisibility(View.GONE);
                etHobbyName.clearFocus();
            }
        });

        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(etHobbyName);
                ((ImageView)mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_sel);
                ((ImageView)mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_un);
                // The panel is hidden and resize mode restored 250 ms after the keyboard is
                // requested, so until then the panel still holds the space.
                mKeyboardLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mEmojiBtn.setSelected(false);
                        mEmojiView.setVisibility(View.GONE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                },250);
            }
        });

        mEmojiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while the panel is showing does nothing; the panel closes only through
                // the keyboard tab, the ok button, focus loss or the keyboard opening.
                if (mEmojiView.getVisibility() == View.VISIBLE){

                }else {
                    descOne.setVisibility(View.VISIBLE);
                    ((ImageView)mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_un);
                    ((ImageView)mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_on);
                    // The selection flips on each click that passes the visibility check, and the
                    // branches below read the new state.
                    mEmojiBtn.setSelected(!mEmojiBtn.isSelected());
                    if (mKeyboardLayout.isKeyboardActive()){
                        // 打开了键盘
                        if (mEmojiBtn.isSelected()){
                            // 表情打开
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                            // With ADJUST_NOTHING set first, the window does not resize as the
                            // keyboard hides, so the panel shown next fills the space it left.
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0); 	// 强制隐藏键盘

                            mEmojiView.setVisibility(View.VISIBLE);
                        }else {
                            // 表情关闭
                            mEmojiView.setVisibility(View.GONE);
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0); 	// 强制隐藏键盘
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }
                    }else {
                        // 隐藏了键盘
                        if (mEmojiBtn.isSelected()){
                            // 表情打开
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        }else {
                            // 表情关闭
                            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                        }
                        // With the keyboard closed, the panel is shown whichever way the selection
                        // went.
                        mEmojiView.setVisibility(View.VISIBLE);
                    }
                }


            }
        });

        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean active, int h) {
                // On each keyboard open, a new height is copied to the panel and stored, and a
                // selected panel is closed and deselected so the two never show together.
                if (active){
                    // 更新表情键盘的高度
                    if (mKeyboardHeight != h){
                        mKeyboardHeight = h;
                        initEmojiView();
                    }
                    if (mEmojiBtn.isSelected()){
                        mEmojiView.setVisibility(View.GONE);
                        mEmojiBtn.setSelected(false);
                    }
                }
            }
        });
    }

    /**
     * Applies mKeyboardHeight to the panel and saves it under "keyheight" as a string, which the
     * start-up code reads back; a 700 px keyboard stores "700".
     */
    private void initEmojiView(){
        ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        SPUtils.put(this,"keyheight",""+mKeyboardHeight);
        mEmojiView.setLayoutParams(layoutParams);
    }


    @Override
    protected void createPresenter() {
        // Also fetches article "49", whose content becomes the tip text.
        mPresenter = new HobbyPresenter(this,this);
        get("49");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hobby;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @OnClick({R.id.txt_right, R.id.btn_ok,R.id.txt_back,R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            // Delete needs a loaded record; with none the tap is ignored.
            case R.id.txt_right:
                if (this.bean != null){
                    mPresenter.delHobby(token);
                }

                break;
            case R.id.img_add:
                // Empty text shows an error; otherwise the name becomes a new tag and the field
                // clears. Duplicates are not checked, so the same name can be added twice.
                if (TextUtils.isEmpty(etHobbyName.getText().toString())){
                    ToastUtil.showErrorMsg("请输入兴趣名称");
                    return;
                }
                HobbyBean bean = new HobbyBean();
                bean.content = etHobbyName.getText().toString();
                hobbyBeans.add(bean);
                etHobbyName.setText("");
                tagAdapter.notifyDataChanged();
                break;
            case R.id.btn_ok:
                if (hobbyBeans.size() <= 0){
                    ToastUtil.showErrorMsg("请先添加兴趣爱好");
                    return;
                }
                String str = "";
                // Tags "a" and "b" give "a,b,", and the substring below drops the last comma to
                // make "a,b". A name with a comma in it comes back as two tags when showHobbyMsg
                // splits it.
                for (int i = 0; i < hobbyBeans.size(); i++){
                    str = str + hobbyBeans.get(i).content + ",";
                }
                // No loaded record means create (add ends the screen); otherwise edit with the
                // token (the screen stays open). The new record stays local, so a failed add is
                // added again on the next save.
                if (this.bean == null){

                    HobbyBean hobby = new HobbyBean();
                    hobby.hobby_str = str.substring(0,str.length()-1);

                    mPresenter.addHobby(hobby);
                }else {
                    this.bean.hobby_str = str.substring(0,str.length()-1);
                    mPresenter.editHobby(token,this.bean);
                }

                break;
        }
    }

    @Override
    public void addHobbySuccess() {
        ToastUtil.showSuccessMsg("添加成功");
        finish();
    }

    @Override
    public void showHobbyMsg(HobbyBean hobbyBean) {
        this.bean = hobbyBean;
        String[] split = hobbyBean.hobby_str.split(",");
        hobbyBeans.clear();
        for (int i = 0; i < split.length; i++){
            HobbyBean hobby = new HobbyBean();
            hobby.content = split[i];
            hobbyBeans.add(hobby);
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

    class MyTagAdapter extends TagAdapter<HobbyBean> {

        public MyTagAdapter(List<HobbyBean> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, final int position, HobbyBean hobbyBean) {
            View view = inflater.inflate(R.layout.item_text, parent, false);
            TextView txt = view.findViewById(R.id.txt_tag);
            txt.setText(hobbyBean.content);
            view.findViewById(R.id.txt_skill).setVisibility(View.GONE);
            view.findViewById(R.id.img_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hobbyBeans.remove(position);
                    notifyDataChanged();
                }
            });
            return view;
        }
    }

    /**
     * Posts article_id to the article endpoint. onNext turns the response back into JSON with
     * Gson, keeping nulls, and renders article_msg.content as HTML in descOne; a missing key is
     * only printed, leaving the text unchanged. The fail callback is empty, so a failed request
     * shows nothing.
     */
    private void get(String id) {
        Map<String,Object> map = new HashMap<>();
        map.put("article_id",id);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(Object o) {

            }

            @Override
            public void onNext(Object o) {
                JSONObject jsonObject = null;
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                try {
                    jsonObject = new JSONObject(builder.create().toJson(o));
                    descOne.setText(Html.fromHtml(jsonObject.getJSONObject("article_msg").getString("content")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },this,false,false,""),map);
        HttpManager.getInstance().getArticleMsg(subjectPost);
    }
}
