/*
 * Binds one education entry per list row: dates, school name, major with a level label chosen from
 * edu_level, and an optional course line. The time, name and major lines share one color resource
 * given to setColor, which also empties the height list and rebinds every row. Each bind posts
 * runnables that append the name and course view heights to integers, so the list fills in later,
 * in the order the runnables were posted.
 */
package com.pridera.jianli.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.EducationHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class ResumeTwoEducationAdapter extends BaseQuickAdapter<EducationHistoryBean, BaseViewHolder> {

    public ResumeTwoEducationAdapter(int layoutResId, @Nullable List<EducationHistoryBean> data) {
        super(layoutResId, data);
    }

    /**
     * A color resource id, not a packed color value: convert passes it to getColor, so it must
     * name a real resource before rows bind, which the default 0 does not.
     */
    private int color;
    /**
     * Heights in pixels, two appended per convert call: the name view, then the course view.
     */
    private List<Integer> integers = new ArrayList<>();

    public int getColor() {
        return color;
    }

    public List<Integer> getIntegers() {
        return integers;
    }

    public void setIntegers(List<Integer> integers) {
        this.integers = integers;
    }

    public void setColor(int color) {
        this.color = color;
        // Cleared before the rebind so the heights gathered afterwards all come from views drawn
        // in the new color.
        integers.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, EducationHistoryBean item) {
        helper.setText(R.id.txt_time, item.start_time + " - " + item.end_time);
        helper.setText(R.id.txt_name, item.school_name);
        // edu_level must not be null, since a String switch on null throws NullPointerException;
        // "1" to "6" pick a label and any other code gets the fallback, e.g. "3" with major Math
        // gives Math, a space, the third label and a trailing space.
        switch (item.edu_level) {
            case "1":
                helper.setText(R.id.txt_pro, item.major + " " + "(博士) ");
                break;
            case "2":
                helper.setText(R.id.txt_pro, item.major + " " + "(硕士) ");
                break;
            case "3":
                helper.setText(R.id.txt_pro, item.major + " " + "(本科) ");
                break;
            case "4":
                helper.setText(R.id.txt_pro, item.major + " " + "(大专) ");
                break;
            case "5":
                helper.setText(R.id.txt_pro, item.major + " " + "(中专) ");
                break;
            case "6":
                helper.setText(R.id.txt_pro, item.major + " " + "(高中) ");
                break;
            default:
                helper.setText(R.id.txt_pro, item.major + " " + "(其他) ");
                break;
        }
        final TextView textView = helper.getView(R.id.txt_name);
        // Both specs 0 mean UNSPECIFIED, so the view gets its natural height at once and the
        // posted runnable has a value to read.
        textView.measure(0, 0);
        textView.post(new Runnable() {
            @Override
            public void run() {
                integers.add(textView.getMeasuredHeight());
            }
        });
        textView.setTextColor(mContext.getResources().getColor(color));
        ((TextView) helper.getView(R.id.txt_time)).setTextColor(mContext.getResources().getColor(color));
        ((TextView) helper.getView(R.id.txt_pro)).setTextColor(mContext.getResources().getColor(color));
        // A null, empty or literal "null" course hides the line; the text is still set below, so a
        // hidden view holds the prefix, the word null and the suffix.
        if (item.course == null || "null".equals(item.course) || "".equals(item.course)) {
            helper.getView(R.id.txt_course).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.txt_course).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.txt_course, "主修课程:" + item.course + "等");
        final TextView courseView = helper.getView(R.id.txt_course);
        courseView.post(new Runnable() {
            @Override
            public void run() {
                integers.add(courseView.getMeasuredHeight());
            }
        });
    }
}
