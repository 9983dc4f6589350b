/*
 * Shows a resume preview, lets the user recolour it and requests a PDF of it. On start,
 * initEventAndData reads the template index and starting colour from the Intent, loads the preview
 * into a WebView through jlShow, builds a colour picker from a colour list fetched from the
 * server, and reads the free and used download counts into static Config fields. The download
 * button compares those two counts, then either shows a top-up dialog or calls htmlToPdf; on
 * success the presenter's getDownTimes callback downloads the file named by pdfUrl. A second path,
 * showAllUserInfo and initView, builds the same resume as native views from an AllUserInfoBean.
 * colorSelect keeps the chosen colour as plain hex, while colors, temoColors and colorStr keep it
 * with '#' written as "%23" for use inside a URL.
 */
package com.pridera.jianli.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.dialog.ZDYDialog;
import com.common.glide.GlideUtils;
import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.common.util.LogUtil;
import com.common.util.SPUtils;
import com.common.util.StartActivityUtil;
import com.common.util.ToastUtil;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pridera.jianli.Config;
import com.pridera.jianli.Constant;
import com.pridera.jianli.R;
import com.pridera.jianli.ResumeApplication;
import com.pridera.jianli.adapter.MyPageSkillAdapter2;
import com.pridera.jianli.adapter.ResumeTwoEducationAdapter;
import com.pridera.jianli.adapter.ResumeFiveProjectAdapter;
import com.pridera.jianli.adapter.ResumeSchoolAdapter;
import com.pridera.jianli.adapter.ResumeWorkAdapter;
import com.pridera.jianli.bean.AllUserInfoBean;
import com.pridera.jianli.bean.ColorBean;
import com.pridera.jianli.bean.HonorBean;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.ResumeContract;
import com.pridera.jianli.ui.presenter.ResumePresenter;
import com.pridera.jianli.util.HttpUtils;
import com.pridera.jianli.util.TextViewBorder;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResumeOneActivity extends BaseActivity<ResumePresenter> implements ResumeContract.ResumeView {


    /**
     * Shows the server-rendered resume page that jlShow loads by URL.
     */
    @BindView(R.id.webviews)
    WebView webviews;
    /**
     * Horizontal scroller that holds gridView; setGridView makes the grid one row wide enough to
     * need it.
     */
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.grid)
    GridView gridView;
    /**
     * Container of the native resume layout; initView stretches its height to a whole number of
     * pages.
     */
    @BindView(R.id.view_pdf)
    LinearLayout viewPdf;
    /**
     * Cleared on each initView run before the section views are rebuilt.
     */
    private List<Integer> ints = new ArrayList<>();
    private List<Integer> prints = new ArrayList<>();
    /**
     * Set from a posted Runnable once the education title has been measured, so it stays 0 until
     * that first layout pass finishes.
     */
    private int eduTitleHeight = 0;
    /**
     * Resume data from the presenter; initView reads it without null checks, so showAllUserInfo
     * must store it before initView runs.
     */
    private AllUserInfoBean bean;

    private TextView hobbyTxt;
    private TextView comment;

    /**
     * Template type sent as "type" to the server; initEventAndData replaces this default with the
     * "curIndex" Intent extra.
     */
    private String curIndex = "1";
    /**
     * Chosen colour in plain form, for example "#2D3844"; htmlToPdf posts this form and jlShow
     * posts it as "color".
     */
    private String colorSelect = "";
    /**
     * Chosen colour with '#' written as "%23", for example "%232D3844", so it can go straight into
     * the WebView query string, where a bare '#' would start a URL fragment.
     */
    private String colors = "";
    /**
     * Server path of the last generated PDF, set by htmlToPdf whatever the response code;
     * getDownTimes appends it to the server base URL.
     */
    private String pdfUrl = "";


    /**
     * Reassigned on every GridViewAdapter.getView call, so it always refers to the swatch view
     * inflated most recently, not necessarily the one the user tapped.
     */
    TextViewBorder colorSwatch;
    /**
     * "typeId" Intent extra, sent as s_id by addSpecialityLog.
     */
    String typeID;


    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_job)
    TextView txtJob;
    @BindView(R.id.txt_honor)
    TextView txtHonor;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_info2)
    LinearLayout llInfo2;


    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.sc_root)
    ScrollView scRoot;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.web_scrollview)
    ScrollView web_scrollview;
    @BindView(R.id.txt_cover_name)
    TextView txtCoverName;
    @BindView(R.id.txt_cover_phone)
    TextView txtCoverPhone;
    @BindView(R.id.txt_cover_job)
    TextView txtCoverJob;


    /**
     * Layout resource that holds every view id bound in this class.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_create_pdf_one;
    }


    private ResumeSchoolAdapter schoolAdapter;
    private ResumeTwoEducationAdapter educationAdapter;
    private ResumeWorkAdapter workAdapter;
    private ResumeFiveProjectAdapter projectAdapter;
    private RecyclerView recyclerView;

    RelativeLayout itmel;

    /**
     * Preview setup: the WebView needs JavaScript and DOM storage enabled, and wide-viewport plus
     * overview mode scale the page down to the screen width. The starting colour defaults to
     * "#2D3844" when there is no "color" extra. It is kept both plain and %23-encoded before the
     * first jlShow call. After that, the colour list and the download counts are requested; all
     * three requests run at the same time.
     */
    @RequiresApi(api = 7)
    @Override
    protected void initEventAndData() {
        txtTitle.setText("简历预览");
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("下载");
        //显示封面
        if ("1".equals(SPUtils.get(this, Constant.SHOW_COVER, "0"))) {
            findViewById(R.id.rl_cover).setVisibility(View.VISIBLE);
        }

        typeID = getIntent().getStringExtra("typeId");
        WebSettings settings = webviews.getSettings();
        //允许客户端执行Js脚本
        settings.setJavaScriptEnabled(true);
        //设置加载进来的页面自适应手机屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //启用DOM存储
        settings.setDomStorageEnabled(true);

        curIndex = getIntent().getStringExtra("curIndex");
        colors = getIntent().hasExtra("color") ? getIntent().getStringExtra("color") : "#2D3844";
        colorSelect = colors;

        // Seeds temoColors with the encoded starting colour. chooseColor stays "" until a grid
        // tap, so getView's tick test fails and no swatch shows a tick at first.
        temoColors = colors.replace("#", "%23");
        jlShow(curIndex, colorSelect, temoColors);

        //颜色选择列表
        colorBeansList = new ArrayList<>();
        getColorList();

        getFreeTimes();

    }

    /**
     * The activity acts as both the context and the ResumeView that receives the presenter's
     * callbacks.
     */
    @Override
    protected void createPresenter() {
        mPresenter = new ResumePresenter(this, this);
    }


    /**
     * Handles the back button, both download buttons and five fixed colour buttons. Each colour
     * button sets the plain and encoded forms of one colour as a pair and reloads the preview.
     * These buttons leave temoColors, chooseColor and index unchanged, so they do not move the
     * tick in the colour grid.
     */
    @OnClick({R.id.txt_back, R.id.txt_right,R.id.btn_down, R.id.view_one, R.id.view_two, R.id.view_three, R.id.view_four, R.id.view_five})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
            case R.id.txt_right:
            case R.id.btn_down:
                // Downloads are blocked once the used count reaches the free allowance. For
                // example, with downFreeCount 3 and downCount 3, the dialog offering the VIP
                // purchase screen is shown and no request is sent. Both values are whatever
                // getFreeTimes and getTimes last stored in Config.
                if (Config.downCount >= Config.downFreeCount) {
                    zdyDialog = new ZDYDialog(this, "温馨提示", "您当前免费生成简历次数已用完，充值会员后可享有无限次下载", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zdyDialog.dismiss();
                        }
                    }, "去充值", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            zdyDialog.dismiss();
                            StartActivityUtil.startActivity(mContext, BuyVipActivity.class);
                        }
                    });
                    zdyDialog.show();
                    return;
                }
                // The loading dialog opened here is closed by htmlToPdf's callbacks, on success,
                // on failure or on a JSON parse error.
                loadingDialog.show();
                htmlToPdf();
                break;
            case R.id.view_one:
                colors = "%232D3844";
                colorSelect = "#2D3844";
                jlShow(curIndex, colorSelect,colors);
                break;
            case R.id.view_two:
                colors = "%23BD2130";
                colorSelect = "#BD2130";
                jlShow(curIndex, colorSelect,colors);
                break;
            case R.id.view_three:
                colors = "%230E79FD";
                colorSelect = "#0E79FD";
                jlShow(curIndex, colorSelect,colors);
                break;
            case R.id.view_four:
                colors = "%234D7181";
                colorSelect = "#4D7181";
                jlShow(curIndex, colorSelect,colors);
                break;
            case R.id.view_five:
                colors = "%234CAF50";
                colorSelect = "#4CAF50";
                jlShow(curIndex, colorSelect,colors);
                break;
        }
    }

    /**
     * Filled once by getColorList; GridViewAdapter and the grid click handler both index into this
     * same list.
     */
    List<ColorBean> colorBeansList;
    String colorStr = "";
    String temoColors = "";
    /**
     * Encoded form of the colour last tapped in the grid; getView shows the tick only while this
     * equals temoColors.
     */
    private String chooseColor = "";

    /**
     * Adapter for the colour picker grid. Each cell is a TextViewBorder filled with the entry's
     * colour; a white tick is drawn only on the cell at index, and only while the last grid choice
     * is still the current colour.
     */
    public class GridViewAdapter extends BaseAdapter {

        Context context;
        List<ColorBean> list;

        public GridViewAdapter(Context context, List<ColorBean> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Inflates a new view for every call and ignores convertView, so each
            // notifyDataSetChanged redraws every swatch from scratch. This also writes the new
            // view into the shared colorSwatch field.
            convertView = LayoutInflater.from(context).inflate(R.layout.color_list_item, null);
            colorSwatch = convertView.findViewById(R.id.view_one);
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" strings; it is called outside the
            // try block, so a malformed colour string from the server throws here.
            int color = Color.parseColor(colorBeansList.get(position).getColor());
            colorSwatch.setBackgroundColor(color);
            try {
                if (index == position && chooseColor.equals(temoColors)) {
                    colorSwatch.setText("✔");
                    colorSwatch.setTextColor(getResources().getColor(R.color.white));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Position of the last grid cell the user tapped; it starts at 0 and getView compares it with
     * each cell position.
     */
    int index;

    /**
     * Posts an empty body with the session token as a "token" header. On code 0 it parses the
     * "data" string as a JSON object, converts each entry of its "colorList" array to a ColorBean
     * with Gson and appends it to colorBeansList, then builds the grid. Because it appends,
     * calling it a second time would duplicate every colour. For any other code it shows the
     * server's "msg"; a parse error is only printed.
     */
    private void getColorList() {
        try {
            RequestParams params = new RequestParams();
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("token", token);
            client.post(Config.url("http://resume-api.example//app.php?c=SpecialityTemplate&a=getColorList"), params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ToastUtil.getInstance().showErrorMsg(responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    LogUtil.e("backdata", responseString);
                    try {
                        JSONObject obj = new JSONObject(responseString);
                        if (obj.getInt("code") == 0) {
                            JSONObject datas = new JSONObject(obj.getString("data"));
                            JSONArray colorList = datas.getJSONArray("colorList");
                            for (int i = 0; i < colorList.length(); i++) {
                                JSONObject object = colorList.getJSONObject(i);
                                ColorBean bean = new Gson().fromJson(object.toString(), ColorBean.class);
                                colorBeansList.add(bean);
                            }
                            setGridView();
                        } else {
                            ToastUtil.getInstance().showErrorMsg(obj.getString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e("backdata", e.toString());
        }
    }

    /**
     * Sizes the grid to a single row: one column per colour, grid width size × 110 dp, column
     * width 100 dp minus 50 px. For example, at density 3.0 with 5 colours, the grid is 1650 px
     * wide and each column is 250 px.
     */
    private void setGridView() {
        int size = colorBeansList.size();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //得到手机（像素比例）
        float density = dm.density;
        int itemWidth = (int) (100 * density);
        Log.d("HHHH", "" + itemWidth);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (size * 110 * density), LinearLayout.LayoutParams.FILL_PARENT);
        gridView.setLayoutParams(params);
        gridView.setColumnWidth(itemWidth - 50);
        gridView.setNumColumns(size);
        final GridViewAdapter adapter = new GridViewAdapter(getApplicationContext(), colorBeansList);
        gridView.setAdapter(adapter);
        // A tap stores the plain hex in colorSelect and the %23 form in colorStr, chooseColor and
        // temoColors, so that getView's tick test holds for the tapped position. The tap then
        // redraws the grid and reloads the preview in the new colour.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String hex = colorBeansList.get(position).getColor();
                String color = hex.replace("#", "%23");
                colorSelect = hex;
                colorStr = color;
                chooseColor = color;
                temoColors = colorStr;
                colorSwatch.setBackgroundColor(getResources().getColor(R.color.red));
                index = position;
                adapter.notifyDataSetChanged();
                jlShow(curIndex, colorSelect, colorStr);
            }
        });
    }

    /**
     * Posts the preview settings first, and only after the POST succeeds points the WebView at the
     * same endpoint as a GET URL; the POST response body is not read. The `color` argument is
     * plain hex for the POST, while `colors` must already be %23-encoded for the URL. The cover
     * flag defaults to "1" and the photo flag to "0" when nothing is stored.
     */
    private void jlShow(final String index, String color, final String colors) {
        loadingDialog.show();
        RequestParams param = new RequestParams();
        final String showCover = SPUtils.get(ResumeOneActivity.this, Constant.PDF_SHOW_COVER, "1").toString();
        final String showPic = SPUtils.get(ResumeOneActivity.this, Constant.PDF_SHOW_PIC, "0").toString();
        param.put("token", token);
        param.put("type", index);
        // Template "13" posts an empty colour. The WebView URL built on success still carries
        // `colors`.
        if ("13".equals(index))
            param.put("color", "");
        else
            param.put("color", color);
        param.put("qu", 1);
        param.put("fm", showCover);
        param.put("tx", showPic);
        param.put("app_qu", 1);
        // Masks the token before logging the request parameters.
        Log.d("getwebview", param.toString().replace("token=" + token, "token=***"));
        HttpUtils.post(Config.url("http://resume-api.example//app.php?c=Jianli&a=jlShow"), param, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showErrorMsg("简历加载失败，请稍后重试");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Builds the GET URL by plain concatenation, so every value must already be
                // URL-safe. This is why the encoded colour is used here and not colorSelect.
                webviews.loadUrl(Config.url("http://resume-api.example//app.php/Jianli/jlShow?token=") + token + "&type=" + index + "&color=" + colors + "&qu=1&fm=" + showCover + "&tx=" + showPic + "&app_qu=1");
                Log.d("WEBURL", "http://resume-api.example//app.php/Jianli/jlShow?token=***" + "&type=" + index + "&color=" + colors + "&qu=1&fm=" + showCover + "&tx=" + showPic + "&app_qu=1");
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to render the current template and colour as a PDF. It posts the plain hex
     * colour, which RequestParams encodes itself. It stores the returned "data" string in pdfUrl.
     * Only when "code" is 0 does it start three follow-ups: the presenter's download-times check,
     * which leads to getDownTimes and the actual download; the usage log; and a refresh of the
     * used-download count. A non-zero code just closes the loading dialog with no message.
     */
    private void htmlToPdf() {
        RequestParams params = new RequestParams();
        String showCover = SPUtils.get(ResumeOneActivity.this, Constant.PDF_SHOW_COVER, "1").toString();
        String showPic = SPUtils.get(ResumeOneActivity.this, Constant.PDF_SHOW_PIC, "0").toString();
        params.put("token", token);
        params.put("color", colorSelect);
        params.put("type", curIndex);
        params.put("fm", showCover);
        params.put("tx", showPic);
        Log.d("getwebview", params.toString().replace("token=" + token, "token=***"));
        HttpUtils.post(Config.url("http://resume-api.example//app.php?c=Jianli&a=htmltopdf"), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtil.getInstance().showErrorMsg("简历生成失败，请稍后重试");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("getwebview", "" + responseString);
                JSONUtils.getAsJsonObject(responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    pdfUrl = (String) jsonObject.get("data");

                    Log.d("getwebview", "" + pdfUrl);

                    if (code == 0) {
                        mPresenter.getDownTimes(token);
                        addSpecialityLog();
                        getTimes(token);
                    }
                    loadingDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtil.getInstance().showErrorMsg("简历生成失败，请稍后重试");
                }
            }
        });
    }

    //获取免费下载次数
    private void getFreeTimes() {
        RequestParams params = new RequestParams();
        HttpUtils.post(Config.url("http://resume-api.example//app.php?c=User&a=getFreeTimes"), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("getwebview", "" + responseString);
                JSONUtils.getAsJsonObject(responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    JSONObject dataObj = new JSONObject(jsonObject.getString("data"));
                    Config.downFreeCount = Integer.valueOf(dataObj.getString("times"));
                    getTimes(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取下载次数
    private void getTimes(String token) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        HttpUtils.post(Config.url("http://resume-api.example//app.php?c=User&a=getDownAuth"), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("getwebview", "" + responseString);
                JSONUtils.getAsJsonObject(responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                    JSONObject dataObj = new JSONObject(jsonObject.getString("data"));
                    Config.downCount = Integer.valueOf(dataObj.getString("count"));
                    loadingDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //增加简历使用记录
    private void addSpecialityLog() {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("s_id", typeID);
        HttpUtils.post(Config.url("http://resume-api.example//app.php?c=Jianli&a=addSpecialityLog"), params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JSONUtils.getAsJsonObject(responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = (int) jsonObject.get("code");
                    String msg = (String) jsonObject.get("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a PDF's server path for deletion through HttpManager. The progress subscriber shows a
     * "下载中..." dialog, and both outcomes are only logged.
     */
    private void delPdf(String url) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("url", url);
        SubjectPost subjectPost = new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                Log.d("GetWebviews", "delpdf=" + JSONUtils.getAsJsonObject(o));
            }

            @Override
            public void onFail(Object o) {
                Log.d("GetWebviews", "delpdf=fail= " + o);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        }, this, true, false, "下载中..."), maps);
        HttpManager.getInstance().delPdf(subjectPost);
    }


    /**
     * Messages containing "12" or "13" anywhere, for example "112", are shown in the shared
     * zdyDialog. All other messages are shown as an error toast.
     */
    @Override
    public void errorMsg(String value) {
        if (value.contains("12") || value.contains("13")) {
            zdyDialog.setContent(value);
            zdyDialog.show();
        } else {
            com.pridera.jianli.util.ToastUtil.showErrorMsg(value);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //显示头像
        if ("1".equals(SPUtils.get(this, Constant.SHOW_PIC, "0"))) {
            imgHead.setVisibility(View.VISIBLE);
        } else {
            imgHead.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Rebuilds the native resume from bean; `res` is the colour resource used for every section
     * title background. Contact rows (phone, WeChat, email) go into llInfo2, personal rows go into
     * llInfo, and each section is appended to llRight in a fixed order. Every container is cleared
     * first, so calling it again replaces the content instead of adding to it.
     */
    private void initView(final int res) {

        llRight.removeAllViews();
        // A 100 px spacer always comes first in llRight; every later section brings its own 50 px
        // spacer, and education adds none.
        View space = new View(ResumeOneActivity.this);
        space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100));
        llRight.addView(space);

        llInfo.removeAllViews();
        llInfo2.removeAllViews();

        txtName.setText(bean.userInfoBean.truename);

        //显示封面
        if ("1".equals(SPUtils.get(this, Constant.SHOW_COVER, "0"))) {
            txtCoverName.setText("姓   名:" + bean.userInfoBean.truename);
            txtCoverPhone.setText("电   话:" + bean.userInfoBean.phone);
            // The cover's job line is set only when a non-empty position exists. With no
            // jobIntension at all, the line shows the label alone.
            if (bean.jobIntension != null) {
                if (!"".equals(bean.jobIntension.position))
                    txtCoverJob.setText("求职意向:" + bean.jobIntension.position);
            } else {
                txtCoverJob.setText("求职意向:");
            }
        }
        //基础信息的填写
        //先填写手机
        if (bean.userInfoBean.phone != null && !"".equals(bean.userInfoBean.phone)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText(bean.userInfoBean.phone);
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("手机:");
            llInfo2.addView(temp);
        }

        // The province row also rejects the literal text "null". City and county are joined to it
        // with no separator.
        if (bean.userInfoBean.province != null && !"null".equals(bean.userInfoBean.province) && !"".equals(bean.userInfoBean.province)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText(bean.userInfoBean.province + bean.userInfoBean.city + bean.userInfoBean.county);
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("现居:");
            llInfo.addView(temp);
        }

        if (bean.userInfoBean.weixin != null && !"".equals(bean.userInfoBean.weixin)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText(bean.userInfoBean.weixin);
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("微信:");
            llInfo2.addView(temp);
        }
        if (bean.userInfoBean.email != null && !"".equals(bean.userInfoBean.email)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText(bean.userInfoBean.email);
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("邮箱:");
            llInfo2.addView(temp);
        }
        // Any value other than "1", including "2" or an unknown code, is shown as female.
        if (bean.userInfoBean.sex != null && !"".equals(bean.userInfoBean.sex)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText("1".equals(bean.userInfoBean.sex) ? "男" : "女");
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("性别:");
            llInfo.addView(temp);
        }

        if (bean.userInfoBean.age != null && !"".equals(bean.userInfoBean.age)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText(bean.userInfoBean.age);
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("年龄:");
            llInfo.addView(temp);
        }
        if (bean.userInfoBean.nation != null && !"".equals(bean.userInfoBean.nation)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText(bean.userInfoBean.nation);
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("民族:");
            llInfo.addView(temp);
        }
        if (bean.userInfoBean.nativeprovince != null && !"".equals(bean.userInfoBean.nativeprovince)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText(bean.userInfoBean.nativeprovince + bean.userInfoBean.nativecounty);
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("籍贯:");
            llInfo.addView(temp);
        }
        // Codes "1" to "6" map to the political-status labels. Any other code leaves the value
        // empty, but the row and its label are still added.
        if (!(bean.userInfoBean.countryposition == null) && !"".equals(bean.userInfoBean.countryposition)) {
            //政治面貌需要判断
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            TextView tempTxt = temp.findViewById(R.id.txt_temp);
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("政治面貌:");
            switch (bean.userInfoBean.countryposition) {
                case "1":
                    tempTxt.setText("中共党员");
                    break;
                case "2":
                    tempTxt.setText("预备党员");
                    break;
                case "3":
                    tempTxt.setText("共青团员");
                    break;
                case "4":
                    tempTxt.setText("群众");
                    break;
                case "5":
                    tempTxt.setText("民主党派");
                    break;
                case "6":
                    tempTxt.setText("其他");
                    break;
            }

            llInfo.addView(temp);
        }

        // Code "0" hides the row. "1", "2" and "3" are mapped to labels, and any other code shows
        // the label with an empty value.
        if (bean.userInfoBean.is_marry != null && !"".equals(bean.userInfoBean.is_marry) && !"0".equals(bean.userInfoBean.is_marry)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            TextView tempTxt = temp.findViewById(R.id.txt_temp);
            switch (bean.userInfoBean.is_marry) {
                case "1":
                    tempTxt.setText("未婚");
                    break;
                case "2":
                    tempTxt.setText("已婚");
                    break;
                case "3":
                    tempTxt.setText("保密");
                    break;
            }
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("婚姻:");
            llInfo.addView(temp);
        }
        if (bean.userInfoBean.height != null && !"".equals(bean.userInfoBean.height)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText(bean.userInfoBean.height + "cm");
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("身高:");
            llInfo.addView(temp);
        }
        if (bean.userInfoBean.weight != null && !"".equals(bean.userInfoBean.weight)) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_info2, null);
            ((TextView) temp.findViewById(R.id.txt_temp)).setText(bean.userInfoBean.weight + "kg");
            ((TextView) temp.findViewById(R.id.txt_temp2)).setText("体重:");
            llInfo.addView(temp);
        }

        // The name is copied only when it is a real value, not null, empty or the literal "null".
        if ("null".equals(bean.userInfoBean.truename) || bean.userInfoBean.truename == null || bean.userInfoBean.truename.equals("")) {

        } else {
            name = bean.userInfoBean.truename;
        }


        //求职意向开始
        if (bean.jobIntension != null) {
            String temp = "";
            if (!"".equals(bean.jobIntension.position)) {
                temp += "求职意向:" + bean.jobIntension.position + "<br/>";
            }
            if (!"".equals(bean.jobIntension.start_salary)) {
                temp += "期望月薪:" + bean.jobIntension.start_salary + " - " + bean.jobIntension.end_salary + "<br/>";
            }
            if (!"".equals(bean.jobIntension.address)) {
                temp += "工作地点:" + bean.jobIntension.address;
            }

            txtJob.setText(Html.fromHtml(temp));
            position = bean.jobIntension.position;
            txtJob.setVisibility(View.VISIBLE);
        } else {
            txtJob.setVisibility(View.GONE);
        }
        //头像
        GlideUtils.showImageView(ResumeOneActivity.this, ResumeOneActivity.this.getResources().getDrawable(R.mipmap.logo), Config.url("http://resume-api.example/") + bean.userInfoBean.resume_avatar, imgHead);
        //荣誉
        List<HonorBean.Honor> honorList;
        // Null entries in the honor list are skipped; each name ends with a line break.
        if (bean.honorBean != null) {
            honorList = bean.honorBean.list;
            String honors = "";
            for (int i = 0; i < honorList.size(); i++) {
                if (honorList.get(i) != null)
                    honors += honorList.get(i).name + "<br/>";
            }
            txtHonor.setText(Html.fromHtml(honors));
        }

        //教育背景
        ints.clear();
        // Each list section uses a vertical RecyclerView inside the shared item layout. measure(0,
        // 0) passes UNSPECIFIED specs, which asks the list for its natural height before it is
        // added. The title height is only known after layout, which is why it is read in a posted
        // Runnable.
        if (bean.educationHistoryBeans.size() > 0) {
            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_one, null);
            RecyclerView recyclerView = temp.findViewById(R.id.recy);


            LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeOneActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            final TextView title = temp.findViewById(R.id.txt_one);
            title.setText("教育背景");
            setBackGroundColor(res, title);
            title.post(new Runnable() {
                @Override
                public void run() {
                    eduTitleHeight = title.getMeasuredHeight();
                }
            });

            setLeftDrawable(R.mipmap.icon_edu_white, title);
            educationAdapter = new ResumeTwoEducationAdapter(R.layout.item_resume_edu, bean.educationHistoryBeans);
            educationAdapter.setColor(R.color.black);

            recyclerView.setAdapter(educationAdapter);
            recyclerView.measure(0, 0);
            llRight.addView(temp);
        }
        //在校经历
        if (bean.schoolHistoryBeans.size() > 0) {
            View view = new View(ResumeOneActivity.this);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50));
            llRight.addView(view);

            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_one, null);
            RecyclerView recyclerView = temp.findViewById(R.id.recy);

            LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeOneActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            final TextView title = temp.findViewById(R.id.txt_one);
            title.setText("在校经历");
            setBackGroundColor(res, title);
            setLeftDrawable(R.mipmap.icon_honor_white, title);
            schoolAdapter = new ResumeSchoolAdapter(R.layout.item_resume_work, bean.schoolHistoryBeans);
            schoolAdapter.setColor(R.color.black);
            recyclerView.setAdapter(schoolAdapter);
            recyclerView.measure(0, 0);
            llRight.addView(temp);
        }
        //工作经历
        if (bean.workHistoryBeans.size() > 0) {
            View view = new View(ResumeOneActivity.this);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50));
            llRight.addView(view);

            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_one, null);
            RecyclerView recyclerView = temp.findViewById(R.id.recy);

            LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeOneActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            final TextView title = temp.findViewById(R.id.txt_one);
            title.setText("工作经历");
            setBackGroundColor(res, title);
            setLeftDrawable(R.mipmap.icon_work_white, title);
            // Unlike the other list sections, this adapter gets no setColor call.
            workAdapter = new ResumeWorkAdapter(R.layout.item_resume_work, bean.workHistoryBeans);
            recyclerView.setAdapter(workAdapter);
            recyclerView.measure(0, 0);
            llRight.addView(temp);
        }

        //项目经验
        if (bean.projectBeans.size() > 0) {
            View view = new View(ResumeOneActivity.this);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50));
            llRight.addView(view);

            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_one, null);
            RecyclerView recyclerView = temp.findViewById(R.id.recy);

            LinearLayoutManager layoutManager = new LinearLayoutManager(ResumeOneActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            final TextView title = temp.findViewById(R.id.txt_one);
            title.setText("项目经验");
            setBackGroundColor(res, title);
            setLeftDrawable(R.mipmap.icon_profession_white, title);
            projectAdapter = new ResumeFiveProjectAdapter(R.layout.item_resume_work, bean.projectBeans);
            projectAdapter.setColor(R.color.black);
            recyclerView.setAdapter(projectAdapter);
            recyclerView.measure(0, 0);
            llRight.addView(temp);
        }
        //职业技能
        if (bean.skillBean != null) {
            View view = new View(ResumeOneActivity.this);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50));
            llRight.addView(view);

            LinearLayout temp = (LinearLayout) LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_honor_layout, null);
            final TextView title = temp.findViewById(R.id.txt_one);
            title.setText("职业技能");
            setBackGroundColor(res, title);
            setLeftDrawable(R.mipmap.icon_skill_white, title);

            recyclerView = (RecyclerView) LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.layout_gridview, null);
            recyclerView.setLayoutManager(new GridLayoutManager(ResumeOneActivity.this, 3));
            recyclerView.setAdapter(new MyPageSkillAdapter2(R.layout.item_my_page_skill2, bean.skillBean.list));

            temp.addView(recyclerView);

            llRight.addView(temp);

        }
        //兴趣爱好
        if (bean.hobbyBean != null) {
            View view = new View(ResumeOneActivity.this);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50));
            llRight.addView(view);

            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_comment, null);
            final TextView title = temp.findViewById(R.id.txt_one);
            title.setText("兴趣爱好");
            setBackGroundColor(res, title);
            setLeftDrawable(R.mipmap.hobby, title);
            hobbyTxt = temp.findViewById(R.id.txt_comment);
            hobbyTxt.setText(bean.hobbyBean.hobby_str);

            llRight.addView(temp);
        }
        //自我评价
        if (bean.commentBean != null) {
            View view = new View(ResumeOneActivity.this);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50));
            llRight.addView(view);

            View temp = LayoutInflater.from(ResumeOneActivity.this).inflate(R.layout.item_layout_comment, null);
            final TextView title = temp.findViewById(R.id.txt_one);
            title.setText("自我评价");
            setBackGroundColor(res, title);
            setLeftDrawable(R.mipmap.icon_comment_white, title);
            comment = temp.findViewById(R.id.txt_comment);
            comment.setText(bean.commentBean.content);

            llRight.addView(temp);
        }


        //按测量的高度把页面高度对齐到整页
        viewPdf.measure(0, 0);
        int height = viewPdf.getMeasuredHeight();
        int page = height / 2670 + 1;

        viewPdf.setLayoutParams(new FrameLayout.LayoutParams(viewPdf.getWidth(), page * 2669));
    }

    @Override
    public void showAllUserInfo(AllUserInfoBean bean) {
        this.bean = bean;
        initView(R.color.bg_mb_one_default);
    }

    /**
     * `src` is a colour resource id, resolved through getResources().getColor, not a raw ARGB
     * value.
     */
    private void setBackGroundColor(int src, TextView view) {
        view.setBackgroundColor(ResumeOneActivity.this.getResources().getColor(src));
    }

    @Override
    public void getDownTimes(String times) {
        if (Integer.valueOf(ResumeApplication.getUserInfoBean().down_time) > 2) {
            Toast.makeText(ResumeOneActivity.this, "免费次数已使用完", Toast.LENGTH_SHORT).show();
            return;
        } else {
            downPdf(pdfUrl, Config.url("http://resume-api.example/") + pdfUrl);
        }


    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showChargeVip() {

    }

    @Override
    public void addDownTimesSuccess() {

    }

    /**
     * setCompoundDrawables draws the drawable inside its current bounds. Setting them to the
     * drawable's minimum size first is what makes the icon visible next to the title text.
     */
    private void setLeftDrawable(int src, TextView view) {
        Drawable drawable = getResources().getDrawable(src);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
