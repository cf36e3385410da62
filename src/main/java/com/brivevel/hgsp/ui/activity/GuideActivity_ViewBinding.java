/*
 * Connects GuideActivity to its layout. It finds the required btn_guide view, stores it in
 * btnGuide and sends its clicks, debounced, to onClick; unbind undoes both.
 */
package com.brivevel.hgsp.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view2131296408;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the root to search for the button.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_guide, "field 'btnGuide' and method 'onClick'");
    target.btnGuide = Utils.castView(view, R.id.btn_guide, "field 'btnGuide'", Button.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGuide = null;

    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
