/*
 * Reads only the image size first, then decodes with the largest power-of-two sample size whose
 * result still reaches the target on both sides, or 1 if none does.
 */
package com.pridera.jianli.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils2 {

    /**
     * 按 2 的幂采样解码图片：长边、短边分别不小于目标的长边、短边（横竖图都适用）。
     */
    public static Bitmap createBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int shortSide = Math.min(options.outWidth, options.outHeight);
        int inSampleSize = 1;
        // Example: 4000x3000 with target 800x600 doubles to 2 (2000x1500) and 4 (1000x750) but
        // stops before 8 (500 is below 800), so it decodes at 1000x750.
        while (longSide / (inSampleSize * 2) >= Math.max(reqWidth, reqHeight)
                && shortSide / (inSampleSize * 2) >= Math.min(reqWidth, reqHeight)) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
