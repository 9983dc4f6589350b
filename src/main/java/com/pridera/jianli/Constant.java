/*
 * Preference key strings and the template index chosen now; CURRENT_MB is a mutable static read
 * and written from anywhere.
 */
package com.pridera.jianli;

/**
 * 偏好设置的键与当前模板。
 */
public class Constant {
    public static final String SHOW_PIC = "show_pic";
    public static final String SHOW_PIC2 = "show_pic2";
    public static final String SHOW_COVER = "show_cover";
    public static final String PDF_SHOW_COVER = "pdf_show_cover";
    public static final String PDF_SHOW_PIC = "pdf_show_pic";
    /** 当前选中的模板 1..18 */
    public static int CURRENT_MB = 1;
}
