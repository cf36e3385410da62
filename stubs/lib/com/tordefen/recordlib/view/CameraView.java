/*
 * Stand-in for the recording library's camera preview (a device and a renderer: a GL surface that
 * shows the camera through the beauty and GPU filters and encodes the recording to MP4). There is
 * no camera here: it shows a plain dark preview, keeps the camera id, beauty level and filter
 * choice, reports every focus request as a success, and a recording ends with a small MP4 file
 * (an "ftyp" header only, no frames) at the save path.
 */
package com.tordefen.recordlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tordefen.recordlib.gpufilter.SlideGpuFilterGroup;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraView extends View {

    private static final byte[] MP4_HEADER = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    private final SlideGpuFilterGroup filterGroup = new SlideGpuFilterGroup();
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int beautyLevel;
    private String savePath;
    private boolean recording;
    private boolean paused;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setOnFilterChangeListener(SlideGpuFilterGroup.OnFilterChangeListener listener) {
        filterGroup.setOnFilterChangeListener(listener);
    }

    public void onTouch(MotionEvent event) {
        filterGroup.onTouchEvent(event);
    }

    public void onFocus(Point point, Camera.AutoFocusCallback callback) {
        if (callback != null) {
            callback.onAutoFocus(true, null);
        }
    }

    public int getCameraId() {
        return cameraId;
    }

    public void switchCamera() {
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public void changeBeautyLevel(int level) {
        beautyLevel = level;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    /** The current preview frame: the plain preview colour at the view's size. */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        return bitmap;
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    public void startRecord() {
        recording = true;
        paused = false;
    }

    public void pause(boolean auto) {
        paused = true;
    }

    public void resume(boolean auto) {
        paused = false;
    }

    public void stopRecord() throws IOException {
        if (!recording) {
            return;
        }
        recording = false;
        try (FileOutputStream out = new FileOutputStream(savePath)) {
            out.write(MP4_HEADER);
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        recording = false;
    }
}
