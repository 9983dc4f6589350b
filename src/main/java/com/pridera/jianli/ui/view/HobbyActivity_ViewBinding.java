/*
 * Connects HobbyActivity's annotated fields to views found under a given root and sends clicks on
 * four views to onViewClicked. The constructor looks up each view by id, failing if one is absent.
 * unbind clears the fields and listeners once and throws on a second call.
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

public class HobbyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private HobbyActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them; txt_back and img_add have no
   * activity field, so these are their only references.
   */
  private View txtRightView;
  private View btnOkView;
  private View txtBackView;
  private View imgAddView;

  @UiThread
  public HobbyActivity_ViewBinding(HobbyActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HobbyActivity_ViewBinding(final HobbyActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // txt_right is both a field and a click target, so it is found once, cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    // The debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHobbyName = Utils.findRequiredViewAsType(source, R.id.et_hobby_name, "field 'etHobbyName'", ClearEditText.class);
    target.flHobby = Utils.findRequiredViewAsType(source, R.id.fl_hobby, "field 'flHobby'", TagFlowLayout.class);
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
    // Bound only for its click; no field is set.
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
    HobbyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtRight = null;
    target.etHobbyName = null;
    target.flHobby = null;
    target.btnOk = null;
    target.llTip = null;
    target.ok = null;
    target.descOne = null;
    target.ts = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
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
