/*
 * Builds a no-title dialog in code: a white vertical layout with centered 16sp text and one
 * button. The button's click goes straight to the caller's listener, so dismissing is left to that
 * listener.
 */
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 单按钮提示框：一行文字和一个按钮。
 */
public class ZDYTipDialog extends Dialog {

    public ZDYTipDialog(Context context, String text, String buttonText, View.OnClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels for the current screen density.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, pad, 0, pad);
        layout.addView(textView);
        // Added with default layout params, so in the vertical layout the button spans the full
        // width.
        Button button = new Button(context);
        button.setText(buttonText);
        button.setOnClickListener(listener);
        layout.addView(button);
        setContentView(layout);
    }
}
