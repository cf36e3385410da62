/*
 * Runs a camera preview screen: it inflates the layout, sets this fragment as listener for the
 * buttons and the preview, and passes resume and pause on to the CameraView. Touches on the
 * preview go to the view, and when the finger lifts the point is mapped into camera coordinates
 * for tap-to-focus. Both tap focus and sensor-triggered focus share one AutoFocusCallback, which
 * updates the focus indicator. The listener on the SensorControler instance is set in onCreateView
 * and cleared in onDestroyView, so that instance holds no reference to a destroyed view.
 */
package com.tordefen.recordlib.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tordefen.recordlib.Constants;
import com.tordefen.recordlib.R;
import com.tordefen.recordlib.Record;
import com.tordefen.recordlib.camera.SensorControler;
import com.tordefen.recordlib.gpufilter.SlideGpuFilterGroup;
import com.tordefen.recordlib.gpufilter.helper.MagicFilterType;
import com.tordefen.recordlib.view.CameraView;
import com.tordefen.recordlib.view.CircularProgressView;
import com.tordefen.recordlib.view.FocusImageView;
import com.tordefen.recordlib.view.RecordeCompleteL;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FragmentCamera extends Fragment implements View.OnClickListener,
        View.OnTouchListener, SensorControler.CameraFocusListener, SlideGpuFilterGroup.OnFilterChangeListener
{


    private CameraView mCameraView;
    private ImageView mBtnCameraSwitch, mBtnCameraBeauty, mBtnCameraFilter;
    private CircularProgressView mMCapture;
    private FocusImageView focusImageView;
    private SensorControler mSensorControler;
    private ImageView mIvImage;
    private TextView bt_cancel;
    ExecutorService executorService;
    private View mView;
    private RecordeCompleteL mRecordeCompleteL;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Passing a null root means the inflated layout gets no layout params from the container,
        // and the view is not attached here; the fragment attaches the returned view itself.
        mView = LayoutInflater.from(Record.getContext()).inflate(R.layout.fragment_camera, null);
        executorService = Executors.newSingleThreadExecutor();
        mSensorControler = SensorControler.getInstance();
        mSensorControler.setCameraFocusListener(this);
        initView(mView);
        return mView;
    }

    private void initView(View mView)
    {
        mCameraView = mView.findViewById(R.id.camera_view);
        mBtnCameraSwitch = mView.findViewById(R.id.btn_camera_switch);
        mBtnCameraBeauty = mView.findViewById(R.id.btn_camera_beauty);
        mMCapture = mView.findViewById(R.id.mCapture);
        mBtnCameraFilter = mView.findViewById(R.id.btn_camera_filter);
        focusImageView = mView.findViewById(R.id.focusImageView);

        mBtnCameraBeauty.setOnClickListener(this);
        mCameraView.setOnTouchListener(this);
        mCameraView.setOnFilterChangeListener(this);
        mBtnCameraSwitch.setOnClickListener(this);
        mMCapture.setTotal(0);
        mMCapture.setOnClickListener(this);

        mRecordeCompleteL = mView.findViewById(R.id.recordeCompleteL);

        bt_cancel = mView.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(this);
        mIvImage = mView.findViewById(R.id.iv_image);
        mIvImage.setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {

        // Every touch event goes to the preview view first, so its own gesture handling sees the
        // full stream; focus is handled below only on lift.
        mCameraView.onTouch(event);

        if (event.getAction() == MotionEvent.ACTION_UP)
        {
            float translationX = event.getRawX();
            float translationY = event.getRawY();

            // Map screen coordinates into the rotated camera coordinate space
            float touchx = Constants.screenWidth * translationY / Constants.screenHeight;
            // For example, with a 1080x1920 screen, a lift at raw (270, 480) gives touchx =
            // 1080*480/1920 = 270 and touchy = (1080-270)*1920/1080 = 1440.
            float touchy = (Constants.screenWidth - translationX) * Constants.screenHeight / Constants.screenWidth;

            Point point = new Point((int) touchx, (int) touchy);
            mCameraView.onFocus(point, callback);
            // The indicator is drawn at the raw screen point, while the camera gets the mapped
            // point.
            focusImageView.startFocus(new Point((int) translationX, (int) translationY));
        }

        // Returning true consumes the event, so the later move and up events of the gesture keep
        // arriving here.
        return true;
    }

    /**
     * Filter changes from the preview are accepted but trigger nothing in this fragment.
     */
    @Override
    public void onFilterChange(MagicFilterType magicFilterType)
    {

    }

    @Override
    public void onFocus()
    {

        // The front camera skips sensor-triggered focusing entirely; tap focus still runs for it.
        if (mCameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT)
        {
            return;
        }
        // The screen centre is passed as is, without the coordinate mapping used for taps.
        Point point = new Point(Constants.screenWidth / 2,
                Constants.screenHeight / 2);
        mCameraView.onFocus(point, callback);
    }

    /**
     * Shared by tap focus and sensor focus, so both paths show the same success or failure
     * feedback.
     */
    Camera.AutoFocusCallback callback = new Camera.AutoFocusCallback()
    {

        @Override
        public void onAutoFocus(boolean success, Camera camera)
        {
            if (success)
            {

                focusImageView.onFocusSuccess();
            }
            else
            {
                //聚焦失败显示的UI
                focusImageView.onFocusFailed();
            }
        }
    };


    @Override
    public void onResume()
    {
        super.onResume();
        mCameraView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mCameraView.onPause();
    }

    @Override
    public void onDestroyView()
    {
        // Clearing the listener stops the SensorControler instance from calling onFocus after this
        // fragment's views are gone.
        mSensorControler.setCameraFocusListener(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

    }

    @Override
    public void onClick(View v)
    {

        int i = v.getId();
        if (i == R.id.btn_camera_switch)
        {

            mCameraView.switchCamera();
            if (mCameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT)
            {

                mCameraView.changeBeautyLevel(3);
            }
            else
            {
                mCameraView.changeBeautyLevel(3);
            }

        }
        else if (i == R.id.mCapture)
        {
            // The preview shows whatever bitmap the camera view returns at the moment of the
            // click; no picture callback is involved.
            mIvImage.setImageBitmap(mCameraView.getBitmap());
            mIvImage.setVisibility(View.VISIBLE);

        }
        else if (i == R.id.btn_camera_beauty)
        {

            // The list index is the beauty level itself: index 0 is the off entry, and choosing
            // "3" passes which = 3 to changeBeautyLevel.
            final String[] items = new String[]{"关闭", "1", "2", "3", "4", "5"};
            new AlertDialog.Builder(getActivity())
                    .setSingleChoiceItems(items, mCameraView.getBeautyLevel(), new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            mCameraView.changeBeautyLevel(which);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
        else if (i == R.id.bt_cancel)
        {

            // Cancelling reports -1 as the time and null as the output, and only when a listener
            // has been set on the view.
            if (null != mRecordeCompleteL.getOnRecordeCompleteIn())
                mRecordeCompleteL.getOnRecordeCompleteIn().onRecordeComplete(-1L, null);
        }
    }

    Camera.PictureCallback jpeg = new Camera.PictureCallback()
    {
        @Override
        public void onPictureTaken(byte[] data, Camera camera)
        {
            try
            {
                // Decodes the whole byte array as one image; any exception is printed, and the
                // image view is left unchanged if it occurs before the bitmap is set.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                mIvImage.setVisibility(View.VISIBLE);
                mIvImage.setImageBitmap(bitmap);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    };

    private void recordComplete(final long timeCamera, final String outputPut)
    {
        // The listener and the progress view are touched only on the UI thread, so this can be
        // called from a worker thread.
        getActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The capture progress is reset to 0 before the result is passed on, so the button
                // is already cleared when the listener runs.
                mMCapture.setProcess(0);
                if (null != mRecordeCompleteL.getOnRecordeCompleteIn())
                    mRecordeCompleteL.getOnRecordeCompleteIn().onRecordeComplete(timeCamera, outputPut);
            }
        });
    }
}
