/*
 * Connects OtherPicListActivity's annotated fields to views in its layout and forwards clicks on
 * three of them to onViewClicked. The one-argument constructor uses the window's decor view as the
 * root, and the two-argument one looks up each id, casts it to the field's type and assigns it.
 * The clickable views are also kept here so unbind can remove their listeners after nulling the
 * activity's fields. Calling unbind a second time throws IllegalStateException.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyNoScorollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OtherPicListActivity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind runs, so it also marks whether the bindings have already been cleared.
     */
    private OtherPicListActivity target;

    /**
     * Kept only so unbind can remove the click listener; the same applies to the next two fields.
     */
    private View ivBackView;

    private View ivRightView;

    private View btnOpenView;



    @UiThread

    public OtherPicListActivity_ViewBinding(OtherPicListActivity target) {

        // Searches the whole activity window for the bound ids.
        this(target, target.getWindow().getDecorView());

    }



    @UiThread

    public OtherPicListActivity_ViewBinding(final OtherPicListActivity target, View source) {

        this.target = target;



        View view;

        // Throws if the layout has no view with this id, so a layout change that drops a bound id
        // fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");

        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);

        ivBackView = view;

        // The debouncing listener drops rapid repeat clicks before passing the view on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.onViewClicked(p0);

            }

        });

        // Finds the view and casts it to the given class in one step, failing on a missing id or a
        // wrong type.
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);

        target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodata'", TextView.class);

        target.tvHaspic = Utils.findRequiredViewAsType(source, R.id.tv_haspic, "field 'tvHaspic'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");

        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);

        ivRightView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.onViewClicked(p0);

            }

        });

        target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);

        target.clTitlebar2 = Utils.findRequiredViewAsType(source, R.id.cl_titlebar2, "field 'clTitlebar2'", ConstraintLayout.class);

        target.gvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'gvImage'", MyNoScorollGridView.class);

        target.tvPicPrivteTitle = Utils.findRequiredViewAsType(source, R.id.tv_pic_privte_title, "field 'tvPicPrivteTitle'", LinearLayout.class);

        target.gvImagePrivte = Utils.findRequiredViewAsType(source, R.id.gv_image_privte, "field 'gvImagePrivte'", MyNoScorollGridView.class);

        view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");

        target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", Button.class);

        btnOpenView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.onViewClicked(p0);

            }

        });

        target.llIspayPicLayout = Utils.findRequiredViewAsType(source, R.id.ll_ispay_pic_layout, "field 'llIspayPicLayout'", LinearLayout.class);

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }



    @Override

    @CallSuper

    public void unbind() {

        OtherPicListActivity target = this.target;

        // A second unbind ends here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;



        target.ivBack = null;

        target.tvTab = null;

        target.tvNodata = null;

        target.tvHaspic = null;

        target.ivRight = null;

        target.ivBarLine = null;

        target.clTitlebar2 = null;

        target.gvImage = null;

        target.tvPicPrivteTitle = null;

        target.gvImagePrivte = null;

        target.btnOpen = null;

        target.llIspayPicLayout = null;

        target.refreshLayout = null;



        // The listeners are removed through the saved views, since the activity's fields were
        // already nulled above.
        ivBackView.setOnClickListener(null);

        ivBackView = null;

        ivRightView.setOnClickListener(null);

        ivRightView = null;

        btnOpenView.setOnClickListener(null);

        btnOpenView = null;

    }

}
