/*
 * Plain ListView adapter over a caller-owned list of HTML strings, shown as styled text, one per
 * row.
 */
package com.pridera.jianli.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pridera.jianli.R;

import java.util.List;

/**
 * 例句列表：每项是文章的 HTML，显示为文字。列表由调用方清空、填充后再通知刷新。
 */
public class StringAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public StringAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    /**
     * Reuses an offered row and inflates only when none is given; the layout's root must be a
     * TextView for the cast, and Html.fromHtml turns tags into styled spans instead of showing
     * them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_example_sentence, parent, false);
        }
        ((TextView) convertView).setText(Html.fromHtml(list.get(position)));
        return convertView;
    }
}
