/*
 * Hosts the app's main screen: it puts an IndexFragment into fl_index and routes the four tab
 * texts to other activities. On every resume it checks the stored openId, sending the user to
 * login if it is empty, otherwise asking ResumePresenter for the resume with the stored token.
 * When the "isfirst" flag is "1", it runs one version check per process start. That check fetches
 * version JSON off the main thread and compares dotted versions. If the local version is older, it
 * starts a download on the UI thread, first requesting storage permission when needed and retrying
 * from onRequestPermissionsResult with the saved downloadUrl.
 */
package com.pridera.jianli;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.common.util.SPUtils;
import com.common.util.StartActivityUtil;
import com.pridera.jianli.bean.AllUserInfoBean;
import com.pridera.jianli.fragment.HelpActivity;
import com.pridera.jianli.fragment.IndexActivity;
import com.pridera.jianli.fragment.IndexFragment;
import com.pridera.jianli.fragment.MyActivity;
import com.pridera.jianli.ui.LoginActivity;
import com.pridera.jianli.ui.contract.ResumeContract;
import com.pridera.jianli.ui.presenter.ResumePresenter;
import com.pridera.jianli.ui.view.VipCenterActivity;
import com.pridera.jianli.util.ToastUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainNewActivity extends AppCompatActivity implements ResumeContract.ResumeView {


    /**
     * Filled by getLocalVersionName before the request is sent, then read inside the network
     * callback; it stays "" if the package lookup fails.
     */
    String localVersion="";
    String lastVersion="";
    /**
     * Written on the OkHttp worker thread and read again in onRequestPermissionsResult, so a
     * download can resume after the user grants storage permission.
     */
    String downloadUrl="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21; the layout flags let content draw under the
        // now transparent status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_new_main);
        ButterKnife.bind(this);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second IndexFragment in fl_index.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_index, new IndexFragment()).commit();
        }
    }

    /**
     * Left empty so a back press never finishes this screen; the back key itself is handled in
     * onKeyDown.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the user to the launcher with a HOME intent and reports the key as unhandled.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
            return false;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this instanceof MainNewActivity) {
                // The back key opens the launcher in a new task rather than finishing, so this
                // activity stays alive in the background.
                Intent intentHome = new Intent(Intent.ACTION_MAIN);
                intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentHome.addCategory(Intent.CATEGORY_HOME);
                startActivity(intentHome);
                return false;
            }
        }

        // All other keys get the default Activity handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, so returning from LoginActivity without logging in
        // opens login again.
        if ("".equals(SPUtils.get(this, "openId", "").toString())) {
            ToastUtil.showSuccessMsg("请您先登录");
            StartActivityUtil.startActivity(this, LoginActivity.class);
        } else {
            // 载入简历，ResumePresenter 同时存下用户信息
            new ResumePresenter(this, this).getResumeInfo(SPUtils.get(this, "token", "").toString());
            // ResumeApplication writes "1" on each process start and it is reset to "0" here, so
            // the update check runs once per launch rather than on every resume.
            if ("1".equals(SPUtils.get(this, "isfirst", "0"))) {
                autoUpdate();
                SPUtils.put(this, "isfirst", "0");
            }
        }

    }

    /**
     * Caches versionName in localVersion as well as returning it; on NameNotFoundException the
     * previous value is kept.
     */
    public String getLocalVersionName(Context ctx) {
        try {
            PackageInfo packageInfo = ctx.getApplicationContext().getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    private void autoUpdate(){
        // Must run before the request so localVersion is set by the time the callback compares
        // versions.
        getLocalVersionName(this);
        OkHttpClient client = new OkHttpClient();
//创建一个Request对象
        final Request request = new Request.Builder().url(Config.url("https://resume.example//app.php/Article/version")).build();
//Call对象，根据request创建一个Call，并enqueue()异步执行
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's worker thread; string() reads the whole body at once.
                String body = response.body().string();
                try {
                    // Expects data.down_android and data.version_android; a missing key throws
                    // JSONException, which is caught below, so no prompt appears.
                    JSONObject jsonObject = new JSONObject(body).getJSONObject("data");
                    downloadUrl = jsonObject.getString("down_android");
                    lastVersion = jsonObject.getString("version_android");
                    //版本更新
                    String[] currentVersion = localVersion.split("\\.");
                    String[] lastVersionNumber = lastVersion.split("\\.");
           Log.d("dsfasd",localVersion);
           Log.d("dsfasd",lastVersion+"");
                    try {
                        // 逐段比较版本号，缺少的段按 0 计
                        int diff = 0;
                        // Stops at the first differing segment, padding the shorter version with
                        // 0. For example, local "1.2" against "1.10" gives 1-1=0, then 2-10=-8, so
                        // the prompt shows; "1.2.1" against "1.2" gives 1 in the third segment, so
                        // no prompt.
                        for (int i = 0; diff == 0 && i < Math.max(currentVersion.length, lastVersionNumber.length); i++) {
                            diff = (i < currentVersion.length ? Integer.parseInt(currentVersion[i]) : 0) - (i < lastVersionNumber.length ? Integer.parseInt(lastVersionNumber[i]) : 0);
                        }
                        if (diff < 0) {
                            // The callback is off the main thread, so the download UI is started
                            // on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showVersionDialog(downloadUrl, "");
                                }
                            });
                        }
                    } catch (Exception e) {
                        // 版本号无法解析时不提示更新
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }
    //版本更新
    private void showVersionDialog(String url, String versionName) {
        // Only delegates; the library's downloadOnly UI is the dialog the user sees.
        downloadNewVersion(url, versionName);
    }


    /**
     * From Android M onward, WRITE_EXTERNAL_STORAGE must be granted at runtime before downloading.
     * Without it, the code requests the permission with request code 1 and leaves the download to
     * onRequestPermissionsResult.
     */
    private void downloadNewVersion(String url, String versionName) {
        final String[] PERMISSION = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        //判断是否需要动态授权
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheck = ContextCompat.checkSelfPermission(this, PERMISSION[0]);
            // When granted, it downloads with a visible notification and forceRedownload set, so
            // an earlier file is fetched again.
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                //有权限
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create().setTitle("个人简历").setContent("发现新版本\n" + versionName).setDownloadUrl(url)
                        ).setSilentDownload(false).setShowNotification(true)
                        .setForceRedownload(true).executeMission(this);
            } else {
                //没权限申请权限
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            //不需要动态授权
            AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create().setTitle("个人简历").setContent("发现新版本\n" + versionName).setDownloadUrl(url)
                    ).setSilentDownload(false).setShowNotification(true)
                    .setForceRedownload(true).executeMission(this);
        }


    }

    //授权后开始下载新版本
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches downloadNewVersion; grantResults may be empty if the request was
        // interrupted. A denial does nothing, and the prompt returns only on a later launch.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showVersionDialog(downloadUrl, "");
        }
    }

    /**
     * Of the ResumeView callbacks, this screen reacts only to errorMsg; the others are no-ops.
     */
    @Override
    public void showAllUserInfo(AllUserInfoBean allUserInfoBean) {
    }

    @Override
    public void showChargeVip() {
    }

    @Override
    public void addDownTimesSuccess() {
    }

    @Override
    public void getDownTimes(String times) {
    }

    @Override
    public void errorMsg(String errorMsg) {
        // Shows presenter failures, such as a failed resume load, as a toast.
        ToastUtil.showErrorMsg(errorMsg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * The binding is created by ButterKnife.bind in onCreate through MainNewActivity_ViewBinding.
     */
    @OnClick({R.id.txt_one, R.id.txt_two, R.id.txt_three,R.id.txt_four})
    public void onViewClicked(View view) {
        // Each tab id opens exactly one activity; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.txt_four:
                StartActivityUtil.startActivity(this, VipCenterActivity.class);
                break;
            case R.id.txt_one:
                StartActivityUtil.startActivity(this, MyActivity.class);
                break;
            case R.id.txt_two:
                StartActivityUtil.startActivity(this, IndexActivity.class);
                break;
            case R.id.txt_three:
                StartActivityUtil.startActivity(this, HelpActivity.class);
                break;
        }
    }
}
