/*
 * A plain ImageView with only the attribute-set constructor, so layouts inflate it.
 */
package com.pridera.jianli.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 证件照页面的图片视图（人像与服装层），在布局中声明。
 */
public class MyImageView extends ImageView {

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
