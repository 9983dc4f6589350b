/*
 * Builds the home tab of the app and sends the user to other screens. initView inflates the
 * layout, binds the four text views through Butter Knife to onViewClicked, wires two more rows
 * that set the shared Config.id before opening the question screen, and then requests the user's
 * free count from the server. onResume may hide the third text, depending on a stored flag.
 * onDestroyView releases the bindings made in initView.
 */
package com.pridera.jianli.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.mvpbase.BaseFragment;
import com.common.net.util.JSONUtils;
import com.common.util.SPUtils;
import com.common.util.StartActivityUtil;
import com.common.wx.HttpUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pridera.jianli.Config;
import com.pridera.jianli.Constant;
import com.pridera.jianli.R;
import com.pridera.jianli.ResumeApplication;
import com.pridera.jianli.ui.view.BanShenDemoActivity;
import com.pridera.jianli.ui.view.QuestionActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexFragment extends BaseFragment {
    private ImageView currentImg;
    private View view;
    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView, so initView must run
     * before the view is destroyed.
     */
    private Unbinder unbinder;
    private RelativeLayout rlType;
    @Override
    public void initPresenter() {

    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept in a field because onResume later looks up txt_three in it.
        view = inflater.inflate(R.layout.fragment_index2,null,false);
        unbinder = ButterKnife.bind(this,view);
        view.findViewById(R.id.ll_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Config.id is a static value shared with other classes, written here before the
                // launch so that it is already set when the question screen starts.
                Config.id=56;
                StartActivityUtil.startActivity(mContext,QuestionActivity.class);
            }
        });
        view.findViewById(R.id.ll_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.id=55;
                StartActivityUtil.startActivity(mContext,QuestionActivity.class);
            }
        });
        // Calls the private no-argument initView, which has an empty body, so only getFreeTimes
        // does work here.
        initView();
        getFreeTimes();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored flag defaults to "1", so the text is hidden only when "0" was saved; a later
        // return to "1" does not make it visible again within the same view.
        if ("0".equals(SPUtils.get(getContext(), Constant.SHOW_PIC2, "1").toString())) {
            view.findViewById(R.id.txt_three).setVisibility(View.GONE);
        }
    }

    private void initView() {
    }
    /**
     * Posts an empty request and, on success, stores the server's free count in the static
     * Config.downFreeCount; a failed request leaves the previous value untouched.
     */
    private void getFreeTimes() {

        RequestParams params = new RequestParams();
        HttpUtils.post(Config.url("http://api.example//app.php?c=User&a=getFreeTimes")
                , params, new TextHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {


                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        Log.d("getwebview",""+responseString);
                        JSONUtils.getAsJsonObject(responseString);
                        String string =new String(responseString);



                        try {
                            JSONObject jsonObject1=new JSONObject(string);
                            int code= (int) jsonObject1.get("code");
                            String msg= (String) jsonObject1.get("msg");
                            // getString returns data as text whether the server sends a nested
                            // object or a string, so both are parsed again here; for data
                            // {"times":3} the text "3" becomes downFreeCount 3.
                            JSONObject dataobject=new JSONObject(jsonObject1.getString("data"));
                            Config.downFreeCount = Integer.valueOf(dataobject.getString("times"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the Butter Knife bindings made in initView, so the fragment's bound fields do
        // not keep views alive once they are gone.
        unbinder.unbind();
    }

    @OnClick({R.id.txt_one, R.id.txt_two,R.id.txt_three,R.id.txt_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_one:
                StartActivityUtil.startActivity(getContext(),MyActivity.class);
                break;
            case R.id.txt_two:
                // A null or empty truename shows a short toast and keeps the user on this screen;
                // any other value opens IndexActivity.
                if (ResumeApplication.getUserInfoBean().truename ==null || "".equals(ResumeApplication.getUserInfoBean().truename)) {
                    Toast.makeText(getActivity(), "请先编辑用户资料", Toast.LENGTH_SHORT).show();
                } else {
                    StartActivityUtil.startActivity(getContext(),IndexActivity.class);

                }
                break;
            case R.id.txt_three:
                StartActivityUtil.startActivity(getContext(),HelpActivity.class);
                break;
            case R.id.txt_four:
                StartActivityUtil.startActivity(getContext(),BanShenDemoActivity.class);
                break;
            default:
                break;
        }
    }
}
