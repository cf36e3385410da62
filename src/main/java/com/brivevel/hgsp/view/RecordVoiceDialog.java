/*
 * A full-screen dialog records an MP3 voice clip while the user holds a button. Pressing starts
 * the wave animation, an Mp3Recorder writing to a new timestamped file, and a one-second ticker
 * that writes the elapsed seconds into the time label. Releasing the button, or the ticker's last
 * tick, calls endRecording. endRecording reads the duration back from that label, deletes clips
 * under five seconds, and otherwise passes the path and label text to
 * RecordingAudioSuccessfulDialog and closes itself. The recorder, the current path and the
 * ticker's Disposable are fields shared by these steps.
 */
package com.brivevel.hgsp.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.czt.mp3recorder.Mp3Recorder;
import com.tordefen.recordlib.utils.FileUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import jaygoo.widget.wlv.WaveLineView;

/**
 * 录制语音
 */

public class RecordVoiceDialog extends DialogFragment {
    private RelativeLayout mRlRecordingIcoView;
    private TextView mTvRecordingTimeView;
    private Button mIvLongPressTapeView;
    private WaveLineView waveLineView;

    /**
     * Subscription of the current ticker, kept so endRecording can stop the count before it reads
     * the label.
     */
    Disposable disposable;
    /**
     * Created on the first press and reused for later presses.
     */
    Mp3Recorder mRecorder;
    /**
     * Output file of the latest press; endRecording deletes it or forwards it.
     */
    String path = "";
    /**
     * Root view built by initView; onCreateView returns it, and tapping it dismisses the dialog.
     */
    private View mView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame on a light theme; onCreateView then clears the window background so only the
        // inflated layout shows.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must run before the listeners below, because it assigns the views they attach to.
        initView();

        // A touch listener is used instead of a click listener so that press and release can be
        // handled apart. Returning true consumes ACTION_DOWN, which is what makes the later
        // ACTION_UP reach this listener.
        mIvLongPressTapeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        waveLineView.startAnim();
                        ViewUtils.showLog("按下==================");

                        // An exception from starting the recorder is printed and swallowed, so the
                        // wave animation keeps running.
                        try {
                            startRecording(mTvRecordingTimeView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    // A second finger lifting also ends the recording.
                    case MotionEvent.ACTION_POINTER_UP: {
                        waveLineView.stopAnim();
                        try {
                            endRecording(mTvRecordingTimeView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ViewUtils.showLog("抬起==================");
                    }
                    break;
                }
                return true;
            }
        });

        // throttleFirst drops repeat taps within 800 ms, so only the first tap in a burst calls
        // dismiss.
        RxView.clicks(mView).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        return mView;
    }


    /**
     * 录音
     *
     * @param tv_time_view
     */
    private void startRecording(final TextView tv_time_view) {
        if (mRecorder == null) {
            mRecorder = new Mp3Recorder();
        }
        // Each press gets a new file under the recrod/ folder, named with the current millisecond
        // time.
        path = FileUtil.getInstance().getFileDir(getContext(), "recrod/") + System.currentTimeMillis() + ".mp3";
        mRecorder.setOutputFile(path)
                .setMaxDuration(20);
        mRecorder.start();

        // interval emits 0, 1, 2, … one second apart on the io scheduler. take(21) limits it to
        // the values 0 to 20, and results move to the main thread because they update the label.
        Observable observable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(21)
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Long value) {
                // Tick value n means n+1 seconds have passed, so values 0 to 19 show 1s to 20s.
                // For example, the tick with value 4 writes "5s".
                if (value < 20) {
                    tv_time_view.setText((value + 1) + "s");
                }
                ViewUtils.showLog(value + "");
                // The last tick (value 20) arrives about 21 seconds in and ends the recording,
                // with the label still at "20s".
                if (value == 20) {
                    try {
                        endRecording(tv_time_view);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 停止录音
     *
     * @param tv_time_view
     */
    private void endRecording(TextView tv_time_view) {

        // Stopping the ticker first keeps a later tick from rewriting the label between reading it
        // and checking the duration.
        if (disposable != null) {
            disposable.dispose();
        }
        if (mRecorder != null) {
            try {
                // A RuntimeException from stopping is ignored so that the duration check below
                // still runs.
                mRecorder.stop(3);
            } catch (RuntimeException e) {
            }
        }
        // The duration comes from the label, not from the recorder: "7s" becomes 7, and an empty
        // label gives 0.
        String time = tv_time_view.getText().toString().replace("s", "");
        int duration = 0;
        if (!TextUtils.isEmpty(time)) {
            duration = Integer.valueOf(time);
        }
        // Clips under 5 seconds are deleted and a toast states the allowed 5–20 second range.
        // Releasing after "4s" deletes the clip; releasing after "5s" keeps it.
        if (duration < 5) {//录制时间小于5秒
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            Utils.showToast("录制时长为5-20秒");
        } else {
            // The label text, such as "12s", is passed on unchanged as the duration the next
            // dialog shows.
            RecordingAudioSuccessfulDialog.newInstance(path, tv_time_view.getText().toString()).show(getFragmentManager(), RecordingAudioSuccessfulDialog.class.getSimpleName());
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Frees the wave view's resources whenever the dialog goes away.
        waveLineView.release();
    }

    /**
     * Inflates dialog_voice without a parent and caches the views the listeners need.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mView = inflater.inflate(R.layout.dialog_voice, null);
        mTvRecordingTimeView = mView.findViewById(R.id.tv_time);
        mRlRecordingIcoView = mView.findViewById(R.id.rl_voice_bg);
        mIvLongPressTapeView = mView.findViewById(R.id.btn_start_voice);
        waveLineView = mView.findViewById(R.id.waveLineView);

    }

}
