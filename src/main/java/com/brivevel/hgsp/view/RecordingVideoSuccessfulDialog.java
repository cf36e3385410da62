/*
 * A full-screen dialog plays back a recorded video and can upload it and register it with the
 * server. The path arrives through arguments read in onCreate. onCreateView builds the views and
 * the upload helpers, and onViewCreated wires the cancel and send buttons and starts playback in
 * the JzvdStd player. Sending uploads the file, posts a signed AddVideoModel through the Handler
 * with what = 1001, and addVideo's completion closes the dialog. On dismiss, all videos are
 * released, and a listener set through setonDismissLi receives "1" after a successful registration
 * and an empty string otherwise.
 */
package com.brivevel.hgsp.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 展示录制成功的视频（根据视频路径）
 */

public class RecordingVideoSuccessfulDialog extends RxDialogFragment {

    private JzvdStd mVideoplayer;
    private ImageView mIvCancelView;
    private ImageView mIvShootView;
    private ImageView mIvConversionView;

    /**
     * Local video file, played by the player and uploaded on send.
     */
    private String path;
    private String time;

    private UserInfoBean userLoginInfo;
    private UpLoadUtils uploadFile;
    private UploadFileInfo emptFileInfo;

    /**
     * 创建对话框，传入视频路径和视频时长
     *
     * @param params1 视频路径
     * @param params2 视频时长
     * @return
     */
    public static RecordingVideoSuccessfulDialog newInstance(String params1, String params2) {

        RecordingVideoSuccessfulDialog fragment = new RecordingVideoSuccessfulDialog();
        Bundle args = new Bundle();
        args.putString("path", params1);
        args.putString("time", params2);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            path = bundle.getString("path");
            time = bundle.getString("time");
        }
        // Full-screen black theme without a frame; onCreateView also paints the window background
        // black.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Creating these here means they exist before onViewCreated wires the send button that
        // uses them.
        uploadFile = new UpLoadUtils();
        userLoginInfo = UserUtil.getInstance().getUserLoginInfo();
        initView();
        return mView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel closes without uploading, so the dismiss listener receives an empty string unless
        // an earlier send succeeded.
        RxView.clicks(mTvCancel).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(mTvSend).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // The progress dialog is closed by the handler once the registration request has
                // been sent, by addVideo's failure callback, or when the upload fails.
                ViewUtils.showprogress(getContext(), "视频上传中...");
                upLoadVideo(path);
            }
        });


        // Sets up the local path with an empty title, hides the back, tiny-back and title views,
        // and starts playback as soon as the view exists.
        mVideoplayer.setUp(path, "");
        mVideoplayer.backButton.setVisibility(View.GONE);
        mVideoplayer.tinyBackImageView.setVisibility(View.GONE);
        mVideoplayer.titleTextView.setVisibility(View.GONE);
        mVideoplayer.startVideo();

    }

    /**
     * Optional listener set through setonDismissLi and notified once per dismissal.
     */
    private Consumer<String> consumer;
    /**
     * Null until addVideo receives status 200, then "1".
     */
    private String isUpload = null;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the player library's videos before the listener is told about the dismissal.
        Jzvd.releaseAllVideos();
        // Observable.create emits one value synchronously on subscribe, so the listener runs
        // before super.onDismiss. It never receives onComplete.
        if (consumer != null)
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    emitter.onNext(isUpload == null ? "" : isUpload);
                }
            }).subscribe(consumer);
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must be called before the dialog is dismissed; with no listener, onDismiss skips the
     * notification.
     */
    public void setonDismissLi(Consumer<String> listenr) {
        this.consumer = listenr;
    }

    /**
     * 上传视频
     *
     * @param path
     */
    private void upLoadVideo(String path) {
        ViewUtils.showLog("上传的视频=================" + path);
        // Same flow as the audio upload, with the VIDEO upload type.
        uploadFile.upLoadFile((BaseActivity) getActivity(), path, QinNiuYunUtil.VIDEO).doOnNext(emptFileInfo -> {
            this.emptFileInfo = emptFileInfo;
            ViewUtils.showLog("voide_key" + emptFileInfo.getKey());
            ViewUtils.showLog("video_bk" + emptFileInfo.getBucket());
            ViewUtils.showLog("video_url" + emptFileInfo.getUrl());

            AddVideoModel params = new AddVideoModel();
            // MD5 of key, user id, bucket and url in that order; any change to the order or the
            // parts changes the digest.
            params.setSign(Md5Util.md5(emptFileInfo.getKey() + userLoginInfo.getAppUser().getId() + emptFileInfo.getBucket() + emptFileInfo.getUrl()));
            params.setToken(userLoginInfo.getAppUser().getToken());
            params.setUserId(userLoginInfo.getAppUser().getId());
            params.setVideoBucket(emptFileInfo.getBucket());
            params.setVideoKey(emptFileInfo.getKey());
            params.setVideo(emptFileInfo.getUrl());
            // 1001 is the only message code the Handler below acts on.
            Message message = new Message();
            message.what = 1001;
            message.obj = params;
            handler.sendMessage(message);

        }).doOnError(e -> {
            // The toast and the progress-dialog close happen here. The empty error consumer that
            // follows keeps the error from going unhandled.
            Utils.showToast("上传失败");
            ViewUtils.dismissdialog();
        }).subscribe(info -> {
        }, e -> {
        });
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that created
     * this fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                addVideo((AddVideoModel) msg.obj);
                ViewUtils.dismissdialog();
            }
        }
    };

    /**
     * 添加视频
     *
     * @param params
     */
    private void addVideo(AddVideoModel params) {
        // Status 200 sets isUpload to "1". onComplete dismisses the dialog whatever the status
        // was, so the listener then receives "1" or an empty string.
        ApiRequest.addUserVideo(params, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                // Logs the error and closes the progress dialog; this dialog stays open.
                ViewUtils.showLog("error==>" + e.getMessage());
                ViewUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                BaseEntity1 baseEntity = (BaseEntity1) data;
                if (baseEntity != null && baseEntity.getStatus() == 200) {
                    isUpload = "1";
                    Utils.showToast("提交成功");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }

    private TextureView mTextureView;
    private TextView mTvCancel;
    private TextView mTvSend;
    private View mView;

    /**
     * Inflates dialog_recording_video_successful without a parent and caches the player and the
     * cancel and send views that onViewCreated uses.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        mView = inflater.inflate(R.layout.dialog_recording_video_successful, null);
        mVideoplayer = mView.findViewById(R.id.videoplayer);
        mTvCancel = mView.findViewById(R.id.tv_cancel);
        mTvSend = mView.findViewById(R.id.tv_send);
    }

}
