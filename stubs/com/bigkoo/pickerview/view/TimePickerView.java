package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: a dialog with a spinner DatePicker limited to
 * the builder's range, without the day spinner when the type leaves the day out; "确定" hands the
 * picked date to the listener.
 */
public class TimePickerView {
    private final AlertDialog dialog;

    public TimePickerView(final TimePickerBuilder builder) {
        final DatePicker picker = new DatePicker(builder.context, null, 0, android.R.style.Widget_DatePicker);
        picker.setCalendarViewShown(false);
        if (builder.type != null && !builder.type[2]) {
            // If the platform's day spinner id isn't found, the day stays visible, unlike the
            // library's own day wheel.
            View day = picker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));
            if (day != null) {
                day.setVisibility(View.GONE);
            }
        }
        if (builder.start != null) {
            picker.setMinDate(builder.start.getTimeInMillis());
            picker.setMaxDate(builder.end.getTimeInMillis());
        }
        dialog = new AlertDialog.Builder(builder.context)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        // The time is always midnight: no hour, minute or second wheels exist
                        // here, though Android-PickerView shows those the type enables.
                        c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        builder.listener.onTimeSelect(c.getTime(), null);
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (builder.cancelColor != 0) {
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.cancelColor);
                }
                if (builder.submitColor != 0) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.submitColor);
                }
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
