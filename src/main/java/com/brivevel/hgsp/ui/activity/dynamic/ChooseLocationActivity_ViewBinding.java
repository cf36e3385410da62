/*
 * Binds ChooseLocationActivity's annotated fields to views in a root view and wires the back
 * image's click to onViewClicked. The constructor resolves each id and casts the view, throwing if
 * one is missing, so the layout must already be inflated. unbind reverses the binding by nulling
 * the fields and removing the click listener.
 */
package com.brivevel.hgsp.ui.activity.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind clears it, and a second unbind then throws
   * IllegalStateException.
   */
  private ChooseLocationActivity target;

  /**
   * Kept so unbind can detach the listener after target.ivBack has already been nulled.
   */
  private View ivBackView;

  @UiThread
  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLocationActivity_ViewBinding(final ChooseLocationActivity target, View view) {
    this.target = target;

    View view1;
    // The description string is used in the exception message if the view is absent or has the
    // wrong type.
    view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view1;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTab = Utils.findRequiredViewAsType(view, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivBarLine = Utils.findRequiredViewAsType(view, R.id.iv_bar_line, "field 'ivBarLine'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvNoDisplayPosition = Utils.findRequiredViewAsType(view, R.id.tv_no_display_position, "field 'tvNoDisplayPosition'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.tvRight = null;
    target.ivBarLine = null;
    target.etSearch = null;
    target.tvNoDisplayPosition = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Detached through the saved reference because the field on target was nulled just above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
