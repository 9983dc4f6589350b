/*
 * Binds EditCourseActivity's txtTitle field and sends debounced clicks on txt_back to its
 * no-argument onViewClicked. unbind clears both and throws if called twice. The one-argument
 * constructor searches the window's decor view, so the activity's content view must be set before
 * it runs.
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

public class EditCourseActivity_ViewBinding implements Unbinder {
  private EditCourseActivity target;

  private View txtBackView;

  @UiThread
  public EditCourseActivity_ViewBinding(EditCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCourseActivity_ViewBinding(final EditCourseActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view is not passed on; any view routed here
        // produces the same action.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
