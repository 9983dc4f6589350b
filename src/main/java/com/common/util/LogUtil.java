/*
 * Wraps Log.e and Log.d, passing msg through String.valueOf so a null message is logged as "null".
 */
package com.common.util;

import android.util.Log;

/**
 * 日志输出，msg 可为 null。
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
