/*
 * Each text or focus change re-runs updateClear, which swaps only the right compound drawable and
 * keeps the other three. A touch released within the mark's width of the right padding empties the
 * field.
 */
package com.cretin.www.clearedittext.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Stand-in for ClearEditText: an EditText that shows a clear mark at its right end while it has focus
 * and text; touching the mark empties it.
 */
public class ClearEditText extends EditText {
    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        clear.setBounds(0, 0, (int) getTextSize(), (int) getTextSize());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClear();
            }
        });
        updateClear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], hasFocus() && length() > 0 ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clear
                && event.getX() >= getWidth() - getPaddingRight() - clear.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
