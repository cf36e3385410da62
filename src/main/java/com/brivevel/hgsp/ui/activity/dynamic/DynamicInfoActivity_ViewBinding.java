/*
 * Binds the views of DynamicInfoActivity's layout into its fields and sends clicks on the thumb-up
 * and shoe-line checkboxes to its onViewClicked, then undoes both in unbind. The constructor looks
 * up each id under the given source view, casts the view to the field's type and assigns it. The
 * two clickable views are also kept in private fields, so unbind can detach their listeners after
 * the activity's fields are cleared. unbind works once per instance.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.brivevel.hgsp.R;

public class DynamicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private DynamicInfoActivity target;

  private View view7f090107;

  private View view7f09010e;

  public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicInfoActivity_ViewBinding(final DynamicInfoActivity target, View source) {
    this.target = target;

    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvAgeBoy = Utils.findRequiredViewAsType(source, R.id.tv_age_boy, "field 'tvAgeBoy'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The required lookup throws an exception naming this description when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.cb_thumb_up, "field 'cbThumbUp' and method 'onViewClicked'");
    target.cbThumbUp = Utils.castView(view, R.id.cb_thumb_up, "field 'cbThumbUp'", CheckBox.class);
    view7f090107 = view;
    // The debouncing listener turns rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_shoe_line, "field 'cbShoeLine' and method 'onViewClicked'");
    target.cbShoeLine = Utils.castView(view, R.id.cb_shoe_line, "field 'cbShoeLine'", CheckBox.class);
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicInfoActivity target = this.target;
    // A second call throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
    target.tvAgeBoy = null;
    target.tvAge = null;
    target.tvName = null;
    target.cbThumbUp = null;
    target.cbShoeLine = null;
    target.tvContent = null;

    // The saved view references are used because the target's fields were just set to null.
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
  }
}
