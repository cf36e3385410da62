/*
 * Connects MyDateActivity's view fields to views in a layout tree and sends clicks on the back
 * icon and the first two type rows to the activity's onViewClicked. The constructor finds each
 * required view by resource id, checks it against the field's type and assigns it on the target.
 * It also keeps the clickable views in private fields so that unbind can detach their listeners.
 * unbind is valid only once: it nulls every field it set on the target, removes the three click
 * listeners, and throws if it is called again.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

/**
 * Holds the activity only between construction and unbind; target also serves as the flag that the
 * bindings are live.
 */
public class MyDateActivity_ViewBinding implements Unbinder {
    private MyDateActivity target;

    /**
     * These are kept apart from the target's typed fields so that unbind can still clear the
     * listeners after it has nulled those fields.
     */
    private View ivBackView;
    private View llType1View;
    private View llType2View;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public MyDateActivity_ViewBinding(MyDateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyDateActivity_ViewBinding(final MyDateActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws an exception naming the field and method in
        // this description string instead of returning null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops repeated clicks until its reset runs on the main thread,
        // so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
        target.vType1line = Utils.findRequiredView(source, R.id.v_type1line, "field 'vType1line'");
        view = Utils.findRequiredView(source, R.id.ll_type1, "field 'llType1' and method 'onViewClicked'");
        target.llType1 = Utils.castView(view, R.id.ll_type1, "field 'llType1'", LinearLayout.class);
        llType1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        target.vType2line = Utils.findRequiredView(source, R.id.v_type2line, "field 'vType2line'");
        view = Utils.findRequiredView(source, R.id.ll_type2, "field 'llType2' and method 'onViewClicked'");
        target.llType2 = Utils.castView(view, R.id.ll_type2, "field 'llType2'", LinearLayout.class);
        llType2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
        target.vType3line = Utils.findRequiredView(source, R.id.v_type3line, "field 'vType3line'");
        // The third type row is bound as a plain field and gets no click listener, unlike the
        // first two rows.
        target.llType3 = Utils.findRequiredViewAsType(source, R.id.ll_type3, "field 'llType3'", LinearLayout.class);
        target.ivMoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_more_icon, "field 'ivMoreIcon'", ImageView.class);
        target.fgContent = Utils.findRequiredViewAsType(source, R.id.fg_content, "field 'fgContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyDateActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is the only record
        // that the bindings are live.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTab = null;
        target.tvRight = null;
        target.ivBarLine = null;
        target.tvType1 = null;
        target.vType1line = null;
        target.llType1 = null;
        target.tvType2 = null;
        target.vType2line = null;
        target.llType2 = null;
        target.tvType3 = null;
        target.vType3line = null;
        target.llType3 = null;
        target.ivMoreIcon = null;
        target.fgContent = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes, which capture target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llType1View.setOnClickListener(null);
        llType1View = null;
        llType2View.setOnClickListener(null);
        llType2View = null;
    }
}
