/*
 * Checks on each global layout pass how far the window's visible frame ends above the bottom of
 * the root view, and keeps the resulting open state and height in two fields that isKeyboardActive
 * and the listener see. The listener is optional; without one the fields still update.
 */
package com.pridera.jianli.util;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘弹出/收起的布局：窗口可见区域被遮住超过根视图高度的 1/4 即视为键盘弹出，
 * 被遮住的高度即键盘高度（像素）。
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive = false;
    private int mKeyboardHeight = 0;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindowVisibleDisplayFrame(r);
                int rootHeight = getRootView().getHeight();
                // Example: a 1920-pixel root with the visible frame ending at 1100 gives 820,
                // above 1920 / 4 = 480, so it counts as open with height 820.
                int height = rootHeight - r.bottom;
                boolean active = height > rootHeight / 4;
                // 状态变化，或键盘弹出时高度变化（如切换输入法）才通知
                if (active != mIsKeyboardActive || (active && height != mKeyboardHeight)) {
                    mIsKeyboardActive = active;
                    // Reported as 0 while closed, whatever small gap remains below the visible
                    // frame.
                    mKeyboardHeight = active ? height : 0;
                    if (mListener != null) {
                        mListener.onKeyboardStateChanged(active, mKeyboardHeight);
                    }
                }
            }
        });
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        mListener = listener;
    }

    public boolean isKeyboardActive() {
        return mIsKeyboardActive;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
