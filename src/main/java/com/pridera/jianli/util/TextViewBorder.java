/*
 * Draws the normal TextView, then a light grey 2-pixel outline on top of it.
 */
package com.pridera.jianli.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 带灰色细边框的 TextView（颜色选择格）。
 */
public class TextViewBorder extends TextView {

    private Paint paint = new Paint();

    public TextViewBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Inset by 1 because the stroke is centred on the path; on a 100-wide view it covers x 0
        // to 2 and 98 to 100, inside the bounds.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
    }
}
