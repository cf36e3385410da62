/*
 * Lists the device's MP4 videos in a two-column grid. initView sets the texts and the grid layout,
 * and initEvent creates listData and then starts the scan. A background thread reads each
 * MediaStore row into a MeadiaBean with its duration, size in KB, name and thumbnail path, and
 * appends it to listData. When the scan ends, it posts to the UI thread, which sends message 100
 * to handler after 1.5 seconds. The handler closes the progress dialog and attaches an adapter
 * only when at least one video was found.
 */
package com.brivevel.hgsp.ui.activity.video;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Video.Thumbnails;
import android.provider.MediaStore.Video.VideoColumns;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivevel.hgsp.R;
import com.brivevel.hgsp.adapter.VideoLoacalDataAdapter;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.MeadiaBean;
import com.brivevel.hgsp.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoListLoacalActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_bar_line)
    ImageView ivBarLine;
    @BindView(R.id.iv_nodata_icon)
    ImageView ivNodataIcon;
    @BindView(R.id.tv_nodata_txt)
    TextView tvNodataTxt;
    @BindView(R.id.btn_refresh)
    Button btnRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private List<MeadiaBean> listData;
    private VideoLoacalDataAdapter adapter;

    /**
     * Runs on the main thread and reacts only to message 100, the "scan finished" signal from
     * getAllVideoInfos; any other what value is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                ViewUtils.dismissdialog();
                // With no videos the dialog still closes but no adapter is set, so the grid shows
                // nothing.
                if (listData != null && listData.size() > 0) {
                    adapter = new VideoLoacalDataAdapter(listData);
                    recyclerview.setAdapter(adapter);
                    adapter.refresh(listData);
                }
            }
        }
    };

    @Override
    protected void initView() {
        tvNodataTxt.setText("本地还没有视频哦");
        tvTab.setText("视频选择");
        // Each row holds two video cells.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void initEvent() {
        // Must be created before getAllVideoInfos starts, because the worker thread appends
        // straight into this list.
        listData = new ArrayList<>();
        getAllVideoInfos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_videolistloacal;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows the progress dialog first; the handler closes it once message 100 arrives, so showing
     * and dismissing always pair up through that message.
     */
    private void getAllVideoInfos() {
        ViewUtils.showprogress(this, "正在读取本地视频...");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, List<MeadiaBean>> videoImageMap = new HashMap<String, List<MeadiaBean>>();
                Uri mImageUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] projection = new String[]{
                        Thumbnails._ID,
                        MediaStore.Video.Media.DATA,
                        VideoColumns.DURATION,
                        VideoColumns.SIZE,
                        VideoColumns.DISPLAY_NAME,
                        VideoColumns.DATE_MODIFIED
                };
                // Only rows whose MIME type equals the single argument below are returned, so
                // other video formats are skipped.
                String mWhereClause = MediaStore.Video.Media.MIME_TYPE + "=?";

                String[] mWhereArgs = new String[]{"video/mp4"};
                // Newest files come first, and listData keeps that order because rows are appended
                // as read.
                String mSortOrder = VideoColumns.DATE_MODIFIED + " desc";
                Cursor mCursor = getContentResolver().query(mImageUri,
                        projection,
                        mWhereClause,
                        mWhereArgs,
                        mSortOrder);

                if (mCursor != null) {
                    while (mCursor.moveToNext()) {
                        int id = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media._ID));
                        String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DATA));
                        int time = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Video.Media.DURATION));//获取该视频的时长
                        // Integer division truncates, so 1536000 bytes gives 1500 KB and anything
                        // under 1024 bytes gives 0.
                        long size = mCursor.getLong(mCursor.getColumnIndex(VideoColumns.SIZE)) / 1024;// 大小转成KB
                        //size小于0时改从文件读取大小
                        if (size < 0) {
                            ViewUtils.showLog("dml", "this video size < 0 " + path);
                            size = new File(path).length() / 1024;// 大小转成KB
                        }
                        String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));//获取该视频的名称
                        long modifiedTime = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)); //获取该视频的最后一次修改时间

                        //获取缩略图
                        Bitmap bmThumbnail = Thumbnails.getThumbnail(getContentResolver(), id, MediaStore.Images.Thumbnails.MICRO_KIND, null);
                        //缩略图的地址
                        String[] thumbColumns = {Thumbnails._ID, Thumbnails.DATA};
                        String where = Thumbnails.VIDEO_ID + "=?";
                        // Looks up the stored thumbnail rows for this one video id.
                        Cursor cursor = getContentResolver().query(Thumbnails.EXTERNAL_CONTENT_URI, thumbColumns, where, new String[]{"" + id}, null);
                        String imgPath = "";
                        if (cursor != null) {
                            // If several rows match, the last one wins; with no match imgPath
                            // stays an empty string.
                            while (cursor.moveToNext()) {
                                imgPath = cursor.getString(cursor.getColumnIndex(Thumbnails.DATA));
                            }
                            cursor.close();
                        }
                        File parentFile = new File(path).getParentFile();
                        String parentPath = parentFile.getAbsolutePath();
                        // The numeric id is stored as text, for example 42 becomes "42".
                        listData.add(new MeadiaBean(id + "", path, imgPath, time, size, name));
                    }

                    mCursor.close();
                }

                VideoListLoacalActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtils.showLog("video size==>" + listData.size());
                        // The 1500 ms delay keeps the progress dialog up for at least that long
                        // after the scan finishes.
                        handler.sendEmptyMessageDelayed(100, 1500);
                    }
                });
            }
        }).start();
    }
}
