/*
 * Returns the package's launch intent; null is also returned for an installed app with no launcher
 * activity.
 */
package com.common.util;

import android.content.Context;
import android.content.Intent;

/**
 * 应用是否安装：未安装时返回 null。
 */
public class PackageManagerUtil {

    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName);
    }
}
