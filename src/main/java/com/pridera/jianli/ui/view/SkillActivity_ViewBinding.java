/*
 * Connects SkillActivity's annotated fields to views in its layout and sends five clickable ids to
 * its single onViewClicked handler. Each listener is a ButterKnife DebouncingOnClickListener,
 * which ignores rapid repeat taps. unbind reverses everything and can run only once.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.clearedittext.view.ClearEditText;
import com.pridera.jianli.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SkillActivity_ViewBinding implements Unbinder {
  private SkillActivity target;

  private View txtSkillView;
  private View txtRightView;
  private View btnOkView;
  private View txtBackView;
  private View imgAddView;

  @UiThread
  public SkillActivity_ViewBinding(SkillActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillActivity_ViewBinding(final SkillActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.etSkillName = Utils.findRequiredViewAsType(source, R.id.et_skill_name, "field 'etSkillName'", ClearEditText.class);
    // A required lookup throws if the id is missing; the description string names the field and
    // method for that error message. txtSkill is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.txt_skill, "field 'txtSkill' and method 'onViewClicked'");
    target.txtSkill = Utils.castView(view, R.id.txt_skill, "field 'txtSkill'", TextView.class);
    txtSkillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSkill = Utils.findRequiredViewAsType(source, R.id.fl_skill, "field 'flSkill'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.descOne = Utils.findRequiredViewAsType(source, R.id.txt_desc_one, "field 'descOne'", TextView.class);
    target.ts = Utils.findRequiredViewAsType(source, R.id.ts, "field 'ts'", LinearLayout.class);
    // txt_back and img_add only forward clicks, so their views are kept here but not stored on the
    // activity.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillActivity target = this.target;
    // Nulling target first makes a second unbind fail with this exception instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the destroyed layout is no longer held by its
    // fields.
    target.txtTitle = null;
    target.etSkillName = null;
    target.txtSkill = null;
    target.flSkill = null;
    target.txtRight = null;
    target.btnOk = null;
    target.llTip = null;
    target.ok = null;
    target.descOne = null;
    target.ts = null;

    // Removes each forwarding listener, so those views no longer hold a reference to the activity.
    txtSkillView.setOnClickListener(null);
    txtSkillView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
  }
}
