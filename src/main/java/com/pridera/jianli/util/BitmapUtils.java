/*
 * Reads the display width in pixels from the context's resource display metrics.
 */
package com.pridera.jianli.util;

import android.content.Context;

public class BitmapUtils {

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
