/*
 * The setters only record flags and return the builder. Nothing happens until executeMission,
 * which downloads at once when silent and otherwise only after the dialog's positive button. A URL
 * with no last path segment is saved as update.apk.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for AllenVersionChecker's DownloadBuilder: asks with the UIData's title and content
 * (unless silent), then downloads the file through the system DownloadManager into the app's
 * external Download folder.
 */
public class DownloadBuilder {
    private final UIData uiData;
    private boolean silentDownload, showNotification = true, forceRedownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setSilentDownload(boolean silentDownload) {
        this.silentDownload = silentDownload;
        return this;
    }

    public DownloadBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public void executeMission(final Context context) {
        if (silentDownload) {
            download(context);
            return;
        }
        new AlertDialog.Builder(context).setTitle(uiData.title).setMessage(uiData.content)
                .setNegativeButton("取消", null)
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context);
                    }
                }).show();
    }

    private void download(Context context) {
        Uri uri = Uri.parse(uiData.downloadUrl);
        String name = uri.getLastPathSegment() == null ? "update.apk" : uri.getLastPathSegment();
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        if (forceRedownload) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(uiData.title)
                .setDescription(uiData.content)
                .setDestinationUri(Uri.fromFile(file))
                .setNotificationVisibility(showNotification ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_HIDDEN);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
