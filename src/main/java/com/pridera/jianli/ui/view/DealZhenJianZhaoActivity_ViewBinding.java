/*
 * Connects DealZhenJianZhaoActivity to its layout. The constructor fills twenty-three activity
 * fields by id, including the custom MyImageView and PicFingerToTest views. It also sends clicks
 * from six views to one onViewClicked(View). unbind nulls those fields, detaches the six listeners
 * and refuses a second call. Each lookup throws if the id is missing or the view's class differs
 * from the declared type, so the layout and this class must change together. Fields and the stored
 * click views are read again only in unbind.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.pridera.jianli.util.PicFingerToTest;

public class DealZhenJianZhaoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were already
   * cleared.
   */
  private DealZhenJianZhaoActivity target;

  /**
   * The six click targets have no fields on the activity, so these references are the only way
   * unbind can reach them to remove their listeners.
   */
  private View txtBackView;

  private View txtOkView;

  private View txtSaveView;

  private View txtTuView;

  private View selPicView;

  private View txtSetView;

  @UiThread
  public DealZhenJianZhaoActivity_ViewBinding(DealZhenJianZhaoActivity target) {
    // The one-argument form uses the window's decor view as the search root, so it must run after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealZhenJianZhaoActivity_ViewBinding(final DealZhenJianZhaoActivity target, View source) {
    this.target = target;

    View view;
    // Lookups search the whole source tree by id. The quoted text only names the field in the
    // exception raised when the view is missing or mistyped.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    // Field img reads R.id.img2, and resultImg and imgYulan below also use ids that differ from
    // their field names, so renames must touch both sides.
    target.img = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img'", MyImageView.class);
    target.llMeiYaa = Utils.findRequiredViewAsType(source, R.id.ll_meiyaa, "field 'llMeiYaa'", RelativeLayout.class);
    target.llMeiyan = Utils.findRequiredViewAsType(source, R.id.ll_meiyan, "field 'llMeiyan'", RecyclerView.class);
    target.recyColor = Utils.findRequiredViewAsType(source, R.id.recy_color, "field 'recyColor'", RecyclerView.class);
    target.llPaiban = Utils.findRequiredViewAsType(source, R.id.ll_paiban, "field 'llPaiban'", LinearLayout.class);
    target.llHuanzhuan = Utils.findRequiredViewAsType(source, R.id.ll_huanzhuan, "field 'llHuanzhuan'", RecyclerView.class);
    target.rgCheck = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rgCheck'", RadioGroup.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_my, "field 'seekBar'", SeekBar.class);
    target.imgCloth = Utils.findRequiredViewAsType(source, R.id.img_cloth, "field 'imgCloth'", MyImageView.class);
    // Here txt_right is only stored, not given a click listener. Taps on it reach no handler from
    // this class.
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.rbPic = Utils.findRequiredViewAsType(source, R.id.rb_pic, "field 'rbPic'", RadioButton.class);
    target.rbCloth = Utils.findRequiredViewAsType(source, R.id.rb_cloth, "field 'rbCloth'", RadioButton.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The view with id result_img1 must be a PicFingerToTest (or a subclass) in the layout, or
    // this call throws.
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.result_img1, "field 'resultImg'", PicFingerToTest.class);
    target.imgYulan = Utils.findRequiredViewAsType(source, R.id.yulan_img, "field 'imgYulan'", ImageView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.ll_erase = Utils.findRequiredViewAsType(source, R.id.ll_erase, "field 'll_erase'", LinearLayout.class);
    // txtSek is typed as SeekBar while txtProgress is a TextView, so the layout must declare them
    // with these classes.
    target.txtSek = Utils.findRequiredViewAsType(source, R.id.txt_sek, "field 'txtSek'", SeekBar.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.rgCheck1 = Utils.findRequiredViewAsType(source, R.id.rg_check1, "field 'rgCheck1'", RadioGroup.class);
    // From here on, the views are found only for clicks. Each one is kept in its own field,
    // reusing the local view variable between lookups.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    txtBackView = view;
    // Every listener calls the same onViewClicked(View), so the activity tells the six sources
    // apart by p0's id. The debouncing listener ignores a tap that comes before the previous click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    txtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'onViewClicked'");
    txtSaveView = view;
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
    DealZhenJianZhaoActivity target = this.target;
    // Throwing on a repeated call keeps the fields from being cleared twice. this.target is nulled
    // at once so every later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the activity's code must not use its view fields after unbind.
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
    target.llRoot = null;
    target.rl = null;
    target.resultImg = null;
    target.imgYulan = null;
    target.rg = null;
    target.ll_erase = null;
    target.txtSek = null;
    target.txtProgress = null;
    target.rgCheck1 = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that capture the activity.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    txtOkView.setOnClickListener(null);
    txtOkView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
    txtTuView.setOnClickListener(null);
    txtTuView = null;
    selPicView.setOnClickListener(null);
    selPicView = null;
    txtSetView.setOnClickListener(null);
    txtSetView = null;
  }
}
