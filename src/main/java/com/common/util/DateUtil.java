/*
 * Three formatters for display and file names. Each call builds its own SimpleDateFormat, so no
 * formatter instance is shared across threads.
 */
package com.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。
 */
public class DateUtil {

    //经历的起止年月，如 2015.09
    public static String getDate(Date date) {
        return new SimpleDateFormat("yyyy.MM", Locale.CHINA).format(date);
    }

    //生日，如 1990-01-31
    public static String getDates(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    //当前时间，用于文件名，如 20240131120000
    public static String getDate1() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }
}
