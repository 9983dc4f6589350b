// Generated code from Butter Knife. Do not modify!
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cretin.www.clearedittext.view.ClearEditText;
import com.pridera.jianli.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ProjectActivity_ViewBinding implements Unbinder {
  /**
   * The ProjectActivity being bound; unbind nulls it and uses that null to reject repeat calls.
   */
  private ProjectActivity target;

  /**
   * The five View fields keep the clickable views (txt_right, the two date views, btn_save and
   * txt_back) so unbind can detach their listeners.
   */
  private View view2131231132;

  private View view2131230939;

  private View view2131230940;

  private View view2131230944;

  private View view2131231130;

  /**
   * Uses the window's decor view as lookup root, which requires the activity's content layout to
   * be set already.
   */
  @UiThread
  public ProjectActivity_ViewBinding(ProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each activity field from source. A missing id or a view of the wrong class makes Utils
   * throw IllegalStateException naming the field, so the layout and field types must agree.
   */
  @UiThread
  public ProjectActivity_ViewBinding(final ProjectActivity target, View source) {
    this.target = target;

    View view;
    // txt_right is found first, cast into txtRight and given the debouncing listener; like every
    // click here, it reaches onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    view2131231132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The start and end date views share the forwarding listener, so onViewClicked tells them
    // apart only by the view passed in.
    view = Utils.findRequiredView(source, R.id.txt_date_start, "field 'txtDateStart' and method 'onViewClicked'");
    target.txtDateStart = Utils.castView(view, R.id.txt_date_start, "field 'txtDateStart'", TextView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_date_end, "field 'txtDateEnd' and method 'onViewClicked'");
    target.txtDateEnd = Utils.castView(view, R.id.txt_date_end, "field 'txtDateEnd'", TextView.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    // etContent is looked up as a plain EditText while etName is a ClearEditText; each cast must
    // match the class the layout declares.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Unlike in PersonalInfoActivity's binding, btn_save here also gets a btnSave field as a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view2131230944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views from today_tv to listView are only looked up; none gets a listener, so
    // unbind just nulls them.
    target.today_tv = Utils.findRequiredViewAsType(source, R.id.today_tv, "field 'today_tv'", Button.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.ts = Utils.findRequiredViewAsType(source, R.id.ts, "field 'ts'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.llSug = Utils.findRequiredViewAsType(source, R.id.ll_sug, "field 'llSug'", LinearLayout.class);
    target.descOne = Utils.findRequiredViewAsType(source, R.id.txt_desc_one, "field 'descOne'", TextView.class);
    target.descThree = Utils.findRequiredViewAsType(source, R.id.txt_desc_three, "field 'descThree'", LinearLayout.class);
    target.descTwo = Utils.findRequiredViewAsType(source, R.id.txt_desc_two, "field 'descTwo'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // txt_back is bound for clicks only and has no activity field.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if the binding was already cleared; otherwise it releases the activity, nulls its
   * fields and removes each listener set in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRight = null;
    target.txtTitle = null;
    target.txtDateStart = null;
    target.txtDateEnd = null;
    target.etName = null;
    target.etContent = null;
    target.btnSave = null;
    target.today_tv = null;
    target.ok = null;
    target.ts = null;
    target.rg = null;
    target.llTip = null;
    target.llSug = null;
    target.descOne = null;
    target.descThree = null;
    target.descTwo = null;
    target.listView = null;

    // Removing the listeners drops the captured target reference from each clickable view.
    view2131231132.setOnClickListener(null);
    view2131231132 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
  }
}
