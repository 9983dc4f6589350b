/*
 * Connects ChangeColorZhenJianZhaoActivity to its layout. The constructor looks up fifteen views
 * by id and stores them in the activity's fields. It also wires five views to the activity's
 * single onViewClicked(View) handler, and unbind reverses both steps. Every lookup goes through
 * ButterKnife's Utils, which throws if an id is missing from the tree or the view found has
 * another class. The layout ids and these field types must therefore stay in step. Each instance
 * binds one layout and can be unbound only once.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridera.jianli.R;
import com.pridera.jianli.util.MyImageView;

public class ChangeColorZhenJianZhaoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind reads it to clear the activity's fields, then sets it to null,
   * which is how a repeated unbind is caught.
   */
  private ChangeColorZhenJianZhaoActivity target;

  /**
   * Views given click listeners are kept so unbind can detach those listeners. Of these five, only
   * txt_right also has a field on the activity.
   */
  private View txtRightView;

  private View txtBackView;

  private View txtTuView;

  private View selPicView;

  private View txtSetView;

  @UiThread
  public ChangeColorZhenJianZhaoActivity_ViewBinding(ChangeColorZhenJianZhaoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeColorZhenJianZhaoActivity_ViewBinding(final ChangeColorZhenJianZhaoActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted string is only the label used in the exception when the id is absent or the view
    // has the wrong class; it does not affect the lookup.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    // The field img is bound to R.id.img2, so renaming either the field or the id means updating
    // this line.
    target.img = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img'", MyImageView.class);
    target.llMeiYaa = Utils.findRequiredViewAsType(source, R.id.ll_meiyaa, "field 'llMeiYaa'", RelativeLayout.class);
    target.llMeiyan = Utils.findRequiredViewAsType(source, R.id.ll_meiyan, "field 'llMeiyan'", RecyclerView.class);
    target.recyColor = Utils.findRequiredViewAsType(source, R.id.recy_color, "field 'recyColor'", RecyclerView.class);
    target.llPaiban = Utils.findRequiredViewAsType(source, R.id.ll_paiban, "field 'llPaiban'", LinearLayout.class);
    target.llHuanzhuan = Utils.findRequiredViewAsType(source, R.id.ll_huanzhuan, "field 'llHuanzhuan'", RecyclerView.class);
    target.rgCheck = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rgCheck'", RadioGroup.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_my, "field 'seekBar'", SeekBar.class);
    target.imgCloth = Utils.findRequiredViewAsType(source, R.id.img_cloth, "field 'imgCloth'", MyImageView.class);
    // txt_right is needed both as a field and as a click target, so it is found once as a plain
    // View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    // All five listeners call the same onViewClicked(View), so the activity must branch on p0's
    // id. The debouncing listener drops a tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbPic = Utils.findRequiredViewAsType(source, R.id.rb_pic, "field 'rbPic'", RadioButton.class);
    target.rbCloth = Utils.findRequiredViewAsType(source, R.id.rb_cloth, "field 'rbCloth'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tu, "method 'onViewClicked'");
    txtTuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_pic, "method 'onViewClicked'");
    selPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_set, "method 'onViewClicked'");
    txtSetView = view;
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
    ChangeColorZhenJianZhaoActivity target = this.target;
    // A second call throws here. Because the target is cleared first, the check holds for every
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any activity code that runs after unbind
    // must not touch them.
    target.txtTitle = null;
    target.txt_tip = null;
    target.img = null;
    target.llMeiYaa = null;
    target.llMeiyan = null;
    target.recyColor = null;
    target.llPaiban = null;
    target.llHuanzhuan = null;
    target.rgCheck = null;
    target.seekBar = null;
    target.imgCloth = null;
    target.txtRight = null;
    target.rbPic = null;
    target.rbCloth = null;
    target.rg = null;

    // Removing each listener before dropping the reference stops the views from keeping a listener
    // that captures the activity.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    txtTuView.setOnClickListener(null);
    txtTuView = null;
    selPicView.setOnClickListener(null);
    selPicView = null;
    txtSetView.setOnClickListener(null);
    txtSetView = null;
  }
}
