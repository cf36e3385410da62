/*
 * Connects TakeVideoActivity's annotated fields and click method to views in its layout. The
 * constructor looks up each required id, casts it, stores it on the target and wires six clickable
 * views to onViewClicked. unbind reverses this by nulling the eight view fields and detaching the
 * listeners, and it may run only once.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordefen.recordlib.view.CameraView;
import com.tordefen.recordlib.view.CircularProgressView;
import com.tordefen.recordlib.view.FocusImageView;
import com.tordefen.recordlib.view.RecordeCompleteL;
import com.brivevel.hgsp.R;

public class TakeVideoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against a second unbind.
   */
  private TakeVideoActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; iv_back has no field on
   * the target.
   */
  private View btCancelView;
  private View btnCameraSwitchView;
  private View btnCameraBeautyView;
  private View mCaptureView;
  private View btnCameraFilterView;
  private View ivBackView;

  public TakeVideoActivity_ViewBinding(TakeVideoActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TakeVideoActivity_ViewBinding(final TakeVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.recordeCompleteL = Utils.findRequiredViewAsType(source, R.id.recordeCompleteL,
        "field 'recordeCompleteL'", RecordeCompleteL.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view,
        "field 'cameraView'", CameraView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", TextView.class);
    btCancelView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_switch, "field 'btnCameraSwitch' and method 'onViewClicked'");
    target.btnCameraSwitch = Utils.castView(view, R.id.btn_camera_switch, "field 'btnCameraSwitch'", ImageView.class);
    btnCameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_beauty, "field 'btnCameraBeauty' and method 'onViewClicked'");
    target.btnCameraBeauty = Utils.castView(view, R.id.btn_camera_beauty, "field 'btnCameraBeauty'", ImageView.class);
    btnCameraBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCapture, "field 'mCapture' and method 'onViewClicked'");
    target.mCapture = Utils.castView(view, R.id.mCapture, "field 'mCapture'", CircularProgressView.class);
    mCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera_filter, "field 'btnCameraFilter' and method 'onViewClicked'");
    target.btnCameraFilter = Utils.castView(view, R.id.btn_camera_filter, "field 'btnCameraFilter'", ImageView.class);
    btnCameraFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.focusImageView = Utils.findRequiredViewAsType(source, R.id.focusImageView,
        "field 'focusImageView'", FocusImageView.class);
    // iv_back is bound only to the click method, not to a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeVideoActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordeCompleteL = null;
    target.cameraView = null;
    target.btCancel = null;
    target.btnCameraSwitch = null;
    target.btnCameraBeauty = null;
    target.mCapture = null;
    target.btnCameraFilter = null;
    target.focusImageView = null;

    // Listeners are detached so the views no longer call into the released activity.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btnCameraSwitchView.setOnClickListener(null);
    btnCameraSwitchView = null;
    btnCameraBeautyView.setOnClickListener(null);
    btnCameraBeautyView = null;
    mCaptureView.setOnClickListener(null);
    mCaptureView = null;
    btnCameraFilterView.setOnClickListener(null);
    btnCameraFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
