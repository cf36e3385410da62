/*
 * Connects ComplaitReasonActivity's annotated fields to views from its layout and routes clicks on
 * ten of those views to its onViewClicked. The constructor looks up each id under a root view,
 * checks the view's type and assigns it to the matching field on the activity. Each clickable view
 * is also kept in a private field here, so unbind can later detach its listener. unbind may run
 * once; afterwards the activity's view fields are null, and a second call throws.
 */
package com.brivevel.hgsp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class ComplaitReasonActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind clears it and uses null as the sign that bindings were already
     * cleared.
     */
    private ComplaitReasonActivity target;

    /**
     * These ten fields hold the clickable views so unbind can remove their listeners. In order
     * they are the back icon, the right-hand submit text and the eight reason rows.
     */
    private View                   view2131296675;
    private View                   view2131297584;
    private View                   view2131296854;
    private View                   view2131296855;
    private View                   view2131296856;
    private View                   view2131296857;
    private View                   view2131296858;
    private View                   view2131296859;
    private View                   view2131296860;
    private View                   view2131296861;

    public ComplaitReasonActivity_ViewBinding(ComplaitReasonActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this constructor runs or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ComplaitReasonActivity_ViewBinding(final ComplaitReasonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException quoting this description when the id is
        // missing from the layout. A layout without any of these ids therefore fails at bind time
        // instead of leaving a null field behind.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks that the view found is an ImageView and throws with the field
        // description if it is not.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131296675 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released on the main thread. This stops a quick double tap on submit from calling
        // setResult and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // checked cast in one call. No extra reference to them is kept here.
        target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297584 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivBarLine = Utils.findRequiredViewAsType(source, R.id.iv_bar_line, "field 'ivBarLine'",
                ImageView.class);
        // Each reason row follows the same pattern: the label and indicator that setReasonStr
        // reads and toggles, then the clickable container that receives the click.
        target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tvReason1'", TextView.class);
        target.ivReason1 = Utils.findRequiredViewAsType(source, R.id.iv_reason1, "field 'ivReason1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reason1, "field 'llReason1' and method 'onViewClicked'");
        target.llReason1 = Utils.castView(view, R.id.ll_reason1, "field 'llReason1'", LinearLayout.class);
        view2131296854 = view;
        // Every row shares the same handler body; the activity's switch on the view id decides
        // which row was chosen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason2, "field 'tvReason2'", TextView.class);
        target.ivReason2 = Utils.findRequiredViewAsType(source, R.id.iv_reason2, "field 'ivReason2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reason2, "field 'llReason2' and method 'onViewClicked'");
        target.llReason2 = Utils.castView(view, R.id.ll_reason2, "field 'llReason2'", LinearLayout.class);
        view2131296855 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReason3 = Utils.findRequiredViewAsType(source, R.id.tv_reason3, "field 'tvReason3'", TextView.class);
        target.ivReason3 = Utils.findRequiredViewAsType(source, R.id.iv_reason3, "field 'ivReason3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reason3, "field 'llReason3' and method 'onViewClicked'");
        target.llReason3 = Utils.castView(view, R.id.ll_reason3, "field 'llReason3'", LinearLayout.class);
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReason4 = Utils.findRequiredViewAsType(source, R.id.tv_reason4, "field 'tvReason4'", TextView.class);
        target.ivReason4 = Utils.findRequiredViewAsType(source, R.id.iv_reason4, "field 'ivReason4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reason4, "field 'llReason4' and method 'onViewClicked'");
        target.llReason4 = Utils.castView(view, R.id.ll_reason4, "field 'llReason4'", LinearLayout.class);
        view2131296857 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReason5 = Utils.findRequiredViewAsType(source, R.id.tv_reason5, "field 'tvReason5'", TextView.class);
        target.ivReason5 = Utils.findRequiredViewAsType(source, R.id.iv_reason5, "field 'ivReason5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reason5, "field 'llReason5' and method 'onViewClicked'");
        target.llReason5 = Utils.castView(view, R.id.ll_reason5, "field 'llReason5'", LinearLayout.class);
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReason6 = Utils.findRequiredViewAsType(source, R.id.tv_reason6, "field 'tvReason6'", TextView.class);
        target.ivReason6 = Utils.findRequiredViewAsType(source, R.id.iv_reason6, "field 'ivReason6'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reason6, "field 'llReason6' and method 'onViewClicked'");
        target.llReason6 = Utils.castView(view, R.id.ll_reason6, "field 'llReason6'", LinearLayout.class);
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReason7 = Utils.findRequiredViewAsType(source, R.id.tv_reason7, "field 'tvReason7'", TextView.class);
        target.ivReason7 = Utils.findRequiredViewAsType(source, R.id.iv_reason7, "field 'ivReason7'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reason7, "field 'llReason7' and method 'onViewClicked'");
        target.llReason7 = Utils.castView(view, R.id.ll_reason7, "field 'llReason7'", LinearLayout.class);
        view2131296860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReason8 = Utils.findRequiredViewAsType(source, R.id.tv_reason8, "field 'tvReason8'", TextView.class);
        target.ivReason8 = Utils.findRequiredViewAsType(source, R.id.iv_reason8, "field 'ivReason8'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_reason8, "field 'llReason8' and method 'onViewClicked'");
        target.llReason8 = Utils.castView(view, R.id.ll_reason8, "field 'llReason8'", LinearLayout.class);
        view2131296861 = view;
        // Last clickable view; after this every bound field on the activity is non-null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing the target before the view fields means any later unbind call finds null and
        // throws instead of running twice.
        ComplaitReasonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views. Any later onViewClicked or setReasonStr
        // call that reaches these fields would throw a NullPointerException.
        target.ivBack = null;
        target.tvTab = null;
        target.tvRight = null;
        target.ivBarLine = null;
        target.tvReason1 = null;
        target.ivReason1 = null;
        target.llReason1 = null;
        target.tvReason2 = null;
        target.ivReason2 = null;
        target.llReason2 = null;
        target.tvReason3 = null;
        target.ivReason3 = null;
        target.llReason3 = null;
        target.tvReason4 = null;
        target.ivReason4 = null;
        target.llReason4 = null;
        target.tvReason5 = null;
        target.ivReason5 = null;
        target.llReason5 = null;
        target.tvReason6 = null;
        target.ivReason6 = null;
        target.llReason6 = null;
        target.tvReason7 = null;
        target.ivReason7 = null;
        target.llReason7 = null;
        target.tvReason8 = null;
        target.ivReason8 = null;
        target.llReason8 = null;

        // Removes each listener so the views no longer reach the activity through the anonymous
        // handlers, then drops this binding's own reference to the view.
        view2131296675.setOnClickListener(null);
        view2131296675 = null;
        view2131297584.setOnClickListener(null);
        view2131297584 = null;
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131296857.setOnClickListener(null);
        view2131296857 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131296860.setOnClickListener(null);
        view2131296860 = null;
        view2131296861.setOnClickListener(null);
        view2131296861 = null;
    }
}
