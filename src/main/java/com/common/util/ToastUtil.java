/*
 * A singleton configured once by init with an application context and two background colors. Both
 * show methods build a padded white-text TextView as the Toast's view and run on the main looper,
 * posting when called from another thread. init must come before the first message, since show
 * reads the stored context.
 */
package com.common.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 提示工具：成功和错误两种底色，任意线程都可调用。
 */
public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    private Context context;
    private int successColor;
    private int errorColor;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int successColor, int errorColor) {
        // Keeping the application context avoids holding on to an Activity.
        this.context = context.getApplicationContext();
        this.successColor = successColor;
        this.errorColor = errorColor;
    }

    public void showSuccessMsg(String msg) {
        show(msg, successColor);
    }

    public void showErrorMsg(String msg) {
        show(msg, errorColor);
    }

    private void show(final String msg, final int color) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Padding of 12dp horizontal and 6dp vertical, converted to pixels.
                int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
                TextView text = new TextView(context);
                text.setText(msg);
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(color);
                text.setPadding(pad, pad / 2, pad, pad / 2);
                // setView replaces the view holding the text given to makeText, so the TextView's
                // text is what is shown.
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                toast.setView(text);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
