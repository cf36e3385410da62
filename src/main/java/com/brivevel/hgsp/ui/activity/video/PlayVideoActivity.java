/*
 * Plays one video, given by the "videoUrl" extra, in a full-window player that starts at once with
 * its back, tiny-back and title views hidden. An optional "userId" or "dateid" extra shows a
 * right-hand button that opens the user's profile or the date detail and then closes this screen.
 * The three static jump methods build these Intents. Back presses go to the player first, playback
 * pauses on onPause, and all players are released in onDestroy.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.ui.activity.dates.DateInfoActivity;
import com.brivevel.hgsp.ui.activity.user.OtherInfoActivity;

public class PlayVideoActivity extends BaseActivity {
    @BindView(R.id.jz_video)
    JzvdStd videoplayer;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_video_right)
    TextView tvVideoRight;
    private String videoUrl;
    private String userId;
    private String dateid;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_playvideo;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        // May be null when the extra is missing; it is passed to the player unchecked.
        videoUrl = getIntent().getStringExtra("videoUrl");
        // The button shows when either extra is there: "userId" leads to the profile, "dateid"
        // to the date detail.
        if (getIntent().getStringExtra("userId")!=null){
            userId=getIntent().getStringExtra("userId");
        }else {
            tvVideoRight.setVisibility(View.GONE);
        }
        if (getIntent().getStringExtra("dateid")!=null){
            dateid=getIntent().getStringExtra("dateid");
            // If both extras are present, the button shows the date-detail text, but a click still
            // launches both screens, profile first.
            tvVideoRight.setText("进入约会详情");
            tvVideoRight.setVisibility(View.VISIBLE);
        }else if (userId == null) {
            tvVideoRight.setVisibility(View.GONE);
        }
        // The title is empty, and the title view is hidden in the lines that follow.
        videoplayer.setUp(videoUrl, "");
        videoplayer.backButton.setVisibility(View.GONE);
        videoplayer.tinyBackImageView.setVisibility(View.GONE);
        videoplayer.titleTextView.setVisibility(View.GONE);
        videoplayer.startVideo();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the current player whenever the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onDestroy() {
        try {
            // Players are released before super.onDestroy; any exception is swallowed so the
            // activity still finishes destroying.
            Jzvd.releaseAllVideos();
            JzvdStd.releaseAllVideos();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_close, R.id.tv_video_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // finish runs even if the player consumed the back press, so the close icon always
                // ends the activity.
                onBackPressed();
                finish();
                break;
            case R.id.tv_video_right:
                // TextUtils.isEmpty treats null and "" alike, so an empty extra launches nothing.
                if (!TextUtils.isEmpty(userId)){
                    startActivity(new Intent(this,OtherInfoActivity.class)
                            .putExtra("targeId",userId));
                }
                if (!TextUtils.isEmpty(dateid)){
                    DateInfoActivity.Jump(this,dateid);
                }
                finish();
                break;
        }
    }

    /**
     * Passes only the URL, so the right-hand button stays hidden.
     */
    public static void jump(Activity activity, String videoUrl) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        activity.startActivity(intent);
    }

    /**
     * Sets "userId", which makes the button lead to the profile.
     */
    public static void jump_userId(BaseActivity activity, String videoUrl,String userid) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("userId",userid);
        activity.startActivity(intent);
    }
    /**
     * Sets "dateid", which makes the button show the date-detail text.
     */
    public static void jump_dateId(BaseActivity activity, String videoUrl,String dateId) {
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("dateid",dateId);
        activity.startActivity(intent);
    }

}
