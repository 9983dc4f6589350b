/*
 * Edits one self-evaluation text. On start it asks the presenter for the stored record, and
 * showCommentMsg then fills the editor and keeps the record in bean. Saving adds a new record
 * while bean is null and edits bean otherwise, and delete is sent only when bean is set. Alongside
 * the editor it drives a tip panel that can take the keyboard's place, switching soft-input modes
 * between ADJUST_RESIZE and ADJUST_NOTHING as the keyboard and panel trade places. The last
 * measured keyboard height is saved under "keyheight" so the panel matches it on the next start. A
 * separate article request fills descOne with HTML tip text.
 */
package com.pridera.jianli.ui.view;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.util.SPUtils;
import com.google.gson.GsonBuilder;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.CommentBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.SelfCommentContract;
import com.pridera.jianli.ui.presenter.SelfCommentPresenter;
import com.pridera.jianli.util.KeyboardLayout;
import com.pridera.jianli.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfCommentActivity extends BaseActivity<SelfCommentPresenter> implements SelfCommentContract.SelfCommentView {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.txt_desc_one)
    TextView descOne;
    @BindView(R.id.btn_ok)
    Button btnOk;
    private LinearLayout mInput;
    private CommentBean bean;
    private KeyboardLayout mKeyboardLayout;
    private View mEmojiView;
    private LinearLayout mEmojiBtn;
    @BindView(R.id.ts)
    LinearLayout ts;
    /**
     * Panel height used until a real keyboard height is loaded or reported; it is assigned to
     * LayoutParams.height, so it is in pixels.
     */
    int mKeyboardHeight = 400;

    @Override
    protected void initEventAndData() {
        txtTitle.setText("自我评价");
        txtRight.setText("删除");
        // The result comes back through showCommentMsg, which sets bean; until then saves are
        // treated as adds.
        mPresenter.getCommentDetail(token);
        // Starting with the keyboard hidden and ADJUST_RESIZE keeps it from opening on entry, and
        // when it does open the layout shrinks instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mKeyboardLayout = findViewById(R.id.keyboard_layout);
        mEmojiView = findViewById(R.id.emoji);
        // Size the tip panel to the last measured keyboard height, if one was saved
        if (!"0".equals(SPUtils.get(this,"keyheight","0").toString())) {
            // The height was stored as a string by initEmojiView, so it is parsed back here; a
            // non-numeric stored value would throw NumberFormatException.
            mKeyboardHeight = Integer.valueOf( SPUtils.get(this,"keyheight","0").toString());
            ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
            layoutParams.height = mKeyboardHeight;
            mEmojiView.setLayoutParams(layoutParams);
        }
        mEmojiBtn = findViewById(R.id.emoji_btn);
        mInput = findViewById(R.id.input);
        disableShowInput(etContent);
        // Focus switches to typing mode: tip bar shown, save button and ts hidden, and the input
        // toggle is clicked in code so the keyboard opens through the same path as a tap. Losing
        // focus hides both the tip bar and the panel.
        etContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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

        // clearFocus at the end also runs the focus listener's else branch, so the tip bar and
        // panel end up hidden either way.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideInput();
                btnOk.setVisibility(View.VISIBLE);
                ts.setVisibility(View.VISIBLE);
                mEmojiView.setVisibility(View.GONE);
                llTip.setVisibility(View.GONE);
                etContent.clearFocus();
            }
        });
        mInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(etContent);
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_sel);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_un);
                // Delayed 250 ms so the panel stays in place while the keyboard opens; after that
                // the panel is removed and resize mode restored.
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
                // Taps while the panel is already visible are ignored, so the selected state only
                // toggles while the panel is hidden.
                if (mEmojiView.getVisibility() == View.VISIBLE) {
                    return;
                }
                descOne.setVisibility(View.VISIBLE);
                ((ImageView) mInput.getChildAt(0)).setImageResource(R.mipmap.keyboard_un);
                ((ImageView) mEmojiBtn.getChildAt(0)).setImageResource(R.mipmap.icon_tip_on);
                mEmojiBtn.setSelected(!mEmojiBtn.isSelected());
                // With the keyboard up, selecting sets ADJUST_NOTHING before hiding the keyboard,
                // so the window keeps its size while the panel fills the freed space. Deselecting
                // hides the keyboard and panel and returns to resize mode.
                if (mKeyboardLayout.isKeyboardActive()) {
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        ((InputMethodManager)
                                v.getContext().getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        mEmojiView.setVisibility(View.VISIBLE);
                    } else {
                        mEmojiView.setVisibility(View.GONE);
                        ((InputMethodManager)
                                v.getContext().getSystemService(INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(mInput.getApplicationWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                } else {
                    // With the keyboard down, the panel is shown either way; only the soft-input
                    // mode follows the selected state.
                    if (mEmojiBtn.isSelected()) {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                    mEmojiView.setVisibility(View.VISIBLE);
                }
            }
        });

        // On opening, a new height is applied and saved. For example, a reported 780 against the
        // default 400 resizes the panel to 780 and stores "780". An open keyboard also closes a
        // selected panel.
        mKeyboardLayout.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(final boolean active, final int keyboardHeight) {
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
     * Applies mKeyboardHeight to the panel and saves it as a string under "keyheight", the key
     * read back in initEventAndData.
     */
    private void initEmojiView() {
        ViewGroup.LayoutParams layoutParams = mEmojiView.getLayoutParams();
        layoutParams.height = mKeyboardHeight;
        SPUtils.put(this,"keyheight",mKeyboardHeight+"");
        mEmojiView.setLayoutParams(layoutParams);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_self_comment;
    }

    @Override
    protected void createPresenter() {
        // Besides building the presenter, this starts the tip article request with a fixed article
        // id.
        mPresenter = new SelfCommentPresenter(this, this);
       get("183");
    }

    // Loads the article content shown as writing tips
    private void get(String articleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("article_id", articleId);
        // onStart, onComplete and onFail are empty, so a failed request leaves descOne unchanged
        // and shows nothing.
        SubjectPost subject = new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onFail(Object r) {

            }

            @Override
            public void onNext(Object result) {
                // The result is turned back into JSON text with Gson so org.json can walk it;
                // serializeNulls keeps null fields as keys. A missing "article_msg" or "content"
                // throws JSONException, which is only printed.
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                try {
                    JSONObject jsonObject = new JSONObject(gsonBuilder.create().toJson(result));
                    descOne.setText(Html.fromHtml(jsonObject.getJSONObject("article_msg").
                            getString("content")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, this, false, false, ""), params);
        HttpManager.getInstance().getArticleMsg(subject);
    }
    @Override
    public void addCommentSuccess() {
        ToastUtil.showSuccessMsg("添加成功");
        // Reloads the record so bean takes the server's copy and later saves edit it.
        mPresenter.getCommentDetail(token);
    }

    @Override
    public void showCommentMsg(CommentBean bean) {
        // Keeping the record switches later saves to edit and enables delete.
        this.bean = bean;
        etContent.setText(bean.content);

    }

    @Override
    public void delSuccess() {
        ToastUtil.showSuccessMsg("删除成功");
        // Leaves the screen once the record is gone, so the editor is never left pointing at a
        // deleted bean.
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

    /**
     * Bound by SelfCommentActivity_ViewBinding through debounced click listeners.
     */
    @OnClick({R.id.txt_back, R.id.txt_right, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_right:
                // Before a record has loaded, the delete tap does nothing.
                if (bean != null)
                    mPresenter.delComment(token);
                break;
            case R.id.btn_ok:
                // Text of only whitespace counts as empty, but the saved content is the untrimmed
                // text.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.showErrorMsg("请先输入自我评价");
                } else {
                    // bean is set only by the reload after a successful add, so a failed add is
                    // added again on the next save.
                    if (bean == null) {
                        // This local shadows the field, so the field stays null after this call.
                        CommentBean bean = new CommentBean();
                        bean.content = etContent.getText().toString();
                        mPresenter.addComment(bean);
                    } else {
                        bean.content = etContent.getText().toString();
                        // The loaded bean is changed in place and sent with the token, so its
                        // other fields go back as they were loaded.
                        mPresenter.editComment(token,bean);
                    }
                }

                break;
        }
    }
}
