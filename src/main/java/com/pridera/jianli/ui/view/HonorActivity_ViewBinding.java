/*
 * Connects HonorActivity's annotated fields and click handler to its layout, using Butter Knife's
 * Unbinder contract. The constructor looks up each view under the source root, casts it to the
 * field type, and assigns it to the activity. For the five clickable ids it installs listeners
 * that forward to onViewClicked, keeping those views so unbind can detach them. unbind clears
 * every field and listener, and works only once per binding.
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

public class HonorActivity_ViewBinding implements Unbinder {
  private HonorActivity target;

  private View txtRightView;
  private View btnOkView;
  private View txtBackView;
  private View imgAddView;
  private View txtSkillView;

  @UiThread
  public HonorActivity_ViewBinding(HonorActivity target) {
    // The decor view is used as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HonorActivity_ViewBinding(final HonorActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.etSkillName = Utils.findRequiredViewAsType(source, R.id.et_skill_name, "field 'etSkillName'", ClearEditText.class);
    // txt_right is both a field and a click target, so it is found once, then cast and given a
    // listener. The description string names both in the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding, so a quick
    // double tap on save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flSkill = Utils.findRequiredViewAsType(source, R.id.fl_skill, "field 'flSkill'", TagFlowLayout.class);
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
    // txt_back, img_add and txt_skill are click-only. Their views are held just so unbind can
    // remove the listeners.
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
    view = Utils.findRequiredView(source, R.id.txt_skill, "method 'onViewClicked'");
    txtSkillView = view;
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
    HonorActivity target = this.target;
    // target is nulled before anything is cleared, so a second unbind throws instead of touching
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.etSkillName = null;
    target.txtRight = null;
    target.flSkill = null;
    target.btnOk = null;
    target.llTip = null;
    target.ok = null;
    target.descOne = null;
    target.ts = null;

    // Removing each listener breaks the view-to-activity reference held by the forwarding lambdas'
    // captured target.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    imgAddView.setOnClickListener(null);
    imgAddView = null;
    txtSkillView.setOnClickListener(null);
    txtSkillView = null;
  }
}
