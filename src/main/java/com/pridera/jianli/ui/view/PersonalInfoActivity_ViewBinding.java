// Generated code from Butter Knife. Do not modify!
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
import com.pridera.jianli.util.KeyboardLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
 * second unbind call is detected.
 */
public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the txt_sex view; each other
   * View field below does the same for the view assigned to it in the constructor.
   */
  private View view2131231031;

  private View view2131231036;

  private View view2131231038;

  private View view2131231039;

  private View view2131231033;

  private View view2131231041;

  private View view2131231043;

  private View view2131231034;

  private View view2131231037;

  private View view2131231040;

  private View view2131231042;

  private View view2131231044;

  /**
   * The txt_back and btn_save views have no field on the activity, so this field and the next are
   * the only references the binding keeps for clearing their listeners.
   */
  private View view2131231130;

  private View view2131230944;

  /**
   * Binds against the window's decor view, so the lookups search the whole window; the content
   * layout must already be set, otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every required view under source and assigns it to the matching activity field.
   * Utils.findRequiredView throws IllegalStateException, quoting the description string, when an
   * id is absent, and castView throws when the view is not of the requested class. A layout
   * mismatch therefore fails here rather than at first use, and a failure partway leaves the
   * earlier fields and listeners in place.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup so the same object can be cast into
    // the activity field, stored for unbind and given a listener.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_sex, "field 'txtSex' and method 'onViewClicked'");
    target.txtSex = Utils.castView(view, R.id.txt_sex, "field 'txtSex'", TextView.class);
    view2131231031 = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances. After a
    // click it ignores further clicks on any of these views until a re-enable message it posts
    // runs on the main thread, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding forwards to the same onViewClicked with the clicked
        // view as argument, so that method can distinguish the sources only through the view it
        // receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_nation, "field 'txtNation' and method 'onViewClicked'");
    target.txtNation = Utils.castView(view, R.id.txt_nation, "field 'txtNation'", TextView.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups get no listener and no View field here, so unbind only has to null their
    // activity fields.
    target.etMz = Utils.findRequiredViewAsType(source, R.id.et_mz, "field 'etMz'", ClearEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", ClearEditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_xx, "field 'txtXx' and method 'onViewClicked'");
    target.txtXx = Utils.castView(view, R.id.txt_xx, "field 'txtXx'", TextView.class);
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_marriage, "field 'txtMarriage' and method 'onViewClicked'");
    target.txtMarriage = Utils.castView(view, R.id.txt_marriage, "field 'txtMarriage'", TextView.class);
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", ClearEditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", ClearEditText.class);
    // The field et_birthday is cast to TextView like the other clickable views; if the layout
    // gives this id another type, castView throws.
    view = Utils.findRequiredView(source, R.id.et_birthday, "field 'et_birthday' and method 'onViewClicked'");
    target.et_birthday = Utils.castView(view, R.id.et_birthday, "field 'et_birthday'", TextView.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_live_place, "field 'txtLivePlace' and method 'onViewClicked'");
    target.txtLivePlace = Utils.castView(view, R.id.txt_live_place, "field 'txtLivePlace'", TextView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_home, "field 'txtHome' and method 'onViewClicked'");
    target.txtHome = Utils.castView(view, R.id.txt_home, "field 'txtHome'", TextView.class);
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five del views are bound as clickable TextViews with the same forwarding listener as the
    // fields above; the activity receives them through onViewClicked with no separate handler.
    view = Utils.findRequiredView(source, R.id.delbirthday, "field 'delbirthday' and method 'onViewClicked'");
    target.delbirthday = Utils.castView(view, R.id.delbirthday, "field 'delbirthday'", TextView.class);
    view2131231034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delzz, "field 'delzz' and method 'onViewClicked'");
    target.delzz = Utils.castView(view, R.id.delzz, "field 'delzz'", TextView.class);
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delhy, "field 'delhy' and method 'onViewClicked'");
    target.delhy = Utils.castView(view, R.id.delhy, "field 'delhy'", TextView.class);
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delcity, "field 'delcity' and method 'onViewClicked'");
    target.delcity = Utils.castView(view, R.id.delcity, "field 'delcity'", TextView.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deljg, "field 'deljg' and method 'onViewClicked'");
    target.deljg = Utils.castView(view, R.id.deljg, "field 'deljg'", TextView.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click method is bound for txt_back, so the activity gets no field for it, but the
    // lookup is still required and throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131230944 = view;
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
    PersonalInfoActivity target = this.target;
    // A second call finds target null and throws, since the views were already released by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if a later step threw, a further unbind call would
    // still be rejected.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected with the window even if the
    // activity object itself is still referenced.
    target.txtTitle = null;
    target.keyboardLayout = null;
    target.etName = null;
    target.etAge = null;
    target.txtSex = null;
    target.txtNation = null;
    target.etMz = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etQq = null;
    target.etWx = null;
    target.txtXx = null;
    target.txtMarriage = null;
    target.etHeight = null;
    target.etWeight = null;
    target.et_birthday = null;
    target.txtLivePlace = null;
    target.txtHome = null;
    target.delbirthday = null;
    target.delzz = null;
    target.delhy = null;
    target.delcity = null;
    target.deljg = null;

    // Each listener is an anonymous class capturing target, so removing it stops the view from
    // keeping the activity alive and from forwarding clicks after unbind.
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
  }
}
