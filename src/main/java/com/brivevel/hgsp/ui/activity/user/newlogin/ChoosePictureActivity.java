/*
 * Lets a registering user set a profile picture, either by taking a photo or by picking one from
 * the album, uploads it, and then passes the registration data on to the next step. initEvent
 * reads the RegisterBean from the launching intent, picks a placeholder image from its sex value
 * and wires the buttons. The camera and album handlers start external activities, and their
 * results come back to onActivityResult. There the chosen file is uploaded, and the returned key,
 * bucket and URL are written into the same RegisterBean. The Next button only proceeds once that
 * URL is set.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.bean.RegisterBean;
import com.brivevel.hgsp.myimageselecte.utils.PhotoUtil;
import com.brivevel.hgsp.network.upload.UpLoadUtils;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.ui.activity.user.newlogin.uploadPci.UploadPciUitl;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.brivevel.hgsp.view.MyRoundImageView;
import com.brivevel.mylibrary.image.LoadImage;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChoosePictureActivity extends BaseActivity {
    private ImageView mIvBack;
    private TextView mTvtitle;
    private MyRoundImageView mIvPic;
    private ImageView mIvSnapAndUpload;
    private ImageView mIvFromAlbum;
    private ImageView mIvNext;
    /**
     * Registration data passed in by the launcher; it receives the uploaded head image details and
     * is handed on to the next screen.
     */
    private RegisterBean registerInfo;
    private RxPermissions rxPermissions;
    /**
     * Drawable resource id of the placeholder that initEvent sets as the picture view's
     * background.
     */
    private int errorReId;
    /**
     * File path returned when the camera is opened; the camera result later uploads this path, so
     * it must still be set when onActivityResult runs.
     */
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 通过startActivityForResult返回后会到下面方法中，requestCode表示请求码，返回码。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ViewUtils.showLog("onActivityResult==========" + requestCode + "-----" + resultCode);
        // Cancelled or failed picks skip the upload and go straight to the super call.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1001 || requestCode == 3) {
                ArrayList<String> uploadSource = new ArrayList<>();
                if (requestCode == 3) {
                    // Request code 3 is the code given to PhotoUtil.pickPhoto in the album
                    // handler; the file path is read from the returned intent and is added only
                    // when a Uri could be resolved.
                    Uri src = PhotoUtil.getPhotoPath(this, data);
                    if (null != src) {
                        uploadSource.add(src.getPath());
                    }
                } else if (requestCode == 1001) {//相机拍摄的图片
                    uploadSource.add(path);
                }
                // The callback uses only the first upload result; an empty result list leaves both
                // the picture and the registration data unchanged.
                UpLoadUtils.uploadImages(this, QinNiuYunUtil.ICON, uploadSource, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> uploadFileInfos) throws Exception {
                        if (uploadFileInfos.size() == 0) {
                            return;
                        }
                        UploadFileInfo<String> uploadFileInfo = uploadFileInfos.get(0);
                        // Shows the uploaded image in the round view; the three setters below
                        // record it, so the Next handler then finds a non-empty head URL.
                        LoadImage.getInstance().load(ChoosePictureActivity.this, mIvPic, uploadFileInfo.getData(), 0, 0);
                        registerInfo.setHeadKey(uploadFileInfo.getKey());
                        registerInfo.setHeadBucket(uploadFileInfo.getBucket());
                        registerInfo.setUserHeads(uploadFileInfo.getUrl());
                    }
                });

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts this screen with the registration data under the "registerInfo" extra, which is the
     * key initEvent reads back.
     */
    public static void jumpChoosePictureActivity(Context context, RegisterBean registerInfo) {
        Intent intent = new Intent(context, ChoosePictureActivity.class);
        intent.putExtra("registerInfo", registerInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_picture;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        mIvPic =  findViewById(R.id.iv_pic);
        mIvSnapAndUpload =  findViewById(R.id.iv_snap_and_upload);
        mIvFromAlbum =  findViewById(R.id.iv_from_album);
        mIvNext =  findViewById(R.id.iv_next);
        mIvBack =  findViewById(R.id.iv_back);
        mTvtitle =  findViewById(R.id.tv_tab);
    }

    @Override
    protected void initEvent() {
        rxPermissions = new RxPermissions(this);
        registerInfo = (RegisterBean) getIntent().getSerializableExtra("registerInfo");
        mTvtitle.setText("注册");

        // Concatenating with an empty string turns the sex value into text, so only a value that
        // prints as "2" selects head_portrait2; any other value, or a missing RegisterBean,
        // selects head_portrait5.
        if (registerInfo != null && "2".equals("" + registerInfo.getSex())) {
            errorReId = R.mipmap.head_portrait2;
        } else {
            errorReId = R.mipmap.head_portrait5;
        }
        mIvPic.setBackground(ContextCompat.getDrawable(this, errorReId));

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // throttleFirst lets the first click in each 800 ms window through and drops the rest, so
        // a double tap opens the camera once. RxPermissions.ensure requests both permissions and
        // emits true only when all are granted, and the check below requires that before opening
        // the camera.
        RxView.clicks(mIvSnapAndUpload)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!Boolean.TRUE.equals(o)) {
                            return;
                        }
                        path = UploadPciUitl.openSysCamera(ChoosePictureActivity.this);
                    }
                });

        RxView.clicks(mIvFromAlbum)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Request code 3 ties this pick to the album branch in onActivityResult.
                        PhotoUtil.pickPhoto(ChoosePictureActivity.this, 3);
                    }
                });

        RxView.clicks(mIvNext)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Keeps the user on this screen until an upload has stored a head URL in
                        // registerInfo.
                        if (TextUtils.isEmpty(registerInfo.getUserHeads())) {
                            showToast("请上传头像");
                            return;
                        }
                        PicCertificationActivity.jumpPicCertificationActivity(ChoosePictureActivity.this, registerInfo);
                    }
                });

    }
}
