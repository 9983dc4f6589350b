/*
 * Connects a ResumeOneActivity to the views of its layout. The constructor looks up each view by
 * resource id and stores it in the matching activity field. It also attaches debounced click
 * listeners that all forward to the activity's onViewClicked. The eight views that carry listeners
 * are also kept in private fields here, because unbind needs them to detach those listeners.
 * Binding must follow setting the activity's content view, and unbind clears everything once; a
 * second call throws.
 */
package com.pridera.jianli.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridera.jianli.R;

public class ResumeOneActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared first by unbind, so null
     * here means the bindings are gone.
     */
    private ResumeOneActivity target;

    /**
     * Views that received a click listener. Only txtRight is also a field of the activity; the
     * other seven are held only here so unbind can remove their listeners.
     */
    private View txtRightView;
    private View btnDownView;
    private View txtBackView;
    private View viewOneView;
    private View viewTwoView;
    private View viewThreeView;
    private View viewFourView;
    private View viewFiveView;

    @UiThread
    public ResumeOneActivity_ViewBinding(ResumeOneActivity target) {
        // Searches the window's decor view, which holds the activity's content only after
        // setContentView has run; binding earlier makes the first required lookup fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeOneActivity_ViewBinding(final ResumeOneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException when the id is absent from source or
        // the view is not of the given class, and the quoted text names the field in that message.
        // Nothing catches it, so binding stops at the first failure with earlier fields already
        // assigned.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // txt_right is both a field and a click source, so it is found once untyped, then cast for
        // the field, and the same instance is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
        target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
        txtRightView = view;
        // DebouncingOnClickListener drops a click that arrives before the reset it posts to the
        // main thread has run, so a quick double tap reaches onViewClicked once. The listener
        // captures target, which is why unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // One handler serves every click source; the view passed in is the only thing that
                // differs between calls.
                target.onViewClicked(v);
            }
        });
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtCoverPhone = Utils.findRequiredViewAsType(source, R.id.txt_cover_phone, "field 'txtCoverPhone'", TextView.class);
        target.txtJob = Utils.findRequiredViewAsType(source, R.id.txt_job, "field 'txtJob'", TextView.class);
        target.txtHonor = Utils.findRequiredViewAsType(source, R.id.txt_honor, "field 'txtHonor'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        target.llInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_info2, "field 'llInfo2'", LinearLayout.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.viewPdf = Utils.findRequiredViewAsType(source, R.id.view_pdf, "field 'viewPdf'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        target.txtCoverName = Utils.findRequiredViewAsType(source, R.id.txt_cover_name, "field 'txtCoverName'", TextView.class);
        target.txtCoverJob = Utils.findRequiredViewAsType(source, R.id.txt_cover_job, "field 'txtCoverJob'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.scRoot = Utils.findRequiredViewAsType(source, R.id.sc_root, "field 'scRoot'", ScrollView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
        target.webviews = Utils.findRequiredViewAsType(source, R.id.webviews, "field 'webviews'", WebView.class);
        target.web_scrollview = Utils.findRequiredViewAsType(source, R.id.web_scrollview, "field 'web_scrollview'", ScrollView.class);
        // btn_down and the ids after it are bound only for clicks, so any View type is accepted
        // and no activity field is set.
        view = Utils.findRequiredView(source, R.id.btn_down, "method 'onViewClicked'");
        btnDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        view = Utils.findRequiredView(source, R.id.view_five, "method 'onViewClicked'");
        viewFiveView = view;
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
        // Reads the target into a local and nulls the field before any clearing, so a repeated
        // call fails on the check instead of clearing twice.
        ResumeOneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields read null, and activity code that runs later must
        // not rely on them.
        target.txtTitle = null;
        target.txtRight = null;
        target.imgHead = null;
        target.txtName = null;
        target.txtCoverPhone = null;
        target.txtJob = null;
        target.txtHonor = null;
        target.llLeft = null;
        target.llInfo = null;
        target.llInfo2 = null;
        target.llRight = null;
        target.root = null;
        target.viewPdf = null;
        target.scrollView = null;
        target.txtCoverName = null;
        target.txtCoverJob = null;
        target.img = null;
        target.scRoot = null;
        target.rlRoot = null;
        target.gridView = null;
        target.webviews = null;
        target.web_scrollview = null;

        // Detaching each listener drops its reference to the activity, and nulling the holder
        // means this binder keeps no views either.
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
        viewFiveView.setOnClickListener(null);
        viewFiveView = null;
    }
}
