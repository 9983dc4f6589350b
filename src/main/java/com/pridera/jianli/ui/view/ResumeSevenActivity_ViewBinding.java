/*
 * Binds a ResumeSevenActivity to its layout. The constructor resolves each resource id against a
 * root view and writes the result into the activity field of that name. It also gives seven views
 * debounced click listeners that all call the activity's onViewClicked. References to those seven
 * clickable views stay in this binder so unbind can remove their listeners after nulling every
 * field it set on the activity. Each binder supports one bind and one unbind; a second unbind
 * throws IllegalStateException.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridera.jianli.R;

public class ResumeSevenActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which relies on that null
   * state to refuse a second call.
   */
  private ResumeSevenActivity target;

  /**
   * Listener holders. txtRight is also exposed on the activity, while btn_down, txt_back and
   * view_one through view_four exist only here so their listeners can be cleared.
   */
  private View txtRightView;
  private View btnDownView;
  private View txtBackView;
  private View viewOneView;
  private View viewTwoView;
  private View viewThreeView;
  private View viewFourView;

  @UiThread
  public ResumeSevenActivity_ViewBinding(ResumeSevenActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeSevenActivity_ViewBinding(final ResumeSevenActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException if source has no view with that id
    // or the view is not an instance of the given class, and the quoted label appears in the
    // message. A failure stops the constructor partway, with the fields above it already set and
    // listeners attached.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // txt_right serves as both a field and a click source, so it is looked up untyped once; the
    // cast gives the field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    // The debouncing listener ignores a click arriving before its posted main-thread reset runs,
    // so a fast double tap calls onViewClicked once. The anonymous class captures target, which
    // ties the activity to the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtCoverPhone = Utils.findRequiredViewAsType(source, R.id.txt_cover_phone, "field 'txtCoverPhone'", TextView.class);
    // The field name and the id differ here: llTop reads from R.id.top.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'llTop'", LinearLayout.class);
    target.llTipOne = Utils.findRequiredViewAsType(source, R.id.ll_tip_one, "field 'llTipOne'", LinearLayout.class);
    target.llTipTwo = Utils.findRequiredViewAsType(source, R.id.ll_tip_two, "field 'llTipTwo'", LinearLayout.class);
    target.llTipThree = Utils.findRequiredViewAsType(source, R.id.ll_tip_three, "field 'llTipThree'", LinearLayout.class);
    target.llTipHobby = Utils.findRequiredViewAsType(source, R.id.ll_tip_hobby, "field 'llTipHobby'", LinearLayout.class);
    target.txtHobby = Utils.findRequiredViewAsType(source, R.id.txt_hobby, "field 'txtHobby'", TextView.class);
    target.llTipFour = Utils.findRequiredViewAsType(source, R.id.ll_tip_four, "field 'llTipFour'", LinearLayout.class);
    target.txtJob = Utils.findRequiredViewAsType(source, R.id.txt_job, "field 'txtJob'", TextView.class);
    // The class check passes for RecyclerView or any subclass of it, since the lookup casts to the
    // given class.
    target.recyListEdu = Utils.findRequiredViewAsType(source, R.id.recy_list_edu, "field 'recyListEdu'", RecyclerView.class);
    target.recyListWork = Utils.findRequiredViewAsType(source, R.id.recy_list_work, "field 'recyListWork'", RecyclerView.class);
    target.llSkill = Utils.findRequiredViewAsType(source, R.id.ll_skill, "field 'llSkill'", LinearLayout.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.llPdf = Utils.findRequiredViewAsType(source, R.id.ll_pdf, "field 'llPdf'", LinearLayout.class);
    // The id ll_tip_project feeds llTipProject. The view at that id must be a LinearLayout, or
    // the type check throws.
    target.llTipProject = Utils.findRequiredViewAsType(source, R.id.ll_tip_project, "field 'llTipProject'", LinearLayout.class);
    target.recyListProject = Utils.findRequiredViewAsType(source, R.id.recy_list_project, "field 'recyListProject'", RecyclerView.class);
    target.llTipSchool = Utils.findRequiredViewAsType(source, R.id.ll_tip_school, "field 'llTipSchool'", LinearLayout.class);
    target.recyListSchool = Utils.findRequiredViewAsType(source, R.id.recy_list_school, "field 'recyListSchool'", RecyclerView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.llTipSkill = Utils.findRequiredViewAsType(source, R.id.ll_tip_skill, "field 'llTipSkill'", LinearLayout.class);
    target.llJobSkill = Utils.findRequiredViewAsType(source, R.id.ll_job_skill, "field 'llJobSkill'", LinearLayout.class);
    // viewT1 to viewT7 use the untyped lookup, so any View at those ids is accepted and only
    // presence is checked.
    target.viewT1 = Utils.findRequiredView(source, R.id.view_t1, "field 'viewT1'");
    target.viewT2 = Utils.findRequiredView(source, R.id.view_t2, "field 'viewT2'");
    target.viewT3 = Utils.findRequiredView(source, R.id.view_t3, "field 'viewT3'");
    target.viewT4 = Utils.findRequiredView(source, R.id.view_t4, "field 'viewT4'");
    target.viewT5 = Utils.findRequiredView(source, R.id.view_t5, "field 'viewT5'");
    target.viewT6 = Utils.findRequiredView(source, R.id.view_t6, "field 'viewT6'");
    target.viewT7 = Utils.findRequiredView(source, R.id.view_t7, "field 'viewT7'");
    target.txtCoverName = Utils.findRequiredViewAsType(source, R.id.txt_cover_name, "field 'txtCoverName'", TextView.class);
    target.txtCoverJob = Utils.findRequiredViewAsType(source, R.id.txt_cover_job, "field 'txtCoverJob'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.scRoot = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'scRoot'", ScrollView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.infoGrid = Utils.findRequiredViewAsType(source, R.id.info_grid, "field 'infoGrid'", RecyclerView.class);
    // From here on, ids are bound only for clicks, so no activity field is written and the view
    // type is not checked.
    view = Utils.findRequiredView(source, R.id.btn_down, "method 'onViewClicked'");
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven sources share this handler; the clicked view passed in is the only thing that
        // differs between calls.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    txtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_one, "method 'onViewClicked'");
    viewOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_two, "method 'onViewClicked'");
    viewTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_three, "method 'onViewClicked'");
    viewThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_four, "method 'onViewClicked'");
    viewFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and nulling the field before any other clearing makes a
    // second call hit the check and throw instead of repeating the work.
    ResumeSevenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. Afterwards the activity holds no view
    // references, and any later use of them sees null.
    target.txtTitle = null;
    target.txtRight = null;
    target.imgHead = null;
    target.txtName = null;
    target.txtCoverPhone = null;
    target.llTop = null;
    target.llTipOne = null;
    target.llTipTwo = null;
    target.llTipThree = null;
    target.llTipHobby = null;
    target.txtHobby = null;
    target.llTipFour = null;
    target.txtJob = null;
    target.recyListEdu = null;
    target.recyListWork = null;
    target.llSkill = null;
    target.txtComment = null;
    target.llPdf = null;
    target.llTipProject = null;
    target.recyListProject = null;
    target.llTipSchool = null;
    target.recyListSchool = null;
    target.rlInfo = null;
    target.llTipSkill = null;
    target.llJobSkill = null;
    target.viewT1 = null;
    target.viewT2 = null;
    target.viewT3 = null;
    target.viewT4 = null;
    target.viewT5 = null;
    target.viewT6 = null;
    target.viewT7 = null;
    target.txtCoverName = null;
    target.txtCoverJob = null;
    target.img = null;
    target.scRoot = null;
    target.rlRoot = null;
    target.infoGrid = null;

    // Removing each listener releases its captured reference to the activity, and then the holder
    // is nulled. The order among the seven pairs does not matter, since each pair touches only its
    // own view.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    txtBackView.setOnClickListener(null);
    txtBackView = null;
    viewOneView.setOnClickListener(null);
    viewOneView = null;
    viewTwoView.setOnClickListener(null);
    viewTwoView = null;
    viewThreeView.setOnClickListener(null);
    viewThreeView = null;
    viewFourView.setOnClickListener(null);
    viewFourView = null;
  }
}
