/*
 * Shows an ID photo from a URL and lets the user change the image view's background from a
 * three-colour strip, replace the photo, or order it. A newly picked photo comes from the gallery
 * (request 1) or the camera (request 2). It is decoded, shrunk if large, saved to the files
 * directory and uploaded for cut-out; a reply with code 0 replaces path with the returned URL.
 * Saving posts token and the current path as an order, then opens the payment screen for request
 * 3, and an OK result for 3 closes this screen.
 */
package com.pridera.jianli.ui.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.glide.GlideUtils;
import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.common.util.ImageCompress;
import com.common.util.StartActivityUtil;
import com.common.util.ToastUtil;
import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pridera.jianli.Config;
import com.pridera.jianli.R;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.util.BitmapUtils2;
import com.pridera.jianli.util.MyImageView;
import com.pridera.jianli.util.SelectPicUtil;
import com.zhihu.matisse.Matisse;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ID photo from the cut-out at the "path" extra: a colour of recy_color fills the background,
 * txt_right orders the photo and pays it in OrderPayMoneyActivity2. The beauty, clothes and
 * layout panels have no logic.
 */
public class BanShenZhenJianZhaoActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_tip)
    TextView txt_tip;
    /**
     * Shows path, and its background is what the colour strip changes. The order sends only path,
     * so the chosen colour is not part of the order request.
     */
    @BindView(R.id.img2)
    MyImageView img;
    @BindView(R.id.ll_meiyaa)
    RelativeLayout llMeiYaa;
    @BindView(R.id.ll_meiyan)
    RecyclerView llMeiyan;
    @BindView(R.id.recy_color)
    RecyclerView recyColor;
    @BindView(R.id.ll_paiban)
    LinearLayout llPaiban;
    @BindView(R.id.ll_huanzhuan)
    RecyclerView llHuanzhuan;
    @BindView(R.id.rg_check)
    RadioGroup rgCheck;
    @BindView(R.id.seek_bar_my)
    SeekBar seekBar;
    @BindView(R.id.img_cloth)
    MyImageView imgCloth;
    @BindView(R.id.txt_right)
    TextView txtRight;
    @BindView(R.id.rb_pic)
    RadioButton rbPic;
    @BindView(R.id.rb_cloth)
    RadioButton rbCloth;
    @BindView(R.id.rg)
    RadioGroup rg;

    /**
     * 背景色：蓝、红、白
     */
    private static final int[] COLORS = {0xFF438EDB, 0xFFD9001B, 0xFFFFFFFF};
    /**
     * URL of the cut-out photo; replaced when another photo is picked.
     */
    private String path;

    @Override
    protected int getLayout() {
        return R.layout.activity_banshen_zhenjianzhao;
    }

    /**
     * No presenter; the order and cut-out requests are made directly in this activity.
     */
    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initEventAndData() {
        txtTitle.setText("证件照");
        txtRight.setText("保存");
        // The intent must carry extras with "path"; without extras this line throws.
        path = getIntent().getExtras().getString("path");
        GlideUtils.showImageView(this, getDrawable(R.mipmap.logo), path, img);
        // Horizontal strip with one swatch per COLORS entry.
        recyColor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyColor.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each swatch is a bare View of 100 by 100 pixels with 15-pixel margins on all
                // sides, so neighbouring swatches sit 30 pixels apart.
                View view = new View(parent.getContext());
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(100, 100);
                params.setMargins(15, 15, 15, 15);
                view.setLayoutParams(params);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                // position indexes COLORS directly, and getItemCount returns COLORS.length, so
                // position stays within 0 to 2.
                holder.itemView.setBackgroundColor(COLORS[position]);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the captured position; tapping swatch 1 sets 0xFFD9001B on img. The
                        // choice is not stored anywhere else.
                        img.setBackgroundColor(COLORS[position]);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return COLORS.length;
            }
        });
    }

    @OnClick({R.id.txt_right, R.id.txt_back, R.id.txt_tu, R.id.sel_pic, R.id.txt_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_right:
                // Orders whatever path holds now: the extra's URL, or the URL from the latest
                // successful cut-out.
                order();
                break;
            case R.id.txt_back:
                finish();
                break;
            // onActivityResult treats request code 1 as a Matisse gallery result. Every other OK
            // code except 3 is read as a camera shot at SelectPicUtil.tempUri.
            case R.id.txt_set:
                // 选择拍照，拍照后，需要压缩
                SelectPicUtil.selectPic(this, 1, 2);
                break;
            case R.id.sel_pic:
                // 选择相册，需要压缩
                SelectPicUtil.selectPic(this, 1, 1);
                break;
        }
    }

    /**
     * Orders the photo (token, photo_url); the new order's id and allprice go to the payment screen.
     */
    private void order() {
        // The body has only token and photo_url; token is the field inherited from BaseActivity.
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("photo_url", path);
        SubjectPost post = new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                // Example: a reply {"id":12,"allprice":"9.90"} becomes extras price "9.90" and
                // order_id "12". getAsString accepts numbers as well as strings, but a missing key
                // makes get return null and the call throws.
                JsonObject object = JSONUtils.getAsJsonObject(o);
                Bundle bundle = new Bundle();
                bundle.putString("price", object.get("allprice").getAsString());
                bundle.putString("order_id", object.get("id").getAsString());
                // Request code 3 links the payment screen's RESULT_OK back to the finish() in
                // onActivityResult.
                StartActivityUtil.startActivityForResultByA(BanShenZhenJianZhaoActivity.this, OrderPayMoneyActivity2.class, bundle, 3);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(Object o) {
                ToastUtil.getInstance().showErrorMsg(o.toString());
            }
        }, this, true, false, "下单中..."), map);
        HttpManager.getInstance().order(post);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK is ignored, whether it comes from a picker or from the payment
        // screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 3) {// 已支付
            finish();
            return;
        }
        // 1 图库, 2 拍照: compressed as in BanShenDemoActivity, then cut out again
        try {
            Bitmap bitmap;
            // Gallery branch: only the first selected URI is resolved to a file path and used.
            if (requestCode == 1) {
                String picPath = BanShenDemoActivity.getRealFilePath(this, Matisse.obtainResult(data).get(0));
                bitmap = BitmapFactory.decodeFile(picPath);
                // A 3000 by 2000 decode reaches the 2000 limit and is rebuilt through
                // BitmapUtils2.createBitmap with 1080 and 1920, while 1500 by 1800 is kept as
                // decoded. decodeFile returns null for an unreadable path, which then fails at
                // getWidth.
                if (bitmap.getWidth() >= 2000 || bitmap.getHeight() >= 2000) {
                    bitmap = BitmapUtils2.createBitmap(picPath, 1080, 1920);
                }
            } else {
                // Camera branch: the shot is read from the shared SelectPicUtil.tempUri, not from
                // data.
                bitmap = ImageCompress.getBitmapFormUri(this, SelectPicUtil.tempUri);
            }
            // The bitmap is saved in getFilesDir() under the name argument "icon", and the
            // returned path becomes the file that is uploaded.
            kouTu(new File(ImageCompress.savePhoto(bitmap, getFilesDir().getPath(), "icon")));
        } catch (IOException e) {
            // An IOException while decoding or saving is only printed; path and the preview stay
            // as they were.
            e.printStackTrace();
        }
    }

    /**
     * Uploads the photo for cut-out as BanShenDemoActivity does and shows the returned one.
     */
    private void kouTu(File f) {
        try {
            // The token is sent both as a form field and as a header.
            RequestParams params = new RequestParams();
            params.put("img", f);
            params.put("token", token);
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("token", token);
            // loopj delivers these callbacks on the thread that made the call, here the UI thread,
            // so the dialog and Glide can be used directly.
            client.post(Config.url("https://api.example//app.php?c=Photo&a=koutu"), params, new TextHttpResponseHandler() {
                @Override
                public void onStart() {
                    // loadingDialog comes from BaseActivity. It is shown here, and onFinish
                    // dismisses it after either success or failure.
                    loadingDialog.show();
                }

                @Override
                public void onFinish() {
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ToastUtil.getInstance().showErrorMsg(responseString);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        // Only code 0 reads data.url and replaces path, so a later order uses the
                        // new cut-out.
                        if (jsonObject.getInt("code") == 0) {
                            path = jsonObject.getJSONObject("data").getString("url");
                            GlideUtils.showImageView(BanShenZhenJianZhaoActivity.this, getDrawable(R.mipmap.logo), path, img);
                        } else {
                            // Any other code shows the server's msg and keeps the previous path.
                            ToastUtil.getInstance().showErrorMsg(jsonObject.getString("msg"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON, or a code-0 reply without data.url, is only logged, and
                        // path is unchanged.
                        e.printStackTrace();
                    }
                }
            });
        } catch (FileNotFoundException e) {
            // params.put throws FileNotFoundException when the saved file is missing, and then no
            // request is sent.
            e.printStackTrace();
        }
    }
}
