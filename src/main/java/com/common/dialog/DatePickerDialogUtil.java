/*
 * One shared instance holds a selectable date range and the cancel and confirm colors. Both public
 * picker methods pass these, together with their own column mask, to build, which returns an
 * unshown TimePickerView. build reads the range and colors at that moment, so initDatePicker and
 * the color setters must run before any picker is built.
 */
package com.common.dialog;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 日期选择器：在 Application 中设置一次可选范围和按钮颜色，之后创建（不显示）选择器。
 */
public class DatePickerDialogUtil {
    private static final DatePickerDialogUtil INSTANCE = new DatePickerDialogUtil();
    /**
     * Both bounds start as the instant the instance was created, so without initDatePicker the
     * start and end of the range are the same moment.
     */
    private final Calendar startDate = Calendar.getInstance();
    private final Calendar endDate = Calendar.getInstance();
    /**
     * Both colors are 0 until their setters run.
     */
    private int cancelColor;
    private int okColor;

    public static DatePickerDialogUtil getInstance() {
        return INSTANCE;
    }

    //月份从 0 开始
    public void initDatePicker(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        // Calendar.set(y, m, d) keeps the time of day from creation. With 0-based months, endMonth
        // 11 and endDay 31 give the last day of the end year.
        startDate.set(startYear, startMonth, startDay);
        endDate.set(endYear, endMonth, endDay);
    }

    public void setCanclaColor(int color) {
        cancelColor = color;
    }

    public void setOkColor(int color) {
        okColor = color;
    }

    //经历的起止时间：选年、月。isDialog 不起作用：选择器总是以对话框显示
    public TimePickerView showDatePicker(Context context, ViewGroup decorView, OnTimeSelectListener listener,
                                         boolean outSideCancelable, boolean isDialog) {
        return build(context, decorView, listener, outSideCancelable, new boolean[]{true, true, false, false, false, false});
    }

    //生日：选年、月、日
    public TimePickerView showBirthdayPicker(Context context, ViewGroup decorView, OnTimeSelectListener listener,
                                             boolean outSideCancelable, boolean isDialog) {
        return build(context, decorView, listener, outSideCancelable, new boolean[]{true, true, true, false, false, false});
    }

    private TimePickerView build(Context context, ViewGroup decorView, OnTimeSelectListener listener,
                                 boolean outSideCancelable, boolean[] type) {
        // The mask order is year, month, day, hour, minute, second, so the two callers show
        // year-month and year-month-day columns.
        return new TimePickerBuilder(context, listener)
                .setType(type)
                .setRangDate(startDate, endDate)
                .setDecorView(decorView)
                .setCancelColor(cancelColor)
                .setSubmitColor(okColor)
                .setOutSideCancelable(outSideCancelable)
                .build();
    }
}
