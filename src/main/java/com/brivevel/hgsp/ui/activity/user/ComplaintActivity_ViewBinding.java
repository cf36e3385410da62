/*
 * Wires ComplaintActivity's bound fields and its three click targets, the back icon, the submit
 * text and the reason row, to views found by id under a source view. Each click goes through a
 * debouncing listener to onViewClicked, which switches on the view's id. The one-argument
 * constructor uses the window's decor view as the source. unbind clears every field and detaches
 * each of the three listeners.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
    private ComplaintActivity target;

    /**
     * Kept only so unbind can remove the click listeners these views carry.
     */
    private View ivBackView;
    private View tvRightView;
    private View llReasonView;


    public ComplaintActivity_ViewBinding(ComplaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintActivity_ViewBinding(final ComplaintActivity target, View view) {
        this.target = target;

        View view1;
        // findRequiredView throws, citing the description, if the id is missing from the layout.
        view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTab = Utils.findRequiredViewAsType(view, R.id.tv_tab, "field 'tvTab'", TextView.class);

        view1 = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view1, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReasonType = Utils.findRequiredViewAsType(view, R.id.tv_reason_type, "field 'tvReasonType'", TextView.class);
        target.ivBarLine = Utils.findRequiredViewAsType(view, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
        target.gvImage = Utils.findRequiredViewAsType(view, R.id.gv_image, "field 'gvImage'", GridView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", EditText.class);

        // The reason row has no field in the activity, so it is looked up only to receive a click
        // listener.
        view1 = Utils.findRequiredView(view, R.id.ll_reason, "method 'onViewClicked'");
        llReasonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintActivity target = this.target;
        // target is nulled before anything is cleared, so a repeat unbind call throws here instead
        // of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTab = null;
        target.tvRight = null;
        target.tvReasonType = null;
        target.ivBarLine = null;
        target.gvImage = null;
        target.tvContent = null;


        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        llReasonView.setOnClickListener(null);
        llReasonView = null;
    }

}
