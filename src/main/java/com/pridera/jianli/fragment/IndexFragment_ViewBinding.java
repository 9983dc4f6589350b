// Generated code from Butter Knife. Do not modify!
package com.pridera.jianli.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pridera.jianli.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires the four text views txt_one, txt_two, txt_three and txt_four to
 * IndexFragment.onViewClicked, passing the clicked view along so one handler serves all four.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * Each field holds one clicked view only so unbind can remove its listener: view2131231025 holds
   * txt_one, view2131231022 txt_two, view2131231024 txt_three, view2131231023 txt_four.
   */
  private View view2131231025;

  private View view2131231022;

  private View view2131231024;

  private View view2131231023;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the root lacks the view, so the fragment's layout must contain all four ids.
    view = Utils.findRequiredView(source, R.id.txt_one, "method 'onViewClicked'");
    view2131231025 = view;
    // Debounced, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_two, "method 'onViewClicked'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_three, "method 'onViewClicked'");
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_four, "method 'onViewClicked'");
    view2131231023 = view;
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
    // Unbinding twice throws; target can be nulled at once because no fields of the fragment are
    // bound here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing each listener releases the anonymous classes' hold on the fragment.
    view2131231025.setOnClickListener(null);
    view2131231025 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
  }
}
