/*
 * Binds SelfCommentActivity's annotated fields and click handler to views found under a source
 * view, by default the window's decor view. Each field is required, so a missing or wrongly typed
 * view fails at bind time. The three clickable views each route to onViewClicked through
 * DebouncingOnClickListener, and their references are kept so unbind can detach the listeners.
 * unbind clears the fields and listeners and works once; a second call throws.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridera.jianli.R;

public class SelfCommentActivity_ViewBinding implements Unbinder {
    private SelfCommentActivity target;

    private View txtRightView;

    private View btnOkView;

    private View txtBackView;

    @UiThread
    public SelfCommentActivity_ViewBinding(SelfCommentActivity target) {
        // The decor view is the root of the activity's window, so every view in the layout can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelfCommentActivity_ViewBinding(final SelfCommentActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
        target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
        txtRightView = view;
        // Debouncing drops a second tap that arrives too soon after the first, so a double tap
        // produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
        target.descOne = Utils.findRequiredViewAsType(source, R.id.txt_desc_one, "field 'descOne'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ts = Utils.findRequiredViewAsType(source, R.id.ts, "field 'ts'", LinearLayout.class);
        // txt_back has no field, only the click handler, so only the view reference is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
        txtBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfCommentActivity target = this.target;
        // Nulling target first makes a repeated unbind fail here instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtRight = null;
        target.etContent = null;
        target.llTip = null;
        target.ok = null;
        target.descOne = null;
        target.btnOk = null;
        target.ts = null;

        // Detaching the listeners drops the anonymous classes that hold the activity.
        txtRightView.setOnClickListener(null);
        txtRightView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        txtBackView.setOnClickListener(null);
        txtBackView = null;
    }
}
