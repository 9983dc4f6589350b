/*
 * Binds one skill per row of a quick-adapter list, with the layout id and data list supplied by
 * the caller.
 */
package com.pridera.jianli.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.SkillBean;

import java.util.List;

/**
 * 简历中的一格技能：技能名与掌握程度（同技能编辑页的 item_text）。
 */
public class MyPageSkillAdapter2 extends BaseQuickAdapter<SkillBean.Skill, BaseViewHolder> {

    public MyPageSkillAdapter2(int layoutResId, @Nullable List<SkillBean.Skill> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillBean.Skill item) {
        // txt_tag gets the skill field and txt_skill gets name; both are set on every bind, so a
        // reused row never keeps an earlier item's text.
        helper.setText(R.id.txt_tag, item.skill);
        helper.setText(R.id.txt_skill, item.name);
    }
}
