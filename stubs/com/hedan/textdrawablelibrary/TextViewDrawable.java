package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for TextDrawableLibrary's TextViewDrawable: a plain TextView, used as a layout root. */
public class TextViewDrawable extends TextView {

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
