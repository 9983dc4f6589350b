/*
 * Connects the four login buttons of a LoginActivity to its onViewClicked handler, and undoes this
 * on unbind. The constructor finds each button by id under the source view, keeps it in a field
 * and attaches a debouncing click listener that forwards to the target. unbind clears the target
 * and every listener, so the views stop holding the activity.
 */
package com.pridera.jianli.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridera.jianli.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131230786;
    private View view2131230787;
    private View view2131230783;
    private View view2131230784;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming onViewClicked in the message, so a
        // layout missing any of the four buttons fails at bind time.
        view = Utils.findRequiredView(source, R.id.btn_wx, "method 'onViewClicked'");
        view2131230786 = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap does not start two logins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wx2, "method 'onViewClicked'");
        view2131230787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qq, "method 'onViewClicked'");
        view2131230783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qq2, "method 'onViewClicked'");
        view2131230784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The anonymous listeners capture the target, so removing them releases the activity from
        // the views.
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131230787.setOnClickListener(null);
        view2131230787 = null;
        view2131230783.setOnClickListener(null);
        view2131230783 = null;
        view2131230784.setOnClickListener(null);
        view2131230784 = null;
    }
}
