package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Stand-in for the flowlayout library's TagAdapter: makes one tag view per item of a list it keeps by reference. */
public abstract class TagAdapter<T> {
    final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    View viewAt(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }

    /** Rebuilds every tag view of the layout showing this adapter from the current list. */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }
}
