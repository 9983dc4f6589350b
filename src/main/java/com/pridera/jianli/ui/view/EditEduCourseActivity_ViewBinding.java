/*
 * Binds EditEduCourseActivity's title, the ClearEditText entry field and the TagFlowLayout. It
 * also sends debounced clicks from txt_back, img_add and btn_ok to the one onViewClicked(View),
 * which switches on the view id. Missing or mistyped views make the constructor throw. unbind
 * nulls the three fields, detaches the three listeners, and throws on a second call.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.pridera.jianli.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EditEduCourseActivity_ViewBinding implements Unbinder {
  private EditEduCourseActivity target;

  private View txtBackView;

  private View imgAddView;

  private View btnOkView;

  @UiThread
  public EditEduCourseActivity_ViewBinding(EditEduCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditEduCourseActivity_ViewBinding(final EditEduCourseActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The layout's et_hobby_name must be a ClearEditText and fl_hobby a TagFlowLayout, matching
    // the types the activity declares.
    target.etHobbyName = Utils.findRequiredViewAsType(source, R.id.et_hobby_name, "field 'etHobbyName'", ClearEditText.class);
    target.flHobby = Utils.findRequiredViewAsType(source, R.id.fl_hobby, "field 'flHobby'", TagFlowLayout.class);
    // The three click views have no activity fields. The binding keeps them itself so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    imgAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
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
    // Nulling target first makes any later unbind throw instead of clearing fields again.
    EditEduCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.etHobbyName = null;
    target.flHobby = null;

    txtBackView.setOnClickListener(null);
    txtBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
