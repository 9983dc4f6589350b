/*
 * Sets up process-wide libraries and holds shared static state. onCreate creates and registers the
 * WeChat API, installs a StrictMode VM policy and sets the date picker range. It also sets up the
 * image preview loader, toast colours, crash reporting and the default font. It writes two
 * preference flags: "isfirst", which MainNewActivity reads, and SHOW_PIC. Static fields expose the
 * application context, the WeChat API, the user beans and two parallel picker lists through
 * getters and setters.
 */
package com.pridera.jianli;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import com.common.dialog.DatePickerDialogUtil;
import com.common.preimgloader.ImageLoader;
import com.common.util.SPUtils;
import com.common.util.ToastUtil;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.pridera.jianli.bean.AllUserInfoBean;
import com.pridera.jianli.bean.UserInfoBean;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class ResumeApplication extends Application {
    /**
     * Assigned in onCreate; getContext returns null before then.
     */
    private static Context context;
    private static IWXAPI iwxapi;
    /**
     * Null until setAllUserInfoBean is called; being static, it is lost whenever the process is
     * recreated.
     */
    private static AllUserInfoBean allUserInfoBean;

    public static AllUserInfoBean getAllUserInfoBean() {
        return allUserInfoBean;
    }

    public static void setAllUserInfoBean(AllUserInfoBean bean) {
        allUserInfoBean = bean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());
        context = this;
        // Created once per process and shared through getIwxapi.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Installs a VM policy built with no detections, replacing the platform default; the
        // builder changed afterwards is not installed again.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        DatePickerDialogUtil.getInstance().initDatePicker(1970,0,1,2055,11,30);
        DatePickerDialogUtil.getInstance().setCanclaColor(getResources().getColor(R.color.gray));
        DatePickerDialogUtil.getInstance().setOkColor(getResources().getColor(R.color.main_color2));
        // 初始化图片预览加载器
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        //初始化toast工具
        ToastUtil.getInstance().init(this,getResources().getColor(R.color.colorPrimary),getResources().getColor(R.color.bank_bg01));
        // Marks a fresh process start so MainNewActivity runs its update check once and then
        // resets the flag.
        SPUtils.put(this, "isfirst", "1");
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/micro.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
        // The SHOW_PIC flag is reset to "1" on every process start, whatever was stored before.
        SPUtils.put(this,Constant.SHOW_PIC,"1");
    }

    private static UserInfoBean userInfoBean;

    public static UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public static void setUserInfoBean(UserInfoBean bean) {
        userInfoBean = bean;
    }

    /**
     * Parallel lists: level1.get(i) holds the titles that belong to level0.get(i).
     */
    private static List<String> level0 = new ArrayList<>();
    private static List<List<String>> level1 = new ArrayList<>();

    public static List<String> getLevel0() {
        return level0;
    }

    public static void setLevel0(List<String> level0) {
        ResumeApplication.level0 = level0;
    }

    public static List<List<String>> getLevel1() {
        return level1;
    }

    public static void setLevel1(List<List<String>> level1) {
        ResumeApplication.level1 = level1;
    }

    /**
     * For each map key, appends the key's value to level0 and collects into level1 the titles of
     * entries whose "pid" equals that key. With map {"1":"IT"} and arr
     * [{pid:"1",title:"Java"},{pid:"2",title:"x"}], it yields level0 ["IT"] and level1 [["Java"]].
     * Lists are appended rather than cleared, so a second call duplicates entries, and order
     * follows the map's iteration order.
     */
    private void initLevel0List(Map<String, String> map, JSONArray arr) {
        for (String key : map.keySet()) {
            level0.add(map.get(key));
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                try {
                    if (key.equals(arr.getJSONObject(i).getString("pid"))) {
                        titles.add(arr.getJSONObject(i).getString("title"));
                    }
                } catch (JSONException e) {
                    // An entry without pid or title is skipped while the loop continues.
                    e.printStackTrace();
                }
            }
            level1.add(titles);
        }
    }

    public static IWXAPI getIwxapi() {
        return iwxapi;
    }

    public static Context getContext() {
        return context;
    }
}
