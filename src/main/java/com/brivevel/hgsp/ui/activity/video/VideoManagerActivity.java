/*
 * Shows the signed-in user's video album in a three-column grid and lets the user add a video
 * (picked from a local-list screen or recorded) or delete one. An added video goes from
 * onActivityResult into upLoadVideo, which starts a timed progress bar and uploads the file. Each
 * upload result is packed into an AddVideoModel and posted to the handler as message 1001, which
 * calls addVideo. If the server accepts it, setVideoData appends the video to the grid, and
 * onComplete fills the bar and posts message 1002 to hide it. To delete, the popup menu switches
 * the adapter to selection mode, the confirm button runs getVideoId to find the checked item, and
 * deleteVideo removes it on success. The upload and delete steps pass data through the shared
 * fields emptFileInfo, timer, index_delete and videoList.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.OnItemClickListener;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.VideoManageAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.MineInfoBean;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.model.AddVideoModel;
import com.brivevel.hgsp.model.ReqInfo;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class VideoManagerActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progrssbar)
    ProgressBar progrssbar;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.cl_titlebar2)
    ConstraintLayout clTitlebar2;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_myvideo_num)
    TextView tvMyvideoNum;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.tv_money_vip)
    TextView tvMoneyVip;
    @BindView(R.id.tv_tag6)
    TextView tvTag6;
    @BindView(R.id.tv_money_nor)
    TextView tvMoneyNor;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Created in initView only when the intent carries a list; otherwise setVideoData creates it
     * after the first successful add.
     */
    private VideoManageAdapter adapter;
    /**
     * Set in initEvent, so shot() and upLoadVideo depend on initEvent having run first.
     */
    private RxPermissions rxPermissions;
    private UpLoadUtils upLoadUtils;
    /**
     * One fake-progress timer per upload; message 1002 cancels it and sets it back to null.
     */
    private CountDownTimer timer;
    /**
     * Adapter position of the item that getVideoId last found checked; -1 until a scan finds one,
     * and deleteVideo removes this position from both the adapter and videoList.
     */
    private int index_delete = -1;
    /**
     * Result of the latest upload, written in upLoadVideo and read later by setVideoData once the
     * server accepts the add; a newer upload overwrites it.
     */
    private UploadFileInfo emptFileInfo;
    private UserInfoBean userInfoBean;
    /**
     * Starts as an empty list, is replaced by the intent's list in initView, and grows by one
     * entry in setVideoData.
     */
    private List<MineInfoBean.UserVideosBean> videoList = new ArrayList<>();
    private MineInfoBean mineInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_manage;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        tvTab.setText("视频相册");
        ivRight.setImageResource(R.drawable.little_point);
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        refreshLayout.setEnablePureScrollMode(true);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The maximum matches the 6000 ms countdown in setProgrssbarData, so progress equals
        // elapsed milliseconds.
        progrssbar.setMax(6000);
        if (getIntent().getSerializableExtra("videolist") != null) {
            mineInfoBean = (MineInfoBean) getIntent().getSerializableExtra("videolist");
            videoList = mineInfoBean.getUserVideos();
            ViewUtils.showLog("video_list==>" + videoList.size());
            // Shows the count against three slots, e.g. two videos display as "2/3".
            tvVideoNum.setText(videoList.size() + "/3");
            adapter = new VideoManageAdapter(videoList, this, recyclerview);
            recyclerview.setAdapter(adapter);
            adapter.refresh(videoList);
        }
    }

    @Override
    protected void initEvent() {
        rxPermissions = new RxPermissions(this);
        upLoadUtils = new UpLoadUtils();

    }

    private void showUserOperationMenu(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_video_manage_other, null);
        RadioButton rb_all = view.findViewById(R.id.rb_all);
        RadioButton rb_male = view.findViewById(R.id.rb_male);
        RadioButton rb_female = view.findViewById(R.id.rb_female);
        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        rb_all.setOnClickListener(v1 -> {
            //添加视频
            showSelectVide();
            popupWindow.dismiss();
        });
        // Switches the grid to selection mode (type 2) and swaps the count label for the cancel
        // and confirm buttons.
        rb_male.setOnClickListener(v1 -> {
            //删除视频
            adapter.setType(2);
            tvSure.setVisibility(View.VISIBLE);
            tvMyvideoNum.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            popupWindow.dismiss();
        });
        Bitmap bmp = BitmapFactory.decodeFile(null);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), bmp));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v, 0, 0);
    }

    private void showSelectVide() {
        // Position 0 opens the local-list screen under VIDEO and expects a "video_url" extra back;
        // position 1 records a new video.
        ViewUtils.alertSelectVide(this, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                switch (position) {
                    case 0://本地视频
                        startActivityForResult(new Intent(VideoManagerActivity.this, VideoListLoacalActivity.class), VIDEO);
                        break;
                    case 1://拍摄
                        shot();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    private void shot() {
        // RxPermissions emits a single true only when all four permissions are granted; on any
        // denial nothing happens.
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        TakeVideoActivity.jump(this);
                    }
                });
    }

    /**
     * Request codes that onActivityResult uses to route results: SHOT returns "path", VIDEO
     * returns "video_url", and PICK returns a content Uri from the system picker.
     */
    private static final int SHOT = 100;
    private static final int VIDEO = 102;


    private static final int PICK = 101;

    private void formAlbum() {
        // Opens the system picker on the external video collection; the chosen item comes back
        // under PICK.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing uses the request code and the presence of data only; resultCode is never read,
        // so a cancelled screen that returns no data lands here.
        if (data == null) {
            showToast("视频选择失败！");
            return;
        }
        switch (requestCode) {
            case SHOT:
                if (data != null) {
                    //获取拍摄的视频文件路径
                    String path = data.getStringExtra("path");
                    //获取视频时长
                    Long timeCount = data.getLongExtra("timeCount", -1);
                    ViewUtils.showLog("video_path==>" + path);
                    ViewUtils.showLog("timeCount==>" + timeCount);
                    upLoadVideo(path);
                }
                break;
            case PICK:
                if (data == null) {
                    ViewUtils.showLog("video is null");
                    return;
                }
                Uri uri = data.getData();
                // The row supplies the file path (DATA) and the length in milliseconds (DURATION).
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        int duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        showToast("duration==" + duration);
                        // The window is 5000–30000 ms inclusive: 4999 is rejected, 5000 and 30000
                        // pass, 30001 is rejected. An accepted pick is only logged here.
                        if (duration < 5 * 1000) {
                            showToast("视频时长必须大于5秒，请重新选择");
                            return;
                        } else if (duration > 30 * 1000) {
                            showToast("视频时长已超过30秒，请重新选择");
                            return;
                        }
                        ViewUtils.showLog("video_path==>" + fileName);
                    } else {
                        ViewUtils.showLog("cousr is not moveToFirst");
                    }
                    cursor.close();
                } else {
                    ViewUtils.showLog("cousr is null");
                }
                break;
            case VIDEO:
                String video_url = data.getStringExtra("video_url");
                // Covers both a missing extra and an empty string.
                if (TextUtils.isEmpty(video_url)) {
                    showToast("选择视频失败！");
                    return;
                }
                upLoadVideo(video_url);
                break;
        }
    }

    private void upLoadVideo(String video_url) {
        // The bar is shown and its timer started before the upload begins, so it moves while the
        // transfer runs.
        progrssbar.setVisibility(View.VISIBLE);
        setProgrssbarData();
        ViewUtils.showLog("上传的视频=================" + video_url);
        // subscribe() is called with no consumers, so the doOnNext and doOnError side effects do
        // all the work.
        upLoadUtils
                .upLoadFile(this, video_url, QinNiuYunUtil.VIDEO)
                .doOnNext(emptFileInfo -> {
                    // Stored on the activity because setVideoData reads it only after the server
                    // replies.
                    this.emptFileInfo = emptFileInfo;
                    ViewUtils.showLog("voide_key" + emptFileInfo.getKey());
                    ViewUtils.showLog("video_bk" + emptFileInfo.getBucket());
                    ViewUtils.showLog("video_url" + emptFileInfo.getUrl());
                    //上传视频的接口
                    AddVideoModel addVideoModel = new AddVideoModel();
                    // The signature is the MD5 of the user id concatenated with the storage key as
                    // one string.
                    addVideoModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + emptFileInfo.getKey()));
                    addVideoModel.setToken(userInfoBean.getAppUser().getToken());
                    addVideoModel.setUserId(userInfoBean.getAppUser().getId());
                    addVideoModel.setVideoBucket(emptFileInfo.getBucket());
                    addVideoModel.setVideoKey(emptFileInfo.getKey());
                    addVideoModel.setVideo(emptFileInfo.getUrl());
                    // The request is passed to the handler rather than sent here, so addVideo runs
                    // on the handler's thread.
                    Message message = new Message();
                    message.what = 1001;
                    message.obj = addVideoModel;
                    handler.sendMessage(message);
                })
                .doOnError(throwable -> {
                    showToast("上传失败");
                })
                .subscribe();
    }

    /**
     * Created during field initialisation of the activity, so this no-argument Handler is bound to
     * the main looper and its messages run on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001://添加视频
                    addVideo((AddVideoModel) msg.obj);
                    break;
                // The last step of an upload, sent only from addVideo's onComplete. It stops the
                // timer so it cannot move the bar again, then drops it so the next upload makes a
                // fresh one. With two uploads under way, the first to finish has dropped it.
                case 1002://进度条结束
                    progrssbar.setVisibility(View.GONE);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    break;
            }
        }
    };

    /**
     * 添加视频
     */
    private void addVideo(AddVideoModel addVideoModel) {
        // A "200" status string counts as success and appends the video locally; any other
        // response shows the server message.
        ApiRequest.addVideo(addVideoModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                ViewUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object value) {
                super.onSuccess(value);
                ReqInfo reqInfo = (ReqInfo) value;
                if (reqInfo != null && reqInfo.getStatus().equals("200")) {
                    setVideoData();
                } else {
                    showToast(reqInfo.getMsg() + "");
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The bar is pushed to its maximum so it shows full for the 300 ms before message
                // 1002 hides it.
                progrssbar.setProgress(5900);
                progrssbar.setProgress(6000);
                handler.sendEmptyMessageDelayed(1002, 300);
            }
        });
    }

    /**
     * 删除视频
     */
    private void deleteVideo(AddVideoModel addVideoModel) {
        // Success here is an integer status of 200. On success, the position recorded by
        // getVideoId is removed from both the adapter and videoList.
        ApiRequest.deleteVideo(addVideoModel, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());
                ViewUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object value) {
                super.onSuccess(value);
                BaseEntity1 baseEntity1 = (BaseEntity1) value;
                if (baseEntity1 != null && baseEntity1.getStatus() == 200) {
                    showToast("删除成功");
                    adapter.removeData(index_delete);
                    videoList.remove(index_delete);
                } else {
                    showToast(baseEntity1.getMsg() + "");
                }
            }
        });
    }

    private void setProgrssbarData() {
        // Runs 6000 ms with 500 ms ticks, and progress is 6000 minus the time remaining: at 4500
        // ms remaining the bar shows 1500. Ticks with 600 ms or less remaining are skipped, and
        // onFinish parks the bar at 5800, so only addVideo's onComplete takes it to full.
        timer = new CountDownTimer(6000, 500) {
            @Override
            public void onTick(long millisUntilFinished) { //每隔countDownInterval毫秒回调一次onTick()方法
                if (millisUntilFinished > 600) {
                    progrssbar.setProgress((int) (6000 - millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                progrssbar.setProgress(5800);
            }
        }.start();
    }

    private void setVideoData() {
        // Builds the grid entry from the last upload's url, bucket and key, with video state 0; no
        // server id is set here.
        MineInfoBean.UserVideosBean userVideosBean = new MineInfoBean.UserVideosBean();
        //给userVideosBean需要的参数赋值
        userVideosBean.setVideo(emptFileInfo.getUrl());
        userVideosBean.setVideoBucket(emptFileInfo.getBucket());
        userVideosBean.setVideoKey(emptFileInfo.getKey());
        userVideosBean.setVideoState(0);
        videoList.add(userVideosBean);
        // Covers the case where initView received no list, so there is no adapter yet.
        if (adapter == null) {
            adapter = new VideoManageAdapter(videoList, this, recyclerview);
            recyclerview.setAdapter(adapter);
            adapter.refresh(videoList);
        } else {
            adapter.refresh(videoList);
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                showUserOperationMenu(ivRight);
                break;
            case R.id.tv_cancel:
                //取消选择
                tvCancel.setVisibility(View.GONE);
                tvMyvideoNum.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.GONE);
                adapter.setType(1);
                break;
            case R.id.tv_sure:
                //选择之后的删除
                ViewUtils.showTwoButtonDialogNo(this, true, "温馨提示", "您确认要删除这条视频么？", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddVideoModel addVideoModel = new AddVideoModel();
                        // getVideoId is called here and again on the next line; each call rescans
                        // the grid and rewrites index_delete.
                        addVideoModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + getVideoId()));
                        addVideoModel.setToken(userInfoBean.getAppUser().getToken());
                        addVideoModel.setUserId(userInfoBean.getAppUser().getId());
                        addVideoModel.setVideoId(getVideoId());
                        deleteVideo(addVideoModel);
                    }
                });
                break;
        }
    }

    /**
     * Scans every item, so with several checked the last one wins. It returns "" and leaves
     * index_delete unchanged when none is checked.
     */
    private String getVideoId() {
        String videoId = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((MineInfoBean.UserVideosBean) adapter.getData().get(i)).isChecked()) {
                videoId = ((MineInfoBean.UserVideosBean) adapter.getData().get(i)).getId();
                index_delete = i;
            }
        }
        return videoId;
    }

    /**
     * Same scan as getVideoId: the last checked item's url, or "" when none is checked.
     */
    private String getVideourl() {
        String videourl = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((MineInfoBean.UserVideosBean) adapter.getData().get(i)).isChecked()) {
                videourl = ((MineInfoBean.UserVideosBean) adapter.getData().get(i)).getVideo();
            }
        }
        return videourl;
    }
}
