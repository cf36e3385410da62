/*
 * Binds the registration header screen's views into its fields and sends clicks on five of them to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each id under the
 * source view and casts it to the field's type. It keeps the clickable views so their listeners
 * can be removed later. unbind nulls every bound field, removes each listener and throws on a
 * second call.
 */
package com.brivevel.hgsp.ui.activity.user.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.view.MyRoundImageView;

public class RegisterHeaderActivity_ViewBinding implements Unbinder {
  private RegisterHeaderActivity target;

  private View ivBackView;

  private View ivHeadView;

  private View tvAdressView;

  private View tvBrithdayView;

  private View llNextView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the activity's whole
   * layout.
   */
  public RegisterHeaderActivity_ViewBinding(RegisterHeaderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterHeaderActivity_ViewBinding(final RegisterHeaderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of the wrong type raises an error that quotes this
    // description, naming the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and need no stored reference for
    // unbinding.
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.glV0 = Utils.findRequiredViewAsType(source, R.id.gl_v0, "field 'glV0'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", MyRoundImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onViewClicked'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    tvAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_brithday, "field 'tvBrithday' and method 'onViewClicked'");
    target.tvBrithday = Utils.castView(view, R.id.tv_brithday, "field 'tvBrithday'", TextView.class);
    tvBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'onViewClicked'");
    target.llNext = Utils.castView(view, R.id.ll_next, "field 'llNext'", LinearLayout.class);
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterHeaderActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTab = null;
    target.glV0 = null;
    target.ivHead = null;
    target.tvTag1 = null;
    target.tvAdress = null;
    target.tvTag2 = null;
    target.tvBrithday = null;
    target.llNext = null;

    // Listeners are removed before the stored views are released, so the views no longer hold
    // handlers that reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvAdressView.setOnClickListener(null);
    tvAdressView = null;
    tvBrithdayView.setOnClickListener(null);
    tvBrithdayView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
  }
}
