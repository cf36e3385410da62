/*
 * Shows a recorded audio file in a dialog and lets the user play and pause it while a label counts
 * down the remaining seconds. newInstance stores the file path in the arguments, onCreate reads it
 * back and creates the MediaPlayer, and onCreateView wires the views. onCreateView loads the clip
 * length into time[0], then routes throttled clicks on the play button to play() and on the close
 * icon to dismiss(). play() and its one-second countdown share the disposable field, so a new
 * press cancels the running countdown. dismiss() and onDestroy both release the player and set it
 * to null, so whichever runs first does the release.
 */
package com.brivevel.hgsp.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.utils.AppUserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jaygoo.widget.wlv.WaveLineView;

public class PlayAudioSuccessfulDialog extends RxDialogFragment {
    private MediaPlayer player;
    private Button mRlPlay;
    private WaveLineView waveLineView;
    private TextView mTvRecordingTime;
    private View view;
    private String path;
    private BaseActivity activity;
    private ImageView iv_close;

    public PlayAudioSuccessfulDialog() {
    }

    public PlayAudioSuccessfulDialog(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The path goes through the arguments Bundle so it survives recreation. The activity is only
     * kept in a field and is restored from getActivity() in onCreate when the no-arg constructor
     * was used.
     */
    public static PlayAudioSuccessfulDialog newInstance(String str, BaseActivity activity) {
        PlayAudioSuccessfulDialog dialog = new PlayAudioSuccessfulDialog(activity);
        Bundle args = new Bundle();
        args.putString("path", str);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME together with the transparent window background set in onCreateView
        // leaves only the inflated layout visible.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
        player = new MediaPlayer();

        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
        }
    }

    /**
     * A single-element array so the anonymous Consumer can store the clip length in seconds. A
     * value of 0 means unknown and makes play() skip the countdown.
     */
    final int[] time = {0};

    Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout.dialog_play_audio_successful, container);
        initView(view);
        // When playback ends on its own the player is reset, so the next play() loads the file
        // again and starts from the beginning.
        player.setOnCompletionListener(mp -> {
            waveLineView.stopAnim();
            mRlPlay.setBackgroundResource(R.drawable.play2);
            if (player != null) {
                player.reset();
            }

        });
        // getVoiceTimeSec yields the length with an "s" suffix. Stripping the suffix gives the
        // number, e.g. "12s" becomes 12, which play() then counts down from.
        AppUserUtil.getVoiceTimeSec(path).compose(activity.applySchedulers()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String time) throws Exception {
                mTvRecordingTime.setText("播放：" + time);
                PlayAudioSuccessfulDialog.this.time[0] = Integer.parseInt(time.replace("s", ""));
                ViewUtils.showLog("time==>" + time);
            }
        });

        // throttleFirst passes only the first click in each 800 ms window, so a double tap does
        // not start playback and then pause it right away.
        RxView.clicks(mRlPlay).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                play();
            }

        });

        RxView.clicks(iv_close).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object view) throws Exception {
                dismiss();
            }

        });
        return view;
    }

    private void initView(View view) {
        mTvRecordingTime = view.findViewById(R.id.tv_time);
        mRlPlay = view.findViewById(R.id.btn_start_voice);
        waveLineView = view.findViewById(R.id.waveLineView);
        iv_close = view.findViewById(R.id.iv_close);
    }

    @Override
    public void dismiss() {
        // Any exception from releasing the wave view is swallowed, so super.dismiss() and the
        // player cleanup below still run.
        if (waveLineView != null) {
            try {
                waveLineView.release();
            } catch (Exception e) {
            }
        }
        super.dismiss();
        if (player != null) {
            player.reset();
            player.stop();
            player.release();
            // Setting the player to null makes onDestroy skip a second release and turns later
            // play() calls into no-ops.
            player = null;
        }
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    private void play() {
        // Any running countdown is cancelled first, both on pause and on restart.
        if (player != null && disposable != null) {
            disposable.dispose();
        }
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                mRlPlay.setBackgroundResource(R.drawable.play2);
                waveLineView.stopAnim();
            } else {
                // Not playing covers both paused and finished. The player is reset and prepared
                // again from path, so playback restarts at the beginning instead of resuming.
                waveLineView.startAnim();
                try {
                    player.reset();
                    mRlPlay.setBackgroundResource(R.drawable.suspended);
                    player.setDataSource(path);
                    // prepare() is synchronous, so start() runs only after the file is loaded. If
                    // loading throws, the exception is printed and the countdown below still runs.
                    player.prepare();
                    player.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (time[0] > 0) {
                    mTvRecordingTime.setText("播放：" + time[0] + "s");
                    Observable<Long> myObservable =
                            Observable.interval(1, TimeUnit.SECONDS, Schedulers.io());
                    // interval on the io scheduler emits 0, 1, 2, ... once per second,
                    // take(time[0]) stops after time[0] ticks, and observeOn moves the label
                    // updates to the main thread. For time[0] = 5 the label shows 5s at once, then
                    // 4, 3, 2, 1, 0 on ticks 0 to 4.
                    myObservable.take(time[0]).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored so the next play() call and onDestroy can cancel this
                            // countdown.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            mTvRecordingTime.setText("播放：" + (time[0] - (aLong + 1)) + "s");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
            }
        }
    }
}
