/*
 * Binds in-school experience entries into rows: a time range, a title, a type label looked up from
 * school_type, and a column of content lines. All three texts take one color resource set through
 * setColor, which rebinds every row. The line column is rebuilt on each bind.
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
import com.pridera.jianli.bean.SchoolHistoryBean;

import java.util.List;

/**
 * 简历中的在校经历：时间、标题、类型，内容按分号拆成多行；color 为颜色资源 id。
 */
public class ResumeSchoolAdapter extends BaseQuickAdapter<SchoolHistoryBean, BaseViewHolder> {

    /** school_type "1".."5" 的名称，顺序同在校经历编辑页 */
    private static final String[] TYPES = {"社团经历", "学生职务", "奖学金", "获奖经历", "竞赛经历"};
    /**
     * Color resource id, 0 until setColor runs; it must be valid before any row binds, since
     * convert resolves it as a resource.
     */
    private int color;

    public ResumeSchoolAdapter(int layoutResId, @Nullable List<SchoolHistoryBean> data) {
        super(layoutResId, data);
    }

    /**
     * Any row already on screen is rebound with the new color.
     */
    public void setColor(int color) {
        this.color = color;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolHistoryBean item) {
        helper.setText(R.id.txt_time, item.start_time + " - " + item.end_time);
        helper.setText(R.id.txt_name, item.title);
        // school_type must be a decimal string from 1 to 5, mapped one lower into TYPES; "3" picks
        // index 2, the third name. Any other value throws during binding.
        helper.setText(R.id.txt_pro, TYPES[Integer.parseInt(item.school_type) - 1]);
        ((TextView) helper.getView(R.id.txt_time)).setTextColor(mContext.getResources().getColor(color));
        ((TextView) helper.getView(R.id.txt_name)).setTextColor(mContext.getResources().getColor(color));
        ((TextView) helper.getView(R.id.txt_pro)).setTextColor(mContext.getResources().getColor(color));
        LinearLayout ll_work = helper.getView(R.id.ll_work);
        // Clears lines left by the item this holder showed before; without it they would
        // accumulate.
        ll_work.removeAllViews();
        if (item.content != null && !"".equals(item.content)) {
            // Both ASCII and full-width semicolons split; "x;y" gives two lines, and trailing
            // empty pieces are dropped by split.
            for (String line : item.content.replaceAll(";", "；").split("；")) {
                TextViewDrawable lineView = (TextViewDrawable) LayoutInflater.from(mContext).inflate(R.layout.item_text3, null);
                lineView.setText(line);
                ll_work.addView(lineView);
            }
        }
    }
}
