/*
 * Binds EducationActivity's views and click handlers. The constructor looks up each required view
 * under the source view and assigns it to the matching activity field; clickable views get a
 * debouncing listener that forwards to onViewClicked. Views with listeners are also kept here, so
 * unbind can detach them after clearing the activity's fields. A second unbind call throws.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.pridera.jianli.R;

public class EducationActivity_ViewBinding implements Unbinder {
  private EducationActivity target;

  /**
   * Each reference is kept only so unbind can remove that view's click listener.
   */
  private View dateStartView;
  private View dateEndView;
  private View courseView;
  private View qualificationView;
  private View rightView;
  private View paperView;
  private View backView;
  private View saveView;

  @UiThread
  public EducationActivity_ViewBinding(EducationActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationActivity_ViewBinding(final EducationActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // A missing view throws, and the description string names the field and method in the error.
    // One lookup serves both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.txt_date_start, "field 'txtDateStart' and method 'onViewClicked'");
    target.txtDateStart = Utils.castView(view, R.id.txt_date_start, "field 'txtDateStart'", TextView.class);
    dateStartView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so one tap cannot open a picker or send a save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date_end, "field 'txtDateEnd' and method 'onViewClicked'");
    target.txtDateEnd = Utils.castView(view, R.id.txt_date_end, "field 'txtDateEnd'", TextView.class);
    dateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_course, "field 'txtCourse' and method 'onViewClicked'");
    target.txtCourse = Utils.castView(view, R.id.txt_course, "field 'txtCourse'", TextView.class);
    courseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text fields only get field bindings; their focus listeners are set in initEventAndData.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etPga = Utils.findRequiredViewAsType(source, R.id.et_gpa, "field 'etPga'", ClearEditText.class);
    target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_qualification, "field 'txtQualification' and method 'onViewClicked'");
    target.txtQualification = Utils.castView(view, R.id.txt_qualification, "field 'txtQualification'", TextView.class);
    qualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.descOne = Utils.findRequiredViewAsType(source, R.id.txt_desc_one, "field 'descOne'", TextView.class);
    target.descTwo = Utils.findRequiredViewAsType(source, R.id.txt_desc_two, "field 'descTwo'", TextView.class);
    // txt_paper, txt_back and btn_save have no activity field, so only their views are kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.txt_paper, "method 'onViewClicked'");
    paperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    saveView = view;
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
    EducationActivity target = this.target;
    // A null target marks the bindings as already cleared, so a repeated unbind fails here instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer points at the activity even if a later
    // step throws.
    this.target = null;

    // After this, the activity's view fields are null, so code still running on them, such as a
    // pending postDelayed task, would see null.
    target.txtTitle = null;
    target.txtDateStart = null;
    target.txtDateEnd = null;
    target.txtCourse = null;
    target.etName = null;
    target.etPga = null;
    target.etMajor = null;
    target.txtQualification = null;
    target.llTip = null;
    target.txtRight = null;
    target.ok = null;
    target.descOne = null;
    target.descTwo = null;

    // Removing the listeners stops each view from reaching the activity through its anonymous
    // listener after unbinding.
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    courseView.setOnClickListener(null);
    courseView = null;
    qualificationView.setOnClickListener(null);
    qualificationView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    paperView.setOnClickListener(null);
    paperView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
