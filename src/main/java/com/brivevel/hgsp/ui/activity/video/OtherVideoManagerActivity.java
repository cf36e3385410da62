/*
 * Shows another user's video album in a three-column grid. initView reads the "otherID" extra and
 * the signed-in user's info, then builds a request model whose sign is an MD5 of the user's own id
 * joined with that target id, and requests the video list. On success the list is stored in
 * videoList and message 103 is posted to the handler, which calls setVideoData to fill the count
 * label and the adapter. Tapping a grid item opens PlayVideoActivity with that video's URL.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.BaseRecyclerAdapter;
import com.brivevel.hgsp.adapter.OtherVideoManageAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.BaseEntity1;
import com.brivevel.hgsp.bean.UserInfoBean;
import com.brivevel.hgsp.bean.VideoBean;
import com.brivevel.hgsp.model.BaseModel;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.ApiCallBack;
import com.brivevel.hgsp.network.ApiRequest;
import com.brivevel.hgsp.utils.UserUtil;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class OtherVideoManagerActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.progrssbar)
    ProgressBar progrssbar;
    @BindView(R.id.tv_video_num)
    TextView tvVideoNum;
    private OtherVideoManageAdapter adapter;
    private List<VideoBean> videoList;
    private UserInfoBean userInfoBean;
    private CountDownTimer timer;
    private String targeId;

    /**
     * Built without a Looper argument, so it runs on the looper of the thread that constructs the
     * activity; only message 103 does anything, and any other value is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 103:
                    setVideoData();
                    break;
                default:
                    break;
            }
        }
    };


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
        ivRight.setVisibility(View.GONE);
        // If the extra is absent, targeId is null and string concatenation in the sign turns it
        // into the text "null".
        targeId = getIntent().getStringExtra("otherID");
        userInfoBean = UserUtil.getInstance().getMyUserInfo();
        refreshLayout.setEnablePureScrollMode(true);
        // Three items per row, matching the "/3" limit shown in the count label.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // Must come after userInfoBean and targeId are read, since getVideoBaseModle dereferences
        // userInfoBean and uses targeId.
        getVideoList(getVideoBaseModle());
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Only iv_back has a case; a click on iv_right falls through the switch and does nothing, and
     * that icon is hidden in initView.
     */
    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private BaseModel getVideoBaseModle() {
        BaseModel baseModel = new BaseModel();
        // The sign hashes the plain concatenation of the two ids, e.g. own id "12" and target "34"
        // give md5("1234").
        baseModel.setSign(Md5Util.md5(userInfoBean.getAppUser().getId() + targeId));
        baseModel.setUserId(userInfoBean.getAppUser().getId());
        baseModel.setToken(userInfoBean.getAppUser().getToken());
        baseModel.setOtherId(targeId);
        return baseModel;
    }

    /**
     * Only a null result Intent is handled, with a toast; a non-null result is otherwise ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            showToast("视频选择失败！");
            return;
        }

    }

    private void getVideoList(BaseModel videoBaseModle) {
        // The progress dialog shown here is dismissed in onComplete.
        ViewUtils.showprogress(this);
        ApiRequest.getVideoList(videoBaseModle, new ApiCallBack() {
            @Override
            public void onFailure(Throwable e) {
                ViewUtils.showLog("error==>" + e.getMessage());

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ViewUtils.showLog("video_error==>" + e.getMessage());

            }

            @Override
            public void onComplete() {
                super.onComplete();
                ViewUtils.dismissdialog();
            }

            @Override
            public void onSuccess(Object model) {
                super.onSuccess(model);
                BaseEntity1<List<VideoBean>> baseEntity = (BaseEntity1<List<VideoBean>>) model;
                if (baseEntity != null) {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    // When data is null, the status is only logged and the grid is left unchanged.
                    if (baseEntity.getData() != null) {
                        videoList = baseEntity.getData();
                        // The list is handed to setVideoData through the handler rather than being
                        // applied directly inside this callback.
                        Message message = new Message();
                        message.what = 103;
                        handler.sendMessage(message);
                    }

                } else {
                    ViewUtils.showLog("msg===>" + baseEntity.getMsg() + "code==>" + baseEntity.getStatus());
                    Utils.showToast(OtherVideoManagerActivity.this, baseEntity.getMsg() + "");
                }
            }
        });
    }

    private void setVideoData() {
        // The count is shown against a fixed 3, e.g. two videos give "2/3".
        tvVideoNum.setText(videoList.size() + "/3");
        // The adapter and its click listener are created only on the first load; later loads just
        // refresh it with the new list.
        if (adapter == null) {
            adapter = new OtherVideoManageAdapter(videoList, OtherVideoManagerActivity.this);
            adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View itemView, int position) {
                    // The listener reads the videoList field at click time, so the position
                    // indexes the most recently loaded list.
                    PlayVideoActivity.jump(OtherVideoManagerActivity.this, videoList.get(position).getVideo());
                }
            });
            recyclerview.setAdapter(adapter);
            if (videoList != null) {
                adapter.refresh(videoList);
            }
        } else {
            if (videoList != null) {
                adapter.refresh(videoList);
            }
        }
    }


}
