/*
 * Binds one work entry per list row: dates, company, position with a type label from work_type,
 * and one inflated line view per content item inside ll_work. The time, name and position lines
 * share the color resource given to setColor, which also empties the height list and rebinds all
 * rows. Posted runnables append the name view's height and then each content line's height to
 * integers once they run.
 */
package com.pridera.jianli.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.WorkHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class ResumeTwoWorkAdapter extends BaseQuickAdapter<WorkHistoryBean, BaseViewHolder> {

    /**
     * Color resource id passed to getColor during binding; it must name a real resource before any
     * row binds.
     */
    private int color;

    public ResumeTwoWorkAdapter(int layoutResId, @Nullable List<WorkHistoryBean> data) {
        super(layoutResId, data);
    }

    public int getColor() {
        return color;
    }

    private List<Integer> integers = new ArrayList<>();

    public List<Integer> getIntegers() {
        return integers;
    }

    public void setIntegers(List<Integer> integers) {
        this.integers = integers;
    }

    public void setColor(int color) {
        this.color = color;
        // Emptied before the rebind so later heights all belong to rows drawn in the new color.
        integers.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkHistoryBean item) {
        helper.setText(R.id.txt_time, item.start_time + " - " + item.end_time);
        helper.setText(R.id.txt_name, item.company_name);
        // work_type codes "1" to "4" get a position label; any other code shows the position alone.
        switch (item.work_type) {
            case "1":
                helper.setText(R.id.txt_pro, item.work_position + " " + "(全职) ");
                break;
            case "2":
                helper.setText(R.id.txt_pro, item.work_position + " " + "(实习) ");
                break;
            case "3":
                helper.setText(R.id.txt_pro, item.work_position + " " + "(社会实践) ");
                break;
            case "4":
                helper.setText(R.id.txt_pro, item.work_position + " " + "(兼职) ");
                break;
            default:
                helper.setText(R.id.txt_pro, item.work_position);
                break;
        }
        final TextView textView = helper.getView(R.id.txt_name);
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
        LinearLayout ll_work = helper.getView(R.id.ll_work);
        // Cleared on every bind, since a recycled holder would otherwise keep the lines added for
        // the entry it showed before.
        ll_work.removeAllViews();
        if (item.content != null && !"".equals(item.content)) {
            // ASCII and full-width semicolons both separate lines: "a;b；c" becomes "a；b；c" and
            // splits into three lines, and split drops trailing empty pieces, so "a;" gives one
            // line.
            String[] content = item.content.replaceAll(";", "；").split("；");
            for (int i = 0; i < content.length; i++) {
                // With a null parent the root's XML layout params are not applied and addView
                // supplies the container's defaults; the layout root must be a TextViewDrawable or
                // the cast throws.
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
