/*
 * Shows a RecordeCompleteL layout and turns its completion callback into an activity result. A t
 * of -1 finishes with no result; any other value returns timeCount and path with RESULT_OK. A
 * MediaRecorder is created in onCreate and released in onDestroy.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tordefen.recordlib.Record;
import com.tordefen.recordlib.view.RecordeCompleteL;
import com.brivevel.hgsp.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class VideoCarmearActivity extends RxAppCompatActivity {
    private MediaRecorder recorder; // 录制视频的类
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recording library is initialised with the application context before the layout is
        // inflated.
        Record.init(getApplicationContext());

        setContentView(R.layout.video_carmear);
        RecordeCompleteL recordeCompleteL = findViewById(R.id.recordeCompleteL);
        recordeCompleteL.setOnRecordeCompleteIn((t, path) -> {
            Log.i("logzh","t==="+t+"==============path="+path);
            if(t==-1){
                finish();
            }else {
                TextUtils.isEmpty(path);
                Intent date = new Intent();
                date.putExtra("timeCount", t);
                date.putExtra("path", path);
                setResult(RESULT_OK, date);
                finish();
            }
        });
        recorder = new MediaRecorder(); // 创建mediarecorder对象


    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    public static void jump(Activity activity) {
        Intent intent = new Intent(activity, VideoCarmearActivity.class);
        // Request code 100, matching TakeVideoActivity.jump(Activity).
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void onDestroy() {
        // The null check and reset keep release from running twice.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
