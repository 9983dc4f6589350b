/*
 * Starts picking from an activity, whose onActivityResult gets the result and, for the camera,
 * reads the photo from tempUri.
 */
package com.pridera.jianli.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.Matisse;

import java.io.File;

/**
 * 选图：type 1 相册（Matisse，requestCode 1），type 2 拍照（写入 tempUri，requestCode 2）。
 */
public class SelectPicUtil {

    /** 拍照结果的保存位置 */
    public static Uri tempUri;

    public static void selectPic(Activity activity, int maxCount, int type) {
        // Any type other than 1 takes the camera branch, and maxCount only matters to the picker.
        if (type == 1) {
            Matisse.from(activity).maxSelectable(maxCount).forResult(1);
        } else {
            // The same cache file is reused, so each photo overwrites the last.
            tempUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "temp_photo.jpg"));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            activity.startActivityForResult(intent, 2);
        }
    }
}
