/*
 * Connects an IndexActivity to the views of its layout and later disconnects them, in the Butter
 * Knife binding style. The constructor looks up each required view by resource id under a root
 * view and writes it into the matching field of the activity. For the clickable relative layouts
 * and the back text it installs a debouncing listener that forwards every click to the activity's
 * single onViewClicked(View), which must tell the views apart by id. Those clickable views are
 * also held in this object's own fields so that unbind, which may run only once, can detach each
 * listener after nulling the activity's fields.
 */
package com.pridera.jianli.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridera.jianli.R;

public class IndexActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and cleared first in unbind, so a null value
   * marks bindings that have already been released.
   */
  private IndexActivity target;

  /**
   * Each of these ...ClickView fields keeps the view that received a click listener, so unbind can
   * reach it even after the activity's own field for that view has been set to null.
   */
  private View rlMbOneClickView;

  private View rlMbTwoClickView;

  private View rlMbThreeClickView;

  private View rlMbFourClickView;

  private View rlMbFiveClickView;

  private View rlMbSixClickView;

  private View rlMbSevevClickView;

  private View rlMbEightClickView;

  private View rlMbNineClickView;

  private View rlMbTenClickView;

  private View rlMbElevenClickView;

  private View rlMbTweleveClickView;

  private View rlMbThirdtenClickView;

  private View rlMbFourtenClickView;

  private View rlMbFifthClickView;

  private View rlMbFivesClickView;

  private View rlMbSixsClickView;

  private View rlMbSevensClickView;

  /**
   * The back text has no field on the activity, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View txtBackView;

  /**
   * Binds against the window's decor view, so every id below is searched in the whole window
   * content; the activity's content view must already be set, or the lookups find nothing and
   * throw.
   */
  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds target against an explicit root view. Any id missing from source, or a view of the wrong
   * class, makes the Utils lookups throw an exception whose message includes the quoted
   * description string, so the layout and these ids must stay in step.
   */
  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every clickable view: it is reassigned just before each
    // listener is attached, and each listener takes its view from the click argument rather than
    // from this variable.
    View view;
    // findRequiredViewAsType does the lookup and the class check in one call and is used for views
    // that only need a field, with no click handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'title'", TextView.class);
    target.imgMbOne = Utils.findRequiredViewAsType(source, R.id.img_mb_one, "field 'imgMbOne'", ImageView.class);
    // Views that need both a field and a click handler are fetched untyped first, so the same View
    // object can be cast for the field and also kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_mb_one, "field 'rlMbOne' and method 'onViewClicked'");
    // castView checks the view against RelativeLayout; a layout that declares a different widget
    // under this id fails here rather than at a later use.
    target.rlMbOne = Utils.castView(view, R.id.rl_mb_one, "field 'rlMbOne'", RelativeLayout.class);
    // Stored before the listener is attached so that unbind has every view that received a
    // listener.
    rlMbOneClickView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another accepted one,
    // which keeps a quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on unchanged, so the activity's handler switches on
        // p0.getId() to decide which tile was pressed.
        target.onViewClicked(p0);
      }
    });
    target.imgMbTwo = Utils.findRequiredViewAsType(source, R.id.img_mb_two, "field 'imgMbTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_two, "field 'rlMbTwo' and method 'onViewClicked'");
    target.rlMbTwo = Utils.castView(view, R.id.rl_mb_two, "field 'rlMbTwo'", RelativeLayout.class);
    rlMbTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMbThree = Utils.findRequiredViewAsType(source, R.id.img_mb_three, "field 'imgMbThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_three, "field 'rlMbThree' and method 'onViewClicked'");
    target.rlMbThree = Utils.castView(view, R.id.rl_mb_three, "field 'rlMbThree'", RelativeLayout.class);
    rlMbThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMbFour = Utils.findRequiredViewAsType(source, R.id.img_mb_four, "field 'imgMbFour'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_four, "field 'rlMbFour' and method 'onViewClicked'");
    target.rlMbFour = Utils.castView(view, R.id.rl_mb_four, "field 'rlMbFour'", RelativeLayout.class);
    rlMbFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMbFive = Utils.findRequiredViewAsType(source, R.id.img_mb_five, "field 'imgMbFive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_five, "field 'rlMbFive' and method 'onViewClicked'");
    target.rlMbFive = Utils.castView(view, R.id.rl_mb_five, "field 'rlMbFive'", RelativeLayout.class);
    rlMbFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMbSix = Utils.findRequiredViewAsType(source, R.id.img_mb_six, "field 'imgMbSix'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_six, "field 'rlMbSix' and method 'onViewClicked'");
    target.rlMbSix = Utils.castView(view, R.id.rl_mb_six, "field 'rlMbSix'", RelativeLayout.class);
    rlMbSixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMbSeven = Utils.findRequiredViewAsType(source, R.id.img_mb_seven, "field 'imgMbSeven'", ImageView.class);
    // Resource id, activity field and binding field all use the spelling rl_mb_sevev / rlMbSevev,
    // and the three must match for the lookup and the later unbind to line up.
    view = Utils.findRequiredView(source, R.id.rl_mb_sevev, "field 'rlMbSevev' and method 'onViewClicked'");
    target.rlMbSevev = Utils.castView(view, R.id.rl_mb_sevev, "field 'rlMbSevev'", RelativeLayout.class);
    rlMbSevevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMbEight = Utils.findRequiredViewAsType(source, R.id.img_mb_eight, "field 'imgMbEight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_eight, "field 'rlMbEight' and method 'onViewClicked'");
    target.rlMbEight = Utils.castView(view, R.id.rl_mb_eight, "field 'rlMbEight'", RelativeLayout.class);
    rlMbEightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMbNine = Utils.findRequiredViewAsType(source, R.id.img_mb_nine, "field 'imgMbNine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_nine, "field 'rlMbNine' and method 'onViewClicked'");
    target.rlMbNine = Utils.castView(view, R.id.rl_mb_nine, "field 'rlMbNine'", RelativeLayout.class);
    rlMbNineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMbTen = Utils.findRequiredViewAsType(source, R.id.img_mb_ten, "field 'imgMbTen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_ten, "field 'rlMbTen' and method 'onViewClicked'");
    target.rlMbTen = Utils.castView(view, R.id.rl_mb_ten, "field 'rlMbTen'", RelativeLayout.class);
    rlMbTenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here the plain image views are bound with no click handler; the order of lookups does
    // not matter, since each one stands alone.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.imgSix = Utils.findRequiredViewAsType(source, R.id.img_six, "field 'imgSix'", ImageView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
    target.imgFive = Utils.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
    target.imgSeven = Utils.findRequiredViewAsType(source, R.id.img_seven, "field 'imgSeven'", ImageView.class);
    target.imgEight = Utils.findRequiredViewAsType(source, R.id.img_eight, "field 'imgEight'", ImageView.class);
    target.imgNine = Utils.findRequiredViewAsType(source, R.id.img_nine, "field 'imgNine'", ImageView.class);
    target.imgTen = Utils.findRequiredViewAsType(source, R.id.img_ten, "field 'imgTen'", ImageView.class);
    target.imgEleven = Utils.findRequiredViewAsType(source, R.id.img_eleven, "field 'imgEleven'", ImageView.class);
    target.imgMbEleven = Utils.findRequiredViewAsType(source, R.id.img_mb_eleven, "field 'imgMbEleven'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_eleven, "field 'rlMbEleven' and method 'onViewClicked'");
    target.rlMbEleven = Utils.castView(view, R.id.rl_mb_eleven, "field 'rlMbEleven'", RelativeLayout.class);
    rlMbElevenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgTweleve = Utils.findRequiredViewAsType(source, R.id.img_tweleve, "field 'imgTweleve'", ImageView.class);
    target.imgMbTweleve = Utils.findRequiredViewAsType(source, R.id.img_mb_tweleve, "field 'imgMbTweleve'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_tweleve, "field 'rlMbTweleve' and method 'onViewClicked'");
    target.rlMbTweleve = Utils.castView(view, R.id.rl_mb_tweleve, "field 'rlMbTweleve'", RelativeLayout.class);
    rlMbTweleveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgThirdten = Utils.findRequiredViewAsType(source, R.id.img_thirdten, "field 'imgThirdten'", ImageView.class);
    target.imgMbThirdten = Utils.findRequiredViewAsType(source, R.id.img_mb_thirdten, "field 'imgMbThirdten'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_thirdten, "field 'rlMbThirdten' and method 'onViewClicked'");
    target.rlMbThirdten = Utils.castView(view, R.id.rl_mb_thirdten, "field 'rlMbThirdten'", RelativeLayout.class);
    rlMbThirdtenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFourten = Utils.findRequiredViewAsType(source, R.id.img_fourten, "field 'imgFourten'", ImageView.class);
    target.imgMbFourten = Utils.findRequiredViewAsType(source, R.id.img_mb_fourten, "field 'imgMbFourten'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_fourten, "field 'rlMbFourten' and method 'onViewClicked'");
    target.rlMbFourten = Utils.castView(view, R.id.rl_mb_fourten, "field 'rlMbFourten'", RelativeLayout.class);
    rlMbFourtenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgFifth = Utils.findRequiredViewAsType(source, R.id.img_fifth, "field 'imgFifth'", ImageView.class);
    // The snake_case fields here are written as named on the activity; renaming one requires
    // changing both the assignment and the description string so error messages stay accurate.
    target.img_fives = Utils.findRequiredViewAsType(source, R.id.img_fives, "field 'img_fives'", ImageView.class);
    target.img_sixs = Utils.findRequiredViewAsType(source, R.id.img_sixs, "field 'img_sixs'", ImageView.class);
    target.img_sevens = Utils.findRequiredViewAsType(source, R.id.img_sevens, "field 'img_sevens'", ImageView.class);
    target.imgMbFifth = Utils.findRequiredViewAsType(source, R.id.img_mb_fifth, "field 'imgMbFifth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mb_fifth, "field 'rlMbFifth' and method 'onViewClicked'");
    target.rlMbFifth = Utils.castView(view, R.id.rl_mb_fifth, "field 'rlMbFifth'", RelativeLayout.class);
    rlMbFifthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three img_mb_ images are all bound before any of the three matching rl_mb_ layouts; each
    // lookup is independent, so this grouping changes nothing at run time.
    target.img_mb_fives = Utils.findRequiredViewAsType(source, R.id.img_mb_fives, "field 'img_mb_fives'", ImageView.class);
    target.img_mb_sixs = Utils.findRequiredViewAsType(source, R.id.img_mb_sixs, "field 'img_mb_sixs'", ImageView.class);
    target.img_mb_senves = Utils.findRequiredViewAsType(source, R.id.img_mb_senves, "field 'img_mb_senves'", ImageView.class);
    // Same field-plus-listener pattern as above, but the stored view goes into the camelCase
    // binding field rlMbFivesClickView while the activity field is rl_mb_fives.
    view = Utils.findRequiredView(source, R.id.rl_mb_fives, "field 'rl_mb_fives' and method 'onViewClicked'");
    target.rl_mb_fives = Utils.castView(view, R.id.rl_mb_fives, "field 'rl_mb_fives'", RelativeLayout.class);
    rlMbFivesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mb_sixs, "field 'rl_mb_sixs' and method 'onViewClicked'");
    target.rl_mb_sixs = Utils.castView(view, R.id.rl_mb_sixs, "field 'rl_mb_sixs'", RelativeLayout.class);
    rlMbSixsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mb_sevens, "field 'rl_mb_sevens' and method 'onViewClicked'");
    target.rl_mb_sevens = Utils.castView(view, R.id.rl_mb_sevens, "field 'rl_mb_sevens'", RelativeLayout.class);
    rlMbSevensClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back text is looked up only for its click handler, so the description mentions the
    // method alone and no cast or activity field is involved.
    view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
    txtBackView = view;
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
    // Reads target into a local before clearing it, so a second call finds null and throws instead
    // of touching released views.
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding no longer holds the activity even while the
    // rest of this method runs.
    this.target = null;

    // Every activity field assigned in the constructor is set back to null here; a field added to
    // the constructor needs a matching line in this block.
    target.title = null;
    target.imgMbOne = null;
    target.rlMbOne = null;
    target.imgMbTwo = null;
    target.rlMbTwo = null;
    target.imgMbThree = null;
    target.rlMbThree = null;
    target.imgMbFour = null;
    target.rlMbFour = null;
    target.imgMbFive = null;
    target.rlMbFive = null;
    target.imgMbSix = null;
    target.rlMbSix = null;
    target.imgMbSeven = null;
    target.rlMbSevev = null;
    target.imgMbEight = null;
    target.rlMbEight = null;
    target.imgMbNine = null;
    target.rlMbNine = null;
    target.imgMbTen = null;
    target.rlMbTen = null;
    target.content = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgSix = null;
    target.imgFour = null;
    target.imgFive = null;
    target.imgSeven = null;
    target.imgEight = null;
    target.imgNine = null;
    target.imgTen = null;
    target.imgEleven = null;
    target.imgMbEleven = null;
    target.rlMbEleven = null;
    target.imgTweleve = null;
    target.imgMbTweleve = null;
    target.rlMbTweleve = null;
    target.imgThirdten = null;
    target.imgMbThirdten = null;
    target.rlMbThirdten = null;
    target.imgFourten = null;
    target.imgMbFourten = null;
    target.rlMbFourten = null;
    target.imgFifth = null;
    target.img_fives = null;
    target.img_sixs = null;
    target.img_sevens = null;
    target.imgMbFifth = null;
    target.rlMbFifth = null;
    target.img_mb_fives = null;
    target.img_mb_sixs = null;
    target.img_mb_senves = null;
    target.rl_mb_fives = null;
    target.rl_mb_sixs = null;
    target.rl_mb_sevens = null;

    // Each listener is removed before its reference is dropped; without this step the view would
    // keep its anonymous listener, which holds the activity through the captured target.
    rlMbOneClickView.setOnClickListener(null);
    rlMbOneClickView = null;
    rlMbTwoClickView.setOnClickListener(null);
    rlMbTwoClickView = null;
    rlMbThreeClickView.setOnClickListener(null);
    rlMbThreeClickView = null;
    rlMbFourClickView.setOnClickListener(null);
    rlMbFourClickView = null;
    rlMbFiveClickView.setOnClickListener(null);
    rlMbFiveClickView = null;
    rlMbSixClickView.setOnClickListener(null);
    rlMbSixClickView = null;
    rlMbSevevClickView.setOnClickListener(null);
    rlMbSevevClickView = null;
    rlMbEightClickView.setOnClickListener(null);
    rlMbEightClickView = null;
    rlMbNineClickView.setOnClickListener(null);
    rlMbNineClickView = null;
    rlMbTenClickView.setOnClickListener(null);
    rlMbTenClickView = null;
    rlMbElevenClickView.setOnClickListener(null);
    rlMbElevenClickView = null;
    rlMbTweleveClickView.setOnClickListener(null);
    rlMbTweleveClickView = null;
    rlMbThirdtenClickView.setOnClickListener(null);
    rlMbThirdtenClickView = null;
    rlMbFourtenClickView.setOnClickListener(null);
    rlMbFourtenClickView = null;
    rlMbFifthClickView.setOnClickListener(null);
    rlMbFifthClickView = null;
    rlMbFivesClickView.setOnClickListener(null);
    rlMbFivesClickView = null;
    rlMbSixsClickView.setOnClickListener(null);
    rlMbSixsClickView = null;
    rlMbSevensClickView.setOnClickListener(null);
    rlMbSevensClickView = null;
    // The back text is handled last and in the same way, which releases the final listener created
    // in the constructor.
    txtBackView.setOnClickListener(null);
    txtBackView = null;
  }
}
