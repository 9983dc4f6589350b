/*
 * Lets the user pick a half-length photo from the gallery or take one with the camera, prepares it
 * locally and uploads it before opening BanShenZhenJianZhaoActivity. A click starts the picker.
 * onActivityResult then turns the result into a Bitmap, records in isxuanzhuan whether it is wider
 * than tall, saves it to a file and calls KouTu. KouTu posts the file with the token. On a reply
 * with code 0 it passes the returned image url and the orientation flag on in a Bundle. No
 * presenter is created; all the work runs in this activity.
 */
package com.pridera.jianli.ui.view;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.ImageCompress;
import com.common.util.LogUtil;
import com.common.util.StartActivityUtil;
import com.common.util.ToastUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pridera.jianli.Config;
import com.pridera.jianli.R;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.util.BitmapUtils2;
import com.pridera.jianli.util.SelectPicUtil;
import com.zhihu.matisse.Matisse;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BanShenDemoActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected void createPresenter() {

    }

    /**
     * Set in onActivityResult before KouTu and read in KouTu's success callback, so it holds the
     * last chosen image's orientation when the reply arrives; true means the width exceeds the
     * height.
     */
    private boolean isxuanzhuan = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_demo_banshenk;
    }

    @Override
    protected void initEventAndData() {
        txtTitle.setText("半身照");
    }

    /**
     * txt_back closes the screen; the other two buttons call selectPic, differing only in the last
     * argument, and the chosen image comes back through onActivityResult.
     */
    @OnClick({R.id.txt_back, R.id.sel_pic, R.id.txt_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_back:
                finish();
                break;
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
     * Resolves a Uri to a file path. A null or file scheme uses the Uri's own path, and a content
     * Uri is queried for the media DATA column of its first row. Any other scheme, an empty cursor
     * or a missing column leaves the result null. The cursor is closed whenever the query returns
     * one.
     */
    public static String getRealFilePath(final Context context, final Uri uri) {

        final String scheme = uri.getScheme();

        String data = null;

        if (scheme == null) {

            data = uri.getPath();

        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {

            data = uri.getPath();

        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {

            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);

            if (null != cursor) {

                if (cursor.moveToFirst()) {

                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);

                    if (index > -1) {

                        data = cursor.getString(index);

                    }

                }

                cursor.close();

            }

        }

        return data;

    }

    // 重写onActivityResult方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {// 图库
                List<Uri> mSelected = Matisse.obtainResult(data);// 获取相册中的图片的路径
                // Only the first selected image is used.
                String path = getRealFilePath(BanShenDemoActivity.this, mSelected.get(0));
                Bitmap bitmaps = BitmapFactory.decodeFile(path);
                if (bitmaps == null) {
                    ToastUtil.getInstance().showErrorMsg("图片读取失败，请重新选择");
                    return;
                }
                Bitmap bitmap = null;
                // Example: a 3000x2000 image has a side of at least 2000, so it is rebuilt through
                // BitmapUtils2 with the 1080 and 1920 arguments, while a 1999x1500 image is used
                // as decoded.
                if (bitmaps.getWidth() >= 2000 || bitmaps.getHeight() >= 2000) {
                    // 压缩图片
                     bitmap = BitmapUtils2.createBitmap(path,1080,1920);
                } else {
                     bitmap = bitmaps;
                }
                // A square image counts as upright, since only a width strictly greater than the
                // height sets the flag.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    // 横着
                    isxuanzhuan = true;
                } else {
                    isxuanzhuan = false;
                }
                String filePath = saveImage(bitmap);
                if (filePath == null) {
                    ToastUtil.getInstance().showErrorMsg("图片保存失败");
                    return;
                }

                File f = new File(filePath);

                KouTu(f);

            } else if (requestCode == 2) {// 拍照
                String imgFilepath = getFilesDir().getPath();// 获取当前应用的图片的私有存储空间
                try {
                    Bitmap bp = ImageCompress.getBitmapFormUri(BanShenDemoActivity.this, SelectPicUtil.tempUri);// 压缩后
                    if (bp.getWidth() > bp.getHeight()) {
                        // 横着
                        isxuanzhuan = true;
                    } else {
                        isxuanzhuan = false;
                    }
                    // Every capture is saved under this same name in the private files directory.
                    String imgFilename = "icon";
                    String saveFilePath = ImageCompress.savePhoto(bp, imgFilepath, imgFilename);

                    File f = new File(saveFilePath);

                    KouTu(f);

                } catch (IOException e) {
                    // Reading the Uri and saving can both throw IOException; either one ends with
                    // a toast and no upload.
                    e.printStackTrace();
                    ToastUtil.getInstance().showErrorMsg("图片处理失败，请重试");
                }
            }
        }
    }

    /**
     * Writes the bitmap as a PNG named by the current millisecond clock, e.g. 12345.png, directly
     * in the external storage root, and returns its absolute path, or null if opening, writing or
     * closing fails. PNG is lossless, so the quality value 100 has no effect.
     */
    public String saveImage(Bitmap bitmap) {
        String savePath;
        File filePic;
        savePath = Environment.getExternalStorageDirectory().getPath();

        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".png";
        try {
            filePic = new File(file, fileName);
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            } finally {
                // The stream is closed even when compress or flush throws.
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return filePic.getAbsolutePath();
    }


    /**
     * Uploads the file as the multipart field img and sends the token both as a header and as a
     * form field.
     */
    private void KouTu(File f) {
        String url = Config.url("https://api.example//app.php?c=Photo&a=koutu");


        try {
            RequestParams params = new RequestParams();

            params.put("img", f);

            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("token", token);
            params.put("token", token);

            client.post(url, params,
                    new TextHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            // The dialog shown here is dismissed in onFinish, which the library
                            // runs after either success or failure.
                            loadingDialog.show();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString, Throwable throwable) {
                            ToastUtil.getInstance().showErrorMsg(responseString);
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              String responseString) {

                            LogUtil.e("backdata", responseString);
                            try {

                                // A body that is not JSON, or a code-0 reply without data.url,
                                // throws JSONException and ends in the generic toast below; any
                                // other code shows the server's msg.
                                JSONObject jsonObject = new JSONObject(responseString);
                                if (jsonObject.getInt("code") == 0) {

                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isxuanzhuan", isxuanzhuan);
                                    bundle.putString("path", jsonObject.getJSONObject("data").getString("url"));

                                    StartActivityUtil.startActivity(BanShenDemoActivity.this, BanShenZhenJianZhaoActivity.class, bundle);

                                } else {
                                    ToastUtil.getInstance().showErrorMsg(jsonObject.getString("msg"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.getInstance().showErrorMsg("抠图失败，请重试");
                            }
                        }
                    });
        } catch (FileNotFoundException e) {
            // RequestParams.put throws FileNotFoundException when the file does not exist; then
            // nothing is sent and the error is only logged.
            LogUtil.e("backdata", e.toString());
        }
    }
}
