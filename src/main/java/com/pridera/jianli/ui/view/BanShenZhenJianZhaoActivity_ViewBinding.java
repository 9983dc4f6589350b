/*
 * Connects the views of BanShenZhenJianZhaoActivity's layout to its fields and sends clicks on
 * five views to its onViewClicked method, then undoes both on unbind. The constructor finds each
 * view by id under the given root, and fails if a required one is missing or has the wrong type.
 * It keeps the five clickable views in its own fields so that unbind can detach their listeners
 * later. unbind may run only once; after it the activity's bound fields hold null.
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

/**
 * The binding holds the activity only until unbind; the target field being null marks it as
 * already cleared.
 */
public class BanShenZhenJianZhaoActivity_ViewBinding implements Unbinder {
    private BanShenZhenJianZhaoActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners; the constructor
     * sets each of them once.
     */
    private View view2131231320;
    private View view2131231273;
    private View view2131231352;
    private View view2131231184;
    private View view2131231327;

    @UiThread
    public BanShenZhenJianZhaoActivity_ViewBinding(BanShenZhenJianZhaoActivity target) {
        // Searches the window's decor view, so the activity's layout must already be in the
        // window, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BanShenZhenJianZhaoActivity_ViewBinding(final BanShenZhenJianZhaoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the named class; the quoted
        // text only names the field in that error.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
        // The field img is bound to the view with id img2.
        target.img = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img'", MyImageView.class);
        target.llMeiYaa = Utils.findRequiredViewAsType(source, R.id.ll_meiyaa, "field 'llMeiYaa'", RelativeLayout.class);
        target.llMeiyan = Utils.findRequiredViewAsType(source, R.id.ll_meiyan, "field 'llMeiyan'", RecyclerView.class);
        target.recyColor = Utils.findRequiredViewAsType(source, R.id.recy_color, "field 'recyColor'", RecyclerView.class);
        target.llPaiban = Utils.findRequiredViewAsType(source, R.id.ll_paiban, "field 'llPaiban'", LinearLayout.class);
        target.llHuanzhuan = Utils.findRequiredViewAsType(source, R.id.ll_huanzhuan, "field 'llHuanzhuan'", RecyclerView.class);
        target.rgCheck = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rgCheck'", RadioGroup.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_my, "field 'seekBar'", SeekBar.class);
        target.imgCloth = Utils.findRequiredViewAsType(source, R.id.img_cloth, "field 'imgCloth'", MyImageView.class);
        // txt_right is both a field and a click source, so it is found once without a type, cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
        target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
        view2131231320 = view;
        // Clicks go through a debouncing listener, so a rapid second tap is ignored; all five
        // click views share onViewClicked, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rbPic = Utils.findRequiredViewAsType(source, R.id.rb_pic, "field 'rbPic'", RadioButton.class);
        target.rbCloth = Utils.findRequiredViewAsType(source, R.id.rb_cloth, "field 'rbCloth'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        // This view and the three after it are bound for clicks only, and no activity field
        // receives them.
        view = Utils.findRequiredView(source, R.id.txt_back, "method 'onViewClicked'");
        view2131231273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_tu, "method 'onViewClicked'");
        view2131231352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.sel_pic, "method 'onViewClicked'");
        view2131231184 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_set, "method 'onViewClicked'");
        view2131231327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BanShenZhenJianZhaoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code must not touch them
        // once unbind has run.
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

        // Removing each listener stops later clicks on these views from reaching the activity
        // after its fields are cleared.
        view2131231320.setOnClickListener(null);
        view2131231320 = null;
        view2131231273.setOnClickListener(null);
        view2131231273 = null;
        view2131231352.setOnClickListener(null);
        view2131231352 = null;
        view2131231184.setOnClickListener(null);
        view2131231184 = null;
        view2131231327.setOnClickListener(null);
        view2131231327 = null;
    }
}
