/*
 * Binds BigImageActivity's ivImage field to R.id.iv_image and makes clicks on that view call
 * onViewClicked(). That method takes no arguments, so the clicked view is not passed on. unbind()
 * clears the field and the listener, and it throws if called a second time.
 */
package com.brivevel.hgsp.ui.activity.dates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevel.hgsp.R;

public class BigImageActivity_ViewBinding implements Unbinder {
  private BigImageActivity target;

  private View ivImageView;

  public BigImageActivity_ViewBinding(BigImageActivity target) {
    // Searching from the decor view needs the content view to be set first; otherwise the required
    // lookup of iv_image throws.
    this(target, target.getWindow().getDecorView());
  }

  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    // The debouncing listener absorbs rapid repeat taps, so one burst of taps finishes the screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    // Because target is nulled on the first call, a second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;

    // Removing the listener releases the anonymous class, and with it the reference to the
    // activity it holds.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
