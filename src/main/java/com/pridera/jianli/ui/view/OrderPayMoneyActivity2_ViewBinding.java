/*
 * Connects OrderPayMoneyActivity2's view fields and its onViewClicked handler to views looked up
 * under a root view, then undoes this in unbind. The constructor fills five fields and attaches
 * debounced click listeners to txt_back and btn_ok. It keeps those two views so unbind can detach
 * their listeners afterwards.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridera.jianli.R;

public class OrderPayMoneyActivity2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeated call.
     */
    private OrderPayMoneyActivity2 target;

    private View view7f080229;
    private View view7f08003d;

    @UiThread
    public OrderPayMoneyActivity2_ViewBinding(OrderPayMoneyActivity2 target) {
        // Uses the window's decor view as the root, so the layout must already be set. Otherwise
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayMoneyActivity2_ViewBinding(final OrderPayMoneyActivity2 target, View source) {
        this.target = target;

        View view;
        // A missing view, or one of the wrong type, throws an exception that names the field.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.rbPayZfb = Utils.findRequiredViewAsType(source, R.id.rb_pay_zfb, "field 'rbPayZfb'", RadioButton.class);
        target.rbPayWx = Utils.findRequiredViewAsType(source, R.id.rb_pay_wx, "field 'rbPayWx'", RadioButton.class);
        target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
        view7f080229 = view;
        // Drops clicks that arrive before its posted re-enable runs, which limits double
        // submissions of the order request from btn_ok.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both views feed one method, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        view7f08003d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPayMoneyActivity2 target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.rbPayZfb = null;
        target.rbPayWx = null;
        target.txtRight = null;
        target.txtPrice = null;

        // Removing listeners drops their references back to the activity.
        view7f080229.setOnClickListener(null);
        view7f080229 = null;
        view7f08003d.setOnClickListener(null);
        view7f08003d = null;
    }
}
