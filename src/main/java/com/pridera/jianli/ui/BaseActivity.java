/*
 * Gives resume screens a shared base. onCreate sets the subclass layout, binds views, reads the
 * saved token, builds the loading, quota and share dialogs, calls createPresenter, may show a
 * welcome dialog about free downloads, and finally calls initEventAndData. An export starts in
 * createPdf, createPdf2 or downPdf: each checks storage permission, picks a file under the
 * external storage root, renders or downloads the PDF, then shows a result dialog whose buttons
 * open the file or show the share sheet. Those steps share the `file` field, so opening and
 * sharing act on whatever file the latest export set. After a successful write, a ResumePresenter
 * is asked to count the download.
 */
package com.pridera.jianli.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.dialog.MyDialog;
import com.common.dialog.ZDYDialog;
import com.common.mvpbase.BasePresenter;
import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.mywidget.LoadingDialog;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.common.util.BaseActivityManager;
import com.common.util.DateUtil;
import com.common.util.SPUtils;
import com.common.util.StartActivityUtil;
import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.pridera.jianli.Constant;
import com.pridera.jianli.ResumeApplication;
import com.pridera.jianli.http.HttpManager;
import com.pridera.jianli.ui.presenter.ResumePresenter;
import com.pridera.jianli.ui.view.BuyVipActivity;
import com.pridera.jianli.ui.view.ResumeElevenActivity;
import com.pridera.jianli.ui.view.ResumeNineActivity;
import com.pridera.jianli.ui.view.ResumeOneActivity;
import com.pridera.jianli.ui.view.ResumeTenActivity;
import com.pridera.jianli.ui.view.ResumeThreeActivity;
import com.pridera.jianli.util.ToastUtil;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.limuyang2.customldialog.BottomTextListDialog;
import top.limuyang2.customldialog.adapter.BottomTextListAdapter;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Subclasses supply the layout id, presenter setup and their own init. T is the presenter type
 * held in mPresenter.
 */
@ParallaxBack()
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {
    /**
     * Stays null unless a subclass assigns it. onDestroy and the download counting both check it
     * first.
     */
    protected T mPresenter;
    protected Activity mContext;
    Unbinder unbind;
    protected LoadingDialog loadingDialog;
    protected ZDYDialog zdyDialog, zdyTipDialog;
    protected ZDYDialog enterDialog;
    /**
     * `name` becomes the start of every exported file name once its slashes are removed. token is
     * filled in onCreate.
     */
    protected String token = "",position="求职意向",name="我的简历";
    /**
     * Set only by downPdf. It is the full path the stream is copied to and the path passed to
     * createDownPdf.
     */
    String fileName;
    /**
     * Written by every export path. It is read when a share item or an open button is tapped, so
     * it always refers to the last export started.
     */
    File file;
    BottomTextListDialog shareDialog;
    /**
     * The click handler switches on the tapped index. Index 0 and 1 are share targets and index 2
     * only dismisses, so reordering this list changes the behaviour.
     */
    private List<String> shareList = new ArrayList<>(Arrays.asList("QQ", "微信", "取消"));

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // inflated hierarchy.
        setContentView(getLayout());//设置布局页面
        unbind = ButterKnife.bind(this);//注册黄油刀
        // Stored under "token", with an empty string when absent. It is later passed to
        // addDownTimes.
        token= SPUtils.get(this,"token","").toString();
        mContext = this;
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setTitle("生成中...");
        // Quota dialog. Its left button only dismisses; its right button dismisses and opens
        // BuyVipActivity.
        zdyDialog = new ZDYDialog(this, "下载提示", "您当前免费生成简历次数已用完，充值会员后可享有无限次下载", "取消", new View.OnClickListener() {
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
        // The share sheet is built once here and shown later from a result dialog. The handler
        // reads `file` at tap time, not at build time.
        shareDialog = MyDialog.showSheetDialog(getSupportFragmentManager(), new BottomTextListAdapter.OnItemClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                if (position == 0) {
                    // If the target app has no launch intent, a toast is shown and the method
                    // returns before the dismiss call, so the sheet stays open.
                    if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                        ToastUtil.showErrorMsg("请安装QQ客户端");
                        return;
                    }
                    // Sends Uri.fromFile(file) with a wildcard MIME type straight to a fixed
                    // component of the first target app.
                    new Share2.Builder(BaseActivity.this)
                            .setContentType("*/*")
                            .setShareFileUri(Uri.fromFile(file))
                            .setShareToComponent("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
                            .setTitle("分享简历").build()
                            .shareBySystem();
                } else if (position == 1) {
                    // Same launch-intent check as index 0, for the second target app. On failure
                    // the sheet likewise stays open.
                    if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                        ToastUtil.showErrorMsg("请安装微信客户端");
                        return;
                    }

                    new Share2.Builder(BaseActivity.this)
                            .setContentType("*/*")
                            .setShareFileUri(Uri.fromFile(file))
                            .setShareToComponent("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
                            .setTitle("分享简历").build()
                            .shareBySystem();
                }
                // Reached after a share is started or after index 2. That is the only way the
                // sheet closes, since outside taps are disabled below.
                shareDialog.dismiss();
            }
        }, shareList);
        shareDialog.setCancelableOutside(false);
        // Must run before the next check, because that check tests the type of mPresenter.
        createPresenter();
        // The welcome dialog appears only for a ResumePresenter with loaded user info whose
        // endtime is null or the literal text "null", which means no membership end time is
        // stored.
        if (mPresenter instanceof ResumePresenter&&ResumeApplication.getUserInfoBean()!=null&&(ResumeApplication.getUserInfoBean().endtime==null||"null".equals(ResumeApplication.getUserInfoBean().endtime))) {
            // Shows 2 minus down_time, so down_time "1" reads as one remaining chance. down_time
            // must parse as an integer, otherwise Integer.valueOf throws here.
            enterDialog = new ZDYDialog(this, "个人简历模板", "欢迎使用个人简历，新用户享有两次免费下载机会，您当前还有"+(2-Integer.valueOf(ResumeApplication.getUserInfoBean().down_time))+"次机会", "知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterDialog.dismiss();
                }
            }, "升级会员", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterDialog.dismiss();
                    StartActivityUtil.startActivity(mContext, BuyVipActivity.class);
                }
            });
            enterDialog.show();
        }
        // Registration is paired with removeActivity in onDestroy.
        BaseActivityManager.getInstance().addActivity(this);//加入到Activity管理器
        // Called last, so subclasses can rely on bound views, the token, all dialogs and the
        // presenter.
        initEventAndData();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //设置布局页面
    protected abstract int getLayout();

    //初始化数据和事件
    protected abstract void initEventAndData();

    //初始化Presenter
    protected abstract void createPresenter();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detached only when a presenter was created, so subclasses that never assign one are
            // fine.
            mPresenter.detachView();//P层与V层解除绑定
        }
        unbind.unbind();//解绑黄油刀注册
        BaseActivityManager.getInstance().removeActivity(this);//移除活动的Activity
    }

    /**
     * Fetches the PDF at `path` on a new thread, because network reads cannot run on the main
     * thread. `url` is not downloaded; it is only forwarded to createDownPdf and then to delPdf.
     * On any exception the loading dialog is dismissed and no result dialog or delete request
     * follows.
     */
    public void downPdf(String url, String path) {
        Log.d("getwebview", path + "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                {
                    try {
                        URL link = new URL(path);
                        //打开连接
                        URLConnection conn = link.openConnection();
                        //打开输入流
                        InputStream is = conn.getInputStream();
                        // When permission is missing, only the prompt is shown and nothing is
                        // copied; after granting, the user has to start the download again.
                        if (!XXPermissions.isHasPermission(mContext, Permission.WRITE_EXTERNAL_STORAGE)||!XXPermissions.isHasPermission(mContext, Permission.READ_EXTERNAL_STORAGE)) {
                            // "取消" does nothing. "确定" only requests permissions and does not
                            // restart this download.
                            MyDialog.showMaterialDialog(getSupportFragmentManager(), "操作提示", "此操作需要读取您手机存储权限", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            }, "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    requestPermission();
                                }
                            }).show();
                            // The input stream is already open, so it is closed before leaving
                            // without copying.
                            is.close();
                            return;
                        } else {
                            // 获取存储根目录
                            String storageRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
                            // `file` points at the root folder only for the existence check. It is
                            // replaced by the target file two lines down.
                            file = new File(storageRootPath);
                            if (!file.exists()) {
                                // 创建文件夹
                                file.mkdir();
                            }
                            // Slashes are removed because "/" in `name` would be read as a folder
                            // separator. For example, "a/b" gives root + "ab" + date + ".pdf".
                            fileName = storageRootPath + name.replaceAll("/", "") + DateUtil.getDate1() + ".pdf";
                            file = new File(fileName);
                        }
                        // Each read may fill less than the 1024-byte buffer, so only the first
                        // `len` bytes are written. A read of -1 marks the end of the stream.
                        byte[] bs = new byte[1024];
                        //写入到本地文件
                        OutputStream os = new FileOutputStream(fileName);
                        //将is中的数据读到bs中去，每次读取bs大小的数据
                        int len;
                        try {
                            while ((len = is.read(bs)) != -1) {
                                os.write(bs, 0, len);
                            }
                        } finally {
                            // Both streams are closed even if a read or write throws. The
                            // exception then reaches the outer catch.
                            os.close();
                            is.close();
                        }
                        // createDownPdf builds dialogs, so it runs on the UI thread, and this worker
                        // thread ends here.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                createDownPdf(url, fileName);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }
                }

            }
        }).start();


    }

    /**
     * Posts {"url": url} through HttpManager.delPdf. Success and failure are only logged, so a
     * failed delete does not affect the local file or the dialogs.
     */
    private void delPdf(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        SubjectPost post = new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                Log.d("GetWebviews", "delpdf=" + JSONUtils.getAsJsonObject(o));
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFail(Object err) {
                Log.d("GetWebviews", "delpdf=fail= " + err);

            }
        }, this, true, false, "下载中..."), map);
        HttpManager.getInstance().delPdf(post);
    }

    /**
     * Shows the result for a downloaded file. Whether building the dialog succeeds or throws, the
     * finally block dismisses the loading dialog and sends the delete request for `url`.
     */
    private void createDownPdf(String url, String filePath) {
        try {
            zdyTipDialog = new ZDYDialog(this, "简历", "简历已下载到本地" + filePath, "打开简历", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens `file` as application/pdf in whatever viewer handles ACTION_VIEW.
                    // NEW_TASK starts that viewer in its own task.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_DEFAULT);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    i.setDataAndType(Uri.fromFile(file),
                            "application/pdf");

                    startActivity(i);
                    zdyTipDialog.dismiss();
                }
            }, "发送", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share sheet reads `file` when an item is tapped, so it shares the file
                    // just downloaded.
                    shareDialog.show();
                    zdyTipDialog.dismiss();
                }
            });
            zdyTipDialog.setCanceledOnTouchOutside(true);
            zdyTipDialog.setCancelable(true);
            zdyTipDialog.show();
            // Counting is done only for a ResumePresenter and uses the token read in onCreate.
            if (mPresenter instanceof ResumePresenter) {
                ((ResumePresenter) mPresenter).addDownTimes(token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loadingDialog.dismiss();
            delPdf(url);
        }
    }

    /**
     * Exports the whole view on fixed-height pages. Without both storage permissions it only shows
     * the prompt, and the loading dialog is never shown. Otherwise rendering runs synchronously on
     * the calling thread.
     */
    protected void createPdf(View view) {
        if (!XXPermissions.isHasPermission(mContext, Permission.WRITE_EXTERNAL_STORAGE)||!XXPermissions.isHasPermission(mContext, Permission.READ_EXTERNAL_STORAGE)) {
            MyDialog.showMaterialDialog(getSupportFragmentManager(), "操作提示", "此操作需要读取您手机存储权限", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestPermission();
                }
            }).show();
        } else {
            // 获取存储根目录
            String storageRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
            File cacheDir = new File(storageRootPath);
            if (!cacheDir.exists()) {
                // 创建文件夹
                cacheDir.mkdir();
            }
            // pdf文件名
            String pdfPath = name.replaceAll("/", "") + DateUtil.getDate1() + ".pdf";
            file = new File(cacheDir, pdfPath);
            loadingDialog.show();
            createPdfFromView(view, file.getPath());
        }
    }

    /**
     * listY holds one content height per page, in drawing order. Its size is the page count of the
     * result.
     */
    protected void createPdf2(View view, List<Integer> listY) {
        if (!XXPermissions.isHasPermission(mContext, Permission.WRITE_EXTERNAL_STORAGE)||!XXPermissions.isHasPermission(mContext, Permission.READ_EXTERNAL_STORAGE)) {
            MyDialog.showMaterialDialog(getSupportFragmentManager(), "操作提示", "此操作需要读取您手机存储权限", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestPermission();
                }
            }).show();
        } else {
            // 获取存储根目录
            String storageRootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
            File cacheDir = new File(storageRootPath);
            if (!cacheDir.exists()) {
                // 创建文件夹
                cacheDir.mkdir();
            }
            // pdf文件名
            String pdfPath = name.replaceAll("/", "") + DateUtil.getDate1() + ".pdf";
            file = new File(cacheDir, pdfPath);
            loadingDialog.show();
            // A SHOW_COVER value of "1" selects createPdfFromView2. Any other value, including the
            // default "0", selects createPdfFromView3.
            if ("1".equals(SPUtils.get(this, Constant.SHOW_COVER, "0"))) {
                createPdfFromView2(view, file.getPath(), listY);
            } else {
                createPdfFromView3(view, file.getPath(), listY);
            }

        }
    }

    //申请权限
    private void requestPermission() {
        // Asks for write, read and camera together. The grant callback is empty, so the export
        // that triggered it has to be started again. A denial only shows a toast.
        XXPermissions.with(BaseActivity.this)
                .permission(new ArrayList(Arrays.asList(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE, Permission.CAMERA)))
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtil.showErrorMsg("您取消授权");
                    }
                });
    }

    /**
     * Builds one 2670-high, view-wide page per listY entry and limits drawing on each page to its
     * content rect. Page i draws the view shifted up by the sum of listY[0..i-1], so it continues
     * where the earlier pages ended. An empty listY adds no pages.
     */
    protected void createPdfFromView2(View view, String pdfPath, List<Integer> listY) {
        if (view == null || pdfPath == null) {
            return;
        }
        PdfDocument all = new PdfDocument();
        for (int i = 0; i < listY.size(); i++) {
            PdfDocument.Page pageOne;
            PdfDocument.PageInfo infoOne;
            if (i == 0) {
                // The first page uses the whole 2670-high page as content with no shift.
                // listY.get(0) is still counted as the height skipped on the next page.
                infoOne = new PdfDocument.PageInfo.Builder(view.getWidth(), 2670, 1).setContentRect(new Rect(0, 0, view.getWidth(), 2670)).create();
                // 开启第一页绘制
                pageOne = all.startPage(infoOne);
                // 获取第一页绘制画布
                Canvas canvasOne = pageOne.getCanvas();
                // 设置画布偏移
                canvasOne.translate(0, 0);
                // 开始绘制
                view.draw(canvasOne);
                // 结束第一页绘制
                all.finishPage(pageOne);
            } else {
                // The band runs from 100 to 100 + listY[i], but the last page always stops at
                // 2570, whatever its listY value. For example, listY [2500, 2300, 900] gives page
                // 1 the band 100..2400 and page 2 the band 100..2570.
                infoOne = new PdfDocument.PageInfo.Builder(view.getWidth(), 2670, 1).setContentRect(new Rect(0, 100, view.getWidth(), i == listY.size() - 1 ? 2570 : 100 + listY.get(i))).create();
                // 开启当前页绘制
                pageOne = all.startPage(infoOne);
                // 获取当前页绘制画布
                Canvas canvasOne = pageOne.getCanvas();
                // Sums the heights of all earlier pages. With the example above, page 1 shifts by
                // 2500 and page 2 by 4800.
                int height = 0;
                for (int j = 0; j < i; j++) {
                    height += listY.get(j);
                }
                // 画布上移前面各页的高度
                canvasOne.translate(0, -height);
                // 开始绘制
                view.draw(canvasOne);
                // 结束当前页绘制
                all.finishPage(pageOne);
            }

        }
        // The stream is closed even if writeTo fails. An IOException skips the dialog and the
        // count, and the outer finally still runs.
        try {
            FileOutputStream fos = new FileOutputStream(pdfPath);
            try {
                all.writeTo(fos);
            } finally {
                fos.close();
            }
            // Built only after a successful write. Its buttons behave as in createDownPdf.
            zdyTipDialog = new ZDYDialog(this, "个人简历", "简历已下载到本地" + pdfPath, "打开简历", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_DEFAULT);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    i.setDataAndType(Uri.fromFile(file),
                            "application/pdf");

                    startActivity(i);
                    zdyTipDialog.dismiss();
                }
            }, "发送", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.show();
                    zdyTipDialog.dismiss();
                }
            });
            zdyTipDialog.setCanceledOnTouchOutside(true);
            zdyTipDialog.setCancelable(true);
            zdyTipDialog.show();
            if (mPresenter instanceof ResumePresenter) {
                ((ResumePresenter) mPresenter).addDownTimes(token);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the document releases its page data. The loading dialog shown by createPdf2
            // is dismissed on every path after the null check.
            all.close();
            loadingDialog.dismiss();
        }
    }

    /**
     * Paging is the same as in createPdfFromView2 except for the first page. There the content
     * band depends on the concrete activity class, and every later page shifts by the summed
     * heights of earlier ones.
     */
    protected void createPdfFromView3(View view, String pdfPath, List<Integer> listY) {
        if (view == null || pdfPath == null) {
            return;
        }
        PdfDocument all = new PdfDocument();
        for (int i = 0; i < listY.size(); i++) {
            PdfDocument.Page pageOne;
            PdfDocument.PageInfo infoOne;
            if (i == 0) {
                // With listY[0] = 2400, ResumeNine/One/Three/Ten get the band 100..2500.
                // ResumeEleven gets 100..2400, and any other subclass gets 0..2400.
                infoOne = new PdfDocument.PageInfo.Builder(view.getWidth(), 2670, 1).setContentRect(new Rect(0, this instanceof ResumeNineActivity||this instanceof ResumeOneActivity||this instanceof ResumeElevenActivity||this instanceof ResumeThreeActivity||this instanceof ResumeTenActivity?100:0, view.getWidth(), this instanceof ResumeNineActivity||this instanceof ResumeOneActivity||this instanceof ResumeThreeActivity||this instanceof ResumeTenActivity?100+listY.get(i): listY.get(i))).create();
                // 开启第一页绘制
                pageOne = all.startPage(infoOne);
                // 获取第一页绘制画布
                Canvas canvasOne = pageOne.getCanvas();
                // 设置画布偏移
                canvasOne.translate(0, 0);
                // 开始绘制
                view.draw(canvasOne);
                // 结束第一页绘制
                all.finishPage(pageOne);
            } else {
                // Later pages follow the rule of createPdfFromView2: band 100..100+listY[i], and
                // 100..2570 on the last page.
                infoOne = new PdfDocument.PageInfo.Builder(view.getWidth(), 2670, 1).setContentRect(new Rect(0, 100, view.getWidth(), i == listY.size() - 1 ? 2570 : 100 + listY.get(i))).create();
                // 开启当前页绘制
                pageOne = all.startPage(infoOne);
                // 获取当前页绘制画布
                Canvas canvasOne = pageOne.getCanvas();
                // Sums the heights of earlier pages. For listY [2400, 2300, 900], page 2 shifts by
                // 4700.
                int height = 0;
                for (int j = 0; j < i; j++) {
                    height += listY.get(j);
                }
                // 画布上移前面各页的高度
                canvasOne.translate(0, -height);
                // 开始绘制
                view.draw(canvasOne);
                // 结束当前页绘制
                all.finishPage(pageOne);
            }

        }
        try {
            FileOutputStream fos = new FileOutputStream(pdfPath);
            try {
                all.writeTo(fos);
            } finally {
                fos.close();
            }
            // Shown only when writeTo succeeded. It shares the open and share actions of the other
            // result dialogs.
            zdyTipDialog = new ZDYDialog(this, "简历", "简历已下载到本地" + pdfPath, "打开简历", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_DEFAULT);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    i.setDataAndType(Uri.fromFile(file),
                            "application/pdf");

                    startActivity(i);
                    zdyTipDialog.dismiss();
                }
            }, "发送", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.show();
                    zdyTipDialog.dismiss();
                }
            });
            zdyTipDialog.setCanceledOnTouchOutside(true);
            zdyTipDialog.setCancelable(true);
            zdyTipDialog.show();
            if (mPresenter instanceof ResumePresenter) {
                ((ResumePresenter) mPresenter).addDownTimes(token);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            all.close();
            loadingDialog.dismiss();
        }
    }

    /**
     * Splits the view into fixed slices of 2370 rows, each drawn in the band 100..2470 of a
     * 2670-high page, so every page has the same top and bottom margins.
     */
    protected void createPdfFromView(View view, String pdfPath) {
        if (view == null || pdfPath == null) {
            return;
        }
        PdfDocument all = new PdfDocument();
        // The page count is based on the 2370 step. For example, a 6000-high view gives
        // 6000/2370+1 = 3 pages, which cover rows 0 to 7110.
        int num = view.getHeight() / 2370 + 1;
        for (int i = 0; i < num; i++) {
            PdfDocument.Page pageOne;
            PdfDocument.PageInfo infoOne;
            if (i == 0) {
                // The first page uses the same band as the others, just with no shift.
                infoOne = new PdfDocument.PageInfo.Builder(view.getWidth(), 2670, 1).setContentRect(new Rect(0, 100, view.getWidth(), 2470)).create();
                // 开启第一页绘制
                pageOne = all.startPage(infoOne);
                // 获取第一页绘制画布
                Canvas canvasOne = pageOne.getCanvas();
                // 设置画布偏移
                canvasOne.translate(0, 0);
                // 开始绘制
                view.draw(canvasOne);
                // 结束第一页绘制
                all.finishPage(pageOne);
            } else {
                // Page i shifts by 2370 * i, so page 2 starts at view row 4740. The band height
                // equals that step, so slices neither overlap nor leave gaps.
                infoOne = new PdfDocument.PageInfo.Builder(view.getWidth(), 2670, 1).setContentRect(new Rect(0, 100, view.getWidth(), 2470)).create();
                // 开启当前页绘制
                pageOne = all.startPage(infoOne);
                // 获取当前页绘制画布
                Canvas canvasOne = pageOne.getCanvas();
                // 画布上移前面各页的高度
                canvasOne.translate(0, -2370 * i);
                // 开始绘制
                view.draw(canvasOne);
                // 结束当前页绘制
                all.finishPage(pageOne);
            }

        }
        // An IOException skips the dialog and the download count, while the finally block still
        // closes the document and dismisses the loading dialog.
        try {
            FileOutputStream fos = new FileOutputStream(pdfPath);
            try {
                all.writeTo(fos);
            } finally {
                fos.close();
            }
            zdyTipDialog = new ZDYDialog(this, "个人简历", "简历已下载到本地" + pdfPath, "打开简历", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addCategory(Intent.CATEGORY_DEFAULT);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    i.setDataAndType(Uri.fromFile(file),
                            "application/pdf");

                    startActivity(i);
                    zdyTipDialog.dismiss();
                }
            }, "发送", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.show();
                    zdyTipDialog.dismiss();
                }
            });
            zdyTipDialog.setCanceledOnTouchOutside(true);
            zdyTipDialog.setCancelable(true);
            zdyTipDialog.show();
            if (mPresenter instanceof ResumePresenter) {
                ((ResumePresenter) mPresenter).addDownTimes(token);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            all.close();
            loadingDialog.dismiss();
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        // peekDecorView returns null before the window's decor exists, in which case nothing is
        // hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * 强制显示键盘
     */
    public void showInput(EditText et) {
        // The field is focused first so the input method targets it. SHOW_IMPLICIT marks the
        // request as not explicitly made by the user.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 通过反射禁止获取焦点时弹出软键盘
     */
    public void disableShowInput(EditText editText) {
        // Calls setShowSoftInputOnFocus(false) by reflection. Any exception is swallowed, so where
        // the method cannot be found or invoked the call simply does nothing.
        try {
            Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(editText, false);
        } catch (Exception e) {
        }
    }

}
