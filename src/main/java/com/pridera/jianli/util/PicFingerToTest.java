/*
 * Adds nothing to ImageView; its single attribute-set constructor lets layouts inflate it.
 */
package com.pridera.jianli.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 证件照修图页的结果图片视图，在布局中声明。
 */
public class PicFingerToTest extends ImageView {

    public PicFingerToTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
