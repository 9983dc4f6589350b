/*
 * Binds one work entry per list row without color handling: dates, company, position with a
 * work_type label, an optional description view, and one inflated line per content item. Each bind
 * posts runnables that append measured heights to integers, in posting order: the name, then the
 * description when CURRENT_MB is 5, then every content line. The list is replaced only through
 * setIntegers or changed through the list that getIntegers returns.
 */
package com.pridera.jianli.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.pridera.jianli.Constant;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.WorkHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class ResumeWorkAdapter extends BaseQuickAdapter<WorkHistoryBean, BaseViewHolder> {

    public ResumeWorkAdapter(int layoutResId, @Nullable List<WorkHistoryBean> data) {
        super(layoutResId, data);
    }

    /**
     * Measured heights in pixels, appended asynchronously by the runnables posted from convert.
     */
    private List<Integer> integers = new ArrayList<>();

    public List<Integer> getIntegers() {
        return integers;
    }

    public void setIntegers(List<Integer> integers) {
        this.integers = integers;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkHistoryBean item) {
        helper.setText(R.id.txt_time, item.start_time + " - " + item.end_time);
        helper.setText(R.id.txt_name, item.company_name);
        final TextView textView = helper.getView(R.id.txt_name);
        // Measures with UNSPECIFIED specs, since both are 0, so a natural height is ready when the
        // posted runnable reads it.
        textView.measure(0, 0);
        textView.post(new Runnable() {
            @Override
            public void run() {
                integers.add(textView.getMeasuredHeight());
            }
        });
        // Codes "1" to "4" get a label with no spacing; other codes show the position alone.
        switch (item.work_type) {
            case "1":
                helper.setText(R.id.txt_pro, item.work_position + "(全职)");
                break;
            case "2":
                helper.setText(R.id.txt_pro, item.work_position + "(实习)");
                break;
            case "3":
                helper.setText(R.id.txt_pro, item.work_position + "(社会实践)");
                break;
            case "4":
                helper.setText(R.id.txt_pro, item.work_position + "(兼职)");
                break;
            default:
                helper.setText(R.id.txt_pro, item.work_position);
                break;
        }
        // The description is shown and its height recorded only when CURRENT_MB equals 5; for any
        // other value this bind leaves its visibility as it was.
        if (Constant.CURRENT_MB == 5) {
            helper.getView(R.id.txt_work_des).setVisibility(View.VISIBLE);
            final TextView desView = helper.getView(R.id.txt_work_des);
            // Measured now so the description has a height even before a layout pass reaches it.
            desView.measure(0, 0);
            desView.post(new Runnable() {
                @Override
                public void run() {
                    integers.add(desView.getMeasuredHeight());
                }
            });
        }
        // Emptied first so a rebound or recycled holder does not keep earlier lines.
        LinearLayout ll_work = helper.getView(R.id.ll_work);
        ll_work.removeAllViews();
        if (item.content != null && !"".equals(item.content)) {
            // Both semicolon forms split lines, e.g. "a;b；c" gives the three lines a, b and c.
            String[] content = item.content.replaceAll(";", "；").split("；");
            for (int i = 0; i < content.length; i++) {
                // Inflated with no parent, so the root's XML layout params are dropped and addView
                // supplies defaults; the root must be a TextViewDrawable for the cast.
                final TextViewDrawable lineView = (TextViewDrawable) LayoutInflater.from(mContext).inflate(R.layout.item_text3, null);
                lineView.setText(content[i]);
                lineView.post(new Runnable() {
                    @Override
                    public void run() {
                        integers.add(lineView.getMeasuredHeight());
                    }
                });
                ll_work.addView(lineView);
            }
        }

    }
}
