/*
 * Binds BanShenDemoActivity's views with ButterKnife: it sets txtTitle and attaches debounced
 * click listeners to three views, all forwarding to onViewClicked. Each clickable view is kept in
 * a field so that unbind can remove its listener, and unbind may run only once.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridera.jianli.R;

public class BanShenDemoActivity_ViewBinding implements Unbinder {
  private BanShenDemoActivity target;

  /**
   * Kept only so that unbind can clear this view's listener.
   */
  private View view2131231273;

  private View view2131231184;

  private View view2131231327;

  @UiThread
  public BanShenDemoActivity_ViewBinding(BanShenDemoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanShenDemoActivity_ViewBinding(final BanShenDemoActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // findRequiredView throws if the id is absent from source, and the quoted text names what the
    // view was needed for.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    view2131231273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_pic, "method 'onViewClicked'");
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_set, "method 'onViewClicked'");
    view2131231327 = view;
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
    BanShenDemoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    // Removing each listener drops the anonymous listeners that hold target.
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
  }
}
