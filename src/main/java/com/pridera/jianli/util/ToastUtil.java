/*
 * Static shortcuts that forward success and error messages to the shared com.common.util.ToastUtil
 * instance.
 */
package com.pridera.jianli.util;

/**
 * 静态调用的提示工具，交给 com.common.util.ToastUtil 显示。
 */
public class ToastUtil {

    public static void showSuccessMsg(String msg) {
        com.common.util.ToastUtil.getInstance().showSuccessMsg(msg);
    }

    public static void showErrorMsg(String msg) {
        com.common.util.ToastUtil.getInstance().showErrorMsg(msg);
    }
}
