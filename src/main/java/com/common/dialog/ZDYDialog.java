/*
 * Builds a no-title dialog entirely in code: a white vertical layout with a bold centered title, a
 * content TextView limited to half the screen height, and two equal-width buttons wired straight
 * to the caller's listeners. The second constructor reuses the first, then re-renders the content
 * as HTML and makes the first one or two 《…》 spans clickable. The content view is kept as a field
 * so that constructor and setContent can replace its text afterwards.
 */
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 自定义提示框：标题、内容和左右两个按钮，点击后由调用方自己关闭。
 */
public class ZDYDialog extends Dialog {
    private final TextView content;

    public ZDYDialog(Context context, String title, String content, String leftText, View.OnClickListener left,
                     String rightText, View.OnClickListener right) {
        super(context);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels; at density 3.0 this is 48px, used for padding on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        this.content = new TextView(context);
        this.content.setText(content);
        this.content.setTextSize(15);
        this.content.setPadding(0, pad, 0, pad);
        //内容过长时在半屏内滚动
        this.content.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        layout.addView(this.content);
        LinearLayout buttons = new LinearLayout(context);
        // Width 0 with weight 1 splits the row evenly between the two buttons, whatever their text
        // length.
        buttons.addView(button(context, leftText, left), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button(context, rightText, right), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * 带文档链接的提示框（如用户协议）：内容按 HTML 显示，其中前 linkCount 个《…》依次可点，
     * 第一个调用 link1，第二个调用 link2。
     */
    public ZDYDialog(Context context, String title, String content, String leftText, View.OnClickListener left,
                     String rightText, View.OnClickListener right, int linkCount, View.OnClickListener link1,
                     View.OnClickListener link2) {
        this(context, title, content, leftText, left, rightText, right);
        View.OnClickListener[] links = {link1, link2};
        // Html.fromHtml strips the tags. s is taken from the converted text, so the bracket
        // indices match positions in the spannable.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(content));
        String s = text.toString();
        int end = 0;
        // There are at most two links, since only link1 and link2 exist. For example, rendered
        // text "Agree to 《Terms》 and 《Privacy》" with linkCount 2 gets spans over 《Terms》 and
        // 《Privacy》, brackets included.
        for (int i = 0; i < linkCount && i < links.length; i++) {
            int start = s.indexOf('《', end);
            // Each search starts after the previous closing bracket. A missing 》 makes indexOf
            // return -1, so end becomes 0 and the loop stops.
            end = s.indexOf('》', start) + 1;
            if (start < 0 || end == 0) {
                break;
            }
            final View.OnClickListener link = links[i];
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    link.onClick(widget);
                }
            }, start, end, 0);
        }
        this.content.setText(text);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        this.content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        // Plain text replaces the spanned text, so any links set by the second constructor are
        // lost.
        this.content.setText(content);
    }

    private static Button button(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
