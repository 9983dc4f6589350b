/*
 * Decodes a content Uri to a downsampled Bitmap in two passes, bounds first and pixels second, and
 * writes Bitmaps out as PNG files.
 */
package com.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片压缩与保存。
 */
public class ImageCompress {
    private static final int MAX_SIDE = 1280;

    //按 2 的倍数缩小，使长边不超过 MAX_SIDE
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The second pass reopens the stream because the bounds-only decode consumes this one.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        // For example, a 4000x3000 image: 4000 > 1280 gives 2, 2000 > 1280 gives 4, and 1000 stops
        // the loop, so the result is about 1000x750. If the bounds cannot be read they are -1, and
        // sample stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    //保存为 dir/name.png，返回文件路径
    public static String savePhoto(Bitmap bitmap, String dir, String name) throws IOException {
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value; an existing file with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
