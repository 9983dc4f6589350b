/*
 * Connects HelpActivity's two contact labels and its question entry to views under a given root,
 * and undoes that on unbind.
 */
package com.pridera.jianli.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridera.jianli.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View viewTxtQues;

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: ButterKnife throws if the view is absent or of the wrong type, naming the
    // field in the message.
    target.txtQq = Utils.findRequiredViewAsType(source, R.id.txt_qq, "field 'txtQq'", TextView.class);
    target.txtWx = Utils.findRequiredViewAsType(source, R.id.txt_wx, "field 'txtWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_ques, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    viewTxtQues = view;
    // The debouncing listener filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws; the target is copied locally first so its fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtQq = null;
    target.txtWx = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewTxtQues.setOnClickListener(null);
    viewTxtQues = null;
  }
}
