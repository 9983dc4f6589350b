/*
 * Connects the four tab text views of MainNewActivity to its onViewClicked method. The constructor
 * looks up each view in the source view, keeps a reference to it and attaches a debouncing
 * listener that forwards clicks to the target. unbind detaches those listeners and clears every
 * reference, and may be called only once.
 */
package com.pridera.jianli;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainNewActivity_ViewBinding implements Unbinder {
  private MainNewActivity target;

  private View viewTxtOne;

  private View viewTxtTwo;

  private View viewTxtThree;

  private View viewTxtFour;

  @UiThread
  public MainNewActivity_ViewBinding(MainNewActivity target) {
    // The default source is the window's decor view, so binding must happen after setContentView,
    // as MainNewActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.txt_one, "method 'onViewClicked'");
    viewTxtOne = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_two, "method 'onViewClicked'");
    viewTxtTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_three, "method 'onViewClicked'");
    viewTxtThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_four, "method 'onViewClicked'");
    viewTxtFour = view;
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
    // A null target marks bindings as already cleared, so a second unbind throws instead of
    // failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops each view from keeping the activity reachable through the
    // listener's captured target.
    viewTxtOne.setOnClickListener(null);
    viewTxtOne = null;
    viewTxtTwo.setOnClickListener(null);
    viewTxtTwo = null;
    viewTxtThree.setOnClickListener(null);
    viewTxtThree = null;
    viewTxtFour.setOnClickListener(null);
    viewTxtFour = null;
  }
}
