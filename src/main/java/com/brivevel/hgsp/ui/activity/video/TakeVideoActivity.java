/*
 * Runs a camera screen that records one video of up to 30 seconds and hands its file path and
 * length back to the caller. A capture click submits recordRunnable to a single-thread executor.
 * That worker starts the CameraView recording and advances timeCount in 50 ms ticks while filling
 * the progress ring. It then stops recording and posts numbered messages to handler, which runs on
 * the main thread and shows a toast, a progress dialog, a preview dialog or returns a result. The
 * volatile flags recordFlag, pausing and autoPausing are shared between the main thread and the
 * worker, and onPause and onResume use autoPausing to suspend and restore a recording around the
 * lifecycle.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordefen.recordlib.Constants;
import com.tordefen.recordlib.camera.SensorControler;
import com.tordefen.recordlib.gpufilter.SlideGpuFilterGroup;
import com.tordefen.recordlib.gpufilter.helper.MagicFilterType;
import com.tordefen.recordlib.utils.FileUtil;
import com.tordefen.recordlib.view.CameraView;
import com.tordefen.recordlib.view.CircularProgressView;
import com.tordefen.recordlib.view.FocusImageView;
import com.tordefen.recordlib.view.RecordeCompleteL;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.view.RecordingVideoSuccessfulDialog;

import io.reactivex.functions.Consumer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TakeVideoActivity extends BaseActivity implements SensorControler.CameraFocusListener, View.OnTouchListener, SlideGpuFilterGroup.OnFilterChangeListener {
    /**
     * Recording limit in milliseconds (30000); also the progress ring's total, so the ring is full
     * when the worker loop ends on time.
     */
    private static final int maxTime = 30 * 1000;
    /**
     * One Toast reused by showToast, so a new message replaces the shown text instead of queuing
     * another toast.
     */
    private Toast Mytoast;
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.btn_camera_beauty)
    ImageView btnCameraBeauty;
    @BindView(R.id.btn_camera_filter)
    ImageView btnCameraFilter;
    @BindView(R.id.btn_camera_switch)
    ImageView btnCameraSwitch;
    @BindView(R.id.camera_view)
    CameraView cameraView;
    /**
     * Runs recordRunnable off the main thread; with a single thread, a second submitted take waits
     * until the first returns.
     */
    ExecutorService executorService;
    @BindView(R.id.focusImageView)
    FocusImageView focusImageView;
    @BindView(R.id.mCapture)
    CircularProgressView mCapture;
    private SensorControler mSensorControler;
    @BindView(R.id.recordeCompleteL)
    RecordeCompleteL recordeCompleteL;

    public TakeVideoActivity() {
    }


    /**
     * Set by the capture button; the worker loop condition checks it, so setting it also ends the
     * loop and stops the recording.
     */
    private volatile boolean pausing = false;
    /**
     * True while the worker owns a recording; clearing it from onDestroy makes the loop exit.
     */
    private volatile boolean recordFlag = false;
    private int WIDTH = 720;

    private int HEIGHT = 1280;
    /**
     * Worker tick in ms: 30000 / 50 gives at most 600 progress updates per take.
     */
    private long timeStep = 50;
    /**
     * Recorded milliseconds, advanced only in ticks where neither pause flag is set, so time spent
     * in the background is not counted.
     */
    long timeCount = 0;
    /**
     * Marks a pause made by onPause rather than by the user, so onResume restores only that kind
     * and leaves a user pause alone.
     */
    private volatile boolean autoPausing = false;

    /**
     * videoPath and videoTime are written by the worker before messages 1004/1005 are posted, so
     * the handler reads the final take.
     */
    private String videoPath = "";
    private long videoTime = 0;
    /**
     * Holds the type_video extra; when it equals "type_video" a finished take opens the preview
     * dialog instead of returning at once.
     */
    private String videoType = "";
    RecordingVideoSuccessfulDialog recordingVideoSuccessfulDialog = null;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_takevideo;
    }

    @Override
    protected void initView() {
        try {
            // getStringExtra yields null when the extra is absent; recordRunnable checks for null
            // before comparing.
            videoType = getIntent().getStringExtra("type_video");
        } catch (Exception e) {
        }

        executorService = Executors.newSingleThreadExecutor();
        mSensorControler = SensorControler.getInstance();
        // The sensor controller calls onFocus on this activity.
        mSensorControler.setCameraFocusListener(this);

        cameraView.setOnFilterChangeListener(this);
        cameraView.setOnTouchListener(this);
        // Sets the ring's total to maxTime so setProcess values are milliseconds.
        mCapture.setTotal(maxTime);
    }

    @Override
    public void showToast(String msg) {
        if (Mytoast == null) {
            Mytoast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            Mytoast.setText(msg);

        }
        Mytoast.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.onResume();

        showToast("左右滑动切换滤镜哟...");
        // Only a recording that onPause suspended is resumed; the flag is cleared so the next
        // onPause can set it again.
        if (recordFlag && autoPausing) {
            cameraView.resume(true);
            autoPausing = false;
        }
    }

    /**
     * 添加事件
     */
    @Override
    protected void initEvent() {
        // t is the duration in ms, or -1 from the cancel button, which finishes with no result. An
        // empty path shows the minimum-length toast and keeps the screen open; otherwise timeCount
        // and path are returned with RESULT_OK.
        recordeCompleteL.setOnRecordeCompleteIn((t, path) -> {
            if(t==-1){
                finish();
            }else {
                boolean empty = TextUtils.isEmpty(path);
                if(empty){
                    showToast("视频录制时间不能低于5秒");
                }else {
                    ViewUtils.showLog("======timeCount==" + t + "==========" + path);
                    Intent date = new Intent();
                    date.putExtra("timeCount", t);
                    date.putExtra("path", path);
                    setResult(RESULT_OK, date);
                    finish();
                }
            }
            Log.i("logzh", "t===" + t + "==============path=" + path);
        });
    }

    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, TakeVideoActivity.class);
        // Request code 100 identifies this screen's result in the caller.
        activity.startActivityForResult(intent, 100);
    }

    public static void jump(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), TakeVideoActivity.class);
        // Request code 1007; the fragment's onActivityResult receives the result.
        fragment.startActivityForResult(intent, 1007);
    }

    public static void jump_attesVideo(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), TakeVideoActivity.class);
        // Same as the fragment jump, but the type_video extra makes a successful take show the
        // preview dialog.
        intent.putExtra("type_video", "type_video");
        fragment.startActivityForResult(intent, 1007);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-pauses only a running take that the user has not paused, marking it so onResume
        // knows to resume it.
        if (recordFlag && !pausing) {
            cameraView.pause(true);
            autoPausing = true;
        }
        cameraView.onPause();
    }


    @Override
    protected void onDestroy() {
        // Clearing recordFlag first lets a running worker loop exit; queued handler messages are
        // dropped, and later posts are ignored by the isDestroyed check.
        recordFlag = false;
        handler.removeCallbacksAndMessages(null);
        executorService.shutdown();
        executorService = null;
        cameraView.onDestroy();

        super.onDestroy();
    }

    @OnClick({R.id.bt_cancel, R.id.btn_camera_switch, R.id.btn_camera_beauty, R.id.mCapture, R.id.btn_camera_filter, R.id.iv_back})
    public void onViewClicked(View view) {
        // btn_camera_filter is bound to this method but has no case, so its click falls to
        // default.
        switch (view.getId()) {

            case R.id.btn_camera_switch:
                cameraView.switchCamera();
                // Either camera facing gets beauty level 3 after the switch.
                if (cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT){
                    cameraView.changeBeautyLevel(3);
                }else {
                    cameraView.changeBeautyLevel(3);
                }

                break;


            case R.id.btn_camera_beauty:
                // The chosen index is the beauty level: item 0 is off, items 1 to 5 are levels 1
                // to 5, and the current level preselects its item.
                new AlertDialog.Builder(this)
                        .setSingleChoiceItems(new String[]{"关闭", "1", "2", "3", "4", "5"},
                                cameraView.getBeautyLevel(), (dialog, which) -> {
                                    cameraView.changeBeautyLevel(which);
                                    dialog.dismiss();
                                }).setNegativeButton("取消", null).show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_cancel:
                // Reuses the completion callback with t = -1, which finishes without a result.
                recordeCompleteL.getOnRecordeCompleteIn().onRecordeComplete(-1,null);
                break;

            case R.id.mCapture:
                // Three states: idle starts the worker, recording pauses, paused resumes.
                if (!recordFlag) {
                    ViewUtils.showLog("11111111111111111");
                    executorService.execute(recordRunnable);

                } else {
                    if (!pausing) {
                        ViewUtils.showLog("22222222222222222");
                        // With pausing set, the worker loop exits, stops the recording and judges
                        // its length.
                        cameraView.pause(false);
                        pausing = true;
                    } else {
                        ViewUtils.showLog("3333333333333333333");
                        // shutdown lets a running task finish but accepts no new ones; the fresh
                        // executor takes the next take.
                        executorService.shutdown();
                        executorService = Executors.newSingleThreadExecutor();
                        cameraView.resume(false);
                        pausing = false;
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onFocus() {
        // Sensor-triggered focus is skipped on the front camera; otherwise it focuses at the
        // screen centre.
        if (cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT){
            return;
        }
        Point point = new Point(Constants.screenWidth / 2, Constants.screenHeight / 2);
        cameraView.onFocus(point, callback);
    }

    /**
     * Shared by sensor and touch focus; shows success or failure on the focus indicator.
     */
    Camera.AutoFocusCallback callback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                focusImageView.onFocusSuccess();
            } else {
                //聚焦失败显示的UI
                focusImageView.onFocusFailed();
            }
        }
    };

    @Override
    public void onFilterChange(MagicFilterType type) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is forwarded to cameraView first; only ACTION_UP also triggers focus.
        cameraView.onTouch(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float pointX = event.getRawX();
            float pointY = event.getRawY();
            // Swaps and rescales the axes: with a 1080x1920 screen, a touch at (0, 0) gives (0,
            // 1920) and the centre (540, 960) maps to (540, 960).
            float newX = pointY * Constants.screenWidth / Constants.screenHeight;
            float newY = (Constants.screenWidth - pointX) * Constants.screenHeight / Constants.screenWidth;
            Point point = new Point((int) newX, (int) newY);
            cameraView.onFocus(point, callback);
            // The indicator is drawn at the raw touch point, not the mapped one.
            focusImageView.startFocus(new Point((int) pointX, (int) pointY));
        }
        // Returning true consumes every touch on the camera view.
        return true;
    }



    Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            // Resets the shared flags and the counter for a new take.
            recordFlag = true;
            pausing = false;
            autoPausing = false;
            timeCount = 0;
            long time = System.currentTimeMillis();
            // The file name is the start time in ms under the cache subfolder, so each take gets
            // its own .mp4.
            String path = FileUtil.getInstance().getExternalCacheDir(TakeVideoActivity.this, "recrod/") + "/" + time + ".mp4";
            try {
                cameraView.setSavePath(path);
                cameraView.startRecord();
                // Ends when timeCount reaches 30000, recordFlag is cleared, or pausing is set.
                while (timeCount < maxTime && recordFlag && !pausing) {
                    // While autoPausing is set, the loop repeats without sleeping or counting, so
                    // background time is not added.
                    if (!pausing && !autoPausing) {
                        mCapture.setProcess((int) timeCount);
                        Thread.sleep(timeStep);
                        timeCount += timeStep;
                    }
                }

                recordFlag = false;
                ViewUtils.showLog("this----------");
                cameraView.stopRecord();

                // Takes under 5000 ms only show a toast after 300 ms; for example, stopping after
                // 80 ticks leaves timeCount at 4000 and no path is returned.
                if(timeCount < (1000*5)){
                    handler.sendEmptyMessageDelayed(1003, 300);
                }else {
                    videoPath = path;
                    videoTime = timeCount;
                    // The progress dialog shows at once; 1500 ms later message 1004 or 1005
                    // dismisses it and either returns the result or shows the preview.
                    handler.sendEmptyMessage(1006);
                    if (videoType != null && videoType.equals("type_video")) {
                        handler.sendEmptyMessageDelayed(1005, 1500);
                    } else {
                        handler.sendEmptyMessageDelayed(1004, 1500);
                    }
                }



            } catch (RuntimeException ex) {
                // A failure clears recordFlag so the next capture click starts a new take; no
                // message is posted.
                recordFlag = false;
                ViewUtils.showLog("error1==>" + ex.getMessage());
            } catch (Exception e) {
                recordFlag = false;
                e.printStackTrace();
                ViewUtils.showLog("error2==>" + e.getMessage());
            }
        }
    };

    /**
     * Resets the ring and calls the completion callback on the main thread, with t and path
     * meaning the same as in initEvent.
     */
    private void recordComplete(long tc, String path) {
        runOnUiThread(() -> {
                mCapture.setProcess(0);
                // 录制完成
                if (recordeCompleteL.getOnRecordeCompleteIn() != null) {
                    recordeCompleteL.getOnRecordeCompleteIn().onRecordeComplete(tc, path);
                }
        });
    }

    /**
     * Built during construction on the main thread, so handleMessage runs there and may touch
     * views and dialogs.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // The worker may still post after onDestroy removed the queued messages.
            if (isDestroyed()) {
                return;
            }
            switch (message.what) {
                case 1003:
                    showToast("视频录制时间不能低于5秒");
                    break;
                case 1004:
                    ViewUtils.dismissdialog();
                    ViewUtils.showLog("======timeCount==" + videoTime + "==========" + videoPath);
                    Intent dates = new Intent();
                    dates.putExtra("timeCount", videoTime);
                    dates.putExtra("path", videoPath);
                    setResult(RESULT_OK, dates);
                    finish();
                    break;
                case 1005:
                    ViewUtils.dismissdialog();
                    // Dismisses any earlier preview before a new one is created, so only one is
                    // shown.
                    if (recordingVideoSuccessfulDialog != null) {
                        recordingVideoSuccessfulDialog.dismiss();
                        recordingVideoSuccessfulDialog = null;
                    }
                    recordingVideoSuccessfulDialog = RecordingVideoSuccessfulDialog.newInstance(videoPath, String.valueOf(videoTime));
                    recordingVideoSuccessfulDialog.setonDismissLi(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // The activity finishes only when the dialog reports a non-empty
                            // string.
                            if (!TextUtils.isEmpty(s)) {
                                finish();
                            }
                        }
                    });
                    recordingVideoSuccessfulDialog.show(getSupportFragmentManager(), RecordingVideoSuccessfulDialog.class.getSimpleName());
                    break;
                case 1006:
                  ViewUtils.showprogress(TakeVideoActivity.this,"视频压缩中...");
                    break;
            }
        }
    };
}
