/*
 * Stores every value as its String.valueOf text in one private preferences file, so reads return
 * Strings. For example, put(ctx, "n", 5) then get(ctx, "n", 0) gives "5", and a missing key gives
 * "0".
 */
package com.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，值按字符串保存。
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        // apply updates memory at once and writes to disk in the background.
        sp(context).edit().putString(key, String.valueOf(object)).apply();
    }

    //取不到时返回默认值
    public static Object get(Context context, String key, Object defaultObject) {
        return sp(context).getString(key, String.valueOf(defaultObject));
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
