/*
 * A dialog lets the user replay a just-recorded audio clip and then upload it. newInstance packs
 * the file path and duration text into arguments, and onCreate reads them back and creates the
 * MediaPlayer, the uploader and the logged-in user's info. The play button moves the player
 * between first play, pause and resume using the paused flag, and the completion listener resets
 * the player for the next round. Uploading sends the file through UpLoadUtils, builds a signed
 * AddVideoModel from the result, and posts it through the Handler to addVoice. addVoice registers
 * the clip with the server and closes the dialog on status 200.
 */
package com.brivevel.hgsp.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.base.MyApplication;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.AddVideoModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jaygoo.widget.wlv.WaveLineView;

public class RecordingAudioSuccessfulDialog extends RxDialogFragment {
    private TextView mTvRecordingTime;
    private TextView tv_clear;
    private TextView mIvUpload;
    private WaveLineView waveLineView;
    private Button mRlPlay;
    private View view;

    /**
     * params 文件路径
     */
    private String path;
    /**
     * Duration text from RecordVoiceDialog, such as "12s", shown after a label prefix.
     */
    private String time;
    /**
     * Created in onCreate and set to null once released in dismiss or onDestroy; play returns
     * early when it is null.
     */
    private MediaPlayer player;
    /**
     * True only between a pause and the next resume. It separates resuming from a first start,
     * which still needs setDataSource and prepare.
     */
    private boolean paused;
    /**
     * Read once in onCreate; its app user's id and token go into the upload registration.
     */
    private UserInfoBean userLoginInfo;
    /**
     * Latest upload result, stored by the doOnNext step in uploadFile.
     */
    private UploadFileInfo emptFileInfo;
    private UpLoadUtils uploadFile;

    /**
     * 创建对话框，传入录音文件路径和录音时长
     * @param params1 录音文件路径
     * @param params2 录音时长
     * @return
     */
    public static RecordingAudioSuccessfulDialog newInstance(String params1, String params2) {

        // Arguments survive recreation of the fragment. The keys "path" and "time" must match the
        // ones onCreate reads.
        RecordingAudioSuccessfulDialog fragment = new RecordingAudioSuccessfulDialog();
        Bundle args = new Bundle();
        args.putString("path", params1);
        args.putString("time", params2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
        player = new MediaPlayer();
        uploadFile = new UpLoadUtils();
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        Bundle bundle = getArguments();
        // Without arguments, path and time stay null, and the duration label then shows "null".
        if (bundle != null) {
            path = bundle.getString("path");
            time = bundle.getString("time");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = LayoutInflater.from(MyApplication.getAppContext()).inflate(R.layout
                .dialog_recording_audio_successful, container);
        initView(view);

        // After playback ends, the animation stops, the play icon returns, and reset puts the
        // player back to idle. Because paused is false at that point, the next tap takes play's
        // first-play branch. The lambda parameter shadows the field, which is why this.player is
        // used.
        player.setOnCompletionListener(player -> {
            waveLineView.stopAnim();
            mRlPlay.setBackgroundResource(R.drawable.play2);
            if (this.player != null) {
                this.player.reset();
            }
        });
        mTvRecordingTime.setText("录音时长：" + time);

        // Each throttled tap starts the wave animation and then lets play decide whether to start,
        // pause or resume.
        RxView.clicks(mRlPlay).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                waveLineView.startAnim();
                play();
            }
        });
        RxView.clicks(mIvUpload).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Throttled to 800 ms so a double tap does not start two uploads.
                uploadFile();
            }
        });
        RxView.clicks(tv_clear).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });

        return view;
    }

    private void initView(View view) {

        mTvRecordingTime = view.findViewById(R.id.tv_time);
        mRlPlay = view.findViewById(R.id.btn_start_voice);
        waveLineView = view.findViewById(R.id.waveLineView);
        mIvUpload = view.findViewById(R.id.tv_send);
        tv_clear = view.findViewById(R.id.tv_clear);

    }

    /**
     * 上传文件
     */
    private void uploadFile() {
        // The progress dialog stays up until addVoice's callbacks or the upload error close it.
        ViewUtils.showprogress(getContext(), "正在上传数据...");
        // upLoadFile returns an Observable of UploadFileInfo, and doOnNext turns each emitted
        // result into a registration request.
        uploadFile.upLoadFile((BaseActivity) getActivity(), path, QinNiuYunUtil.AUDIO)
                .doOnNext(emptFileInfo -> {
                    this.emptFileInfo = emptFileInfo;
                    ViewUtils.showLog("vc_key" + emptFileInfo.getKey());
                    ViewUtils.showLog("vc_bk" + emptFileInfo.getBucket());
                    ViewUtils.showLog("vc_url" + emptFileInfo.getUrl());

                    AddVideoModel params = new AddVideoModel();
                    // The sign is the MD5 of key, user id, bucket and url joined in that order;
                    // changing the order or any part changes the digest.
                    params.setSign(Md5Util.md5(emptFileInfo.getKey() + userLoginInfo.getAppUser
                            ().getId() + emptFileInfo.getBucket() + emptFileInfo.getUrl()));
                    params.setToken(userLoginInfo.getAppUser().getToken());
                    params.setUserId(userLoginInfo.getAppUser().getId());
                    params.setVideoBucket(emptFileInfo.getBucket());
                    params.setVideoKey(emptFileInfo.getKey());
                    params.setVideo(emptFileInfo.getUrl());
                    // The request is handed to the Handler with what = 10, so addVoice starts from
                    // the Handler's looper instead of inside the Rx callback.
                    Message message = new Message();
                    message.what = 10;
                    message.obj = params;
                    handler.sendMessage(message);

                }).doOnError(e -> {
            // On upload failure, shows a toast and closes the progress dialog; the subscriber
            // below then only prints the error.
            Utils.showToast("上传失败");
            ViewUtils.dismissdialog();
        }).subscribe(info -> { }, Throwable::printStackTrace);

    }


    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that created
     * this fragment. It only acts on what = 10.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {//添加语音
                addVoice((AddVideoModel) msg.obj);
            }
        }
    };

    /**
     * 添加语音
     *
     * @param params
     */
    private void addVoice(AddVideoModel params) {
        // onFailure logs the error and closes the progress dialog but leaves this dialog open, so
        // the user can try again.
        ApiRequest.addVoice(params, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                ViewUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseEntity1 baseEntity = (BaseEntity1) data;
                ViewUtils.dismissdialog();
                // A null body or any status other than 200 shows the server message. A null body
                // shows the text "null".
                if (baseEntity == null || baseEntity.getStatus() != 200) {
                    Utils.showToast((baseEntity == null ? null : baseEntity.getMsg()) + "");
                } else {
                    Utils.showToast("提交成功");
                    dismiss();
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Releases the wave view before dismissing, then resets, stops and releases the player and
     * sets it to null so that play and onDestroy skip it.
     */
    @Override
    public void dismiss() {
        waveLineView.release();
        super.dismiss();
        if (player != null) {
            player.reset();
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Releases the player when the fragment is destroyed without the dismiss override having
     * already cleared it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 播放
     */
    private void play() {
        // Three states. While playing, it pauses and sets paused. When paused, it resumes.
        // Otherwise the player is idle and gets setDataSource, a synchronous prepare and start.
        if (player == null) return;
        if (player.isPlaying()) {
            player.pause();
            paused = true;
            mRlPlay.setBackgroundResource(R.drawable.play2);

        } else if (paused) {
            paused = false;
            mRlPlay.setBackgroundResource(R.drawable.suspended);
            player.start();
        } else {
            try {
                mRlPlay.setBackgroundResource(R.drawable.suspended);
                player.setDataSource(path);
                player.prepare();
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
                player.reset();
                waveLineView.stopAnim();
                mRlPlay.setBackgroundResource(R.drawable.play2);
            }
        }
    }

}
