/*
 * Binds project entries into rows, each with a time range, a project name and a column of lines
 * split from the content text. The time and name are tinted with one color resource. setColor
 * changes that tint and rebinds every row, and convert rebuilds the line column from scratch on
 * each bind.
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
import com.pridera.jianli.bean.ProjectBean;

import java.util.List;

/**
 * 简历中的项目经验：时间、项目名，内容按分号拆成多行；color 为颜色资源 id。
 */
public class ResumeFiveProjectAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {

    /**
     * Starts at 0; setColor must supply a valid color resource id before rows bind, because
     * convert resolves it through getResources().getColor.
     */
    private int color;

    public ResumeFiveProjectAdapter(int layoutResId, @Nullable List<ProjectBean> data) {
        super(layoutResId, data);
    }

    /**
     * Stores the id, then rebinds all rows so the new tint applies without any data change.
     */
    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // Start A and end B show as "A - B"; a null part is printed as "null".
        helper.setText(R.id.txt_time, item.start_time + " - " + item.end_time);
        helper.setText(R.id.txt_name, item.project_name);
        ((TextView) helper.getView(R.id.txt_time)).setTextColor(mContext.getResources().getColor(color));
        ((TextView) helper.getView(R.id.txt_name)).setTextColor(mContext.getResources().getColor(color));
        LinearLayout ll_work = helper.getView(R.id.ll_work);
        // Holders are reused, so lines from the previous item must be removed first or they would
        // pile up.
        ll_work.removeAllViews();
        if (item.content != null && !"".equals(item.content)) {
            // ASCII semicolons become full-width ones first so either separator splits; "a;b；c"
            // gives three lines, and a trailing separator adds no empty line because split drops
            // trailing empty strings.
            for (String line : item.content.replaceAll(";", "；").split("；")) {
                TextViewDrawable lineView = (TextViewDrawable) LayoutInflater.from(mContext).inflate(R.layout.item_text3, null);
                lineView.setText(line);
                ll_work.addView(lineView);
            }
        }
    }
}
