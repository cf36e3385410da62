/*
 * Stand-in for the recording library's motion sensor watcher (a device: the accelerometer that asks
 * the camera to refocus after the phone moves). There is no sensor here, so it only keeps the
 * listener and never asks for a refocus.
 */
package com.tordefen.recordlib.camera;

public class SensorControler {

    private static final SensorControler INSTANCE = new SensorControler();
    private CameraFocusListener cameraFocusListener;

    public static SensorControler getInstance() {
        return INSTANCE;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        cameraFocusListener = listener;
    }

    public interface CameraFocusListener {
        void onFocus();
    }
}
