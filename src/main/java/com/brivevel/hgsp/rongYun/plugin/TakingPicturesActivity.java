/*
 * Launches the camera as soon as the screen's view is set up and finishes with the captured
 * image's location as its result. initView resolves the image cache directory, then camera() names
 * the file, keeps its full path in currentPhotoPath and starts capture under REQUEST_PHOTO_CAMERA.
 * onActivityResult picks one of two result formats by the returned request code and finishes in
 * every case; openSysCamera is a separate static way to start the system camera for any activity.
 */
package com.brivevel.hgsp.rongYun.plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.tordefen.recordlib.utils.FileUtil;
import com.brivevel.hgsp.R;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.myimageselecte.cache.CacheManager;
import com.brivevel.hgsp.myimageselecte.utils.PhotoUtil;
import com.brivevel.hgsp.utils.ViewUtils;

import java.io.File;
import java.util.ArrayList;

public class TakingPicturesActivity extends BaseActivity {

    /**
     * Set by initCacheDir; camera() prefixes file names with it, so initView must call
     * initCacheDir first.
     */
    private String IMG_DIR;
    /**
     * Either this code or PHOTO_RESULT_CODE selects the first branch of onActivityResult.
     */
    public static final int CAMERA_RESULT_CODE = 0x3E9;

    public static final int PHOTO_RESULT_CODE = 0x3EA;
    public static final int REQUEST_PHOTO_CAMERA = 1;
    public static final String CAMERA_PATH = "CAMERA_PATH";
    private String currentPhotoPath;
    public static final String IMAGES_PATH = "images/";
    /**
     * Holds the bare file name returned by camera(); the first result branch builds its file from
     * it.
     */
    String path ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taking_pictures;
    }

    @Override
    protected void initView() {
        initCacheDir();
        //调用相机
        path = camera();

    }
    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        super.onActivityResult(i, i1, intent);
        ViewUtils.showLog("requestCode==========" + i);
        //拍照返回
        if (RESULT_OK == i1 && (i == CAMERA_RESULT_CODE || i == PHOTO_RESULT_CODE)) {
            Intent intent1 = new Intent();
            intent1.putExtra("sendOrigin",true); //发送原图
            ArrayList<Uri>  paths = new ArrayList<>();//返回给融云用的本地图片列表，支持多选
            paths.add(Uri.fromFile(new File(path)));
            ViewUtils.showLog("path==========" + path);

            ViewUtils.showLog("Uri==========" + Uri.fromFile(new File(path)));

            intent1.putExtra(Intent.EXTRA_RETURN_RESULT, paths);

            setResult(RESULT_OK, intent1);
            finish();
        }
        //动态的拍照返回
        else if (RESULT_OK == i1 && i == REQUEST_PHOTO_CAMERA) {

            ViewUtils.showLog("path==========" + currentPhotoPath);

            Uri paths = Uri.fromFile(new File(currentPhotoPath));

            Intent intent1 = new Intent();

            intent1.setData(paths);
            intent1.putExtra("picpath", currentPhotoPath);
            setResult(1005, intent1);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    private void initCacheDir() {

        IMG_DIR = CacheManager.getImgDir(this);
    }

    private String camera() {
        String name = PhotoUtil.createDefaultName();
        currentPhotoPath = IMG_DIR + name;
        PhotoUtil.takePhotoCustomerPath(this, IMG_DIR, name, REQUEST_PHOTO_CAMERA);
        return  name ;
    }

    //启动系统相机
    public static String  openSysCamera(AppCompatActivity context) {

        // Each call names the file after the current time in milliseconds, e.g. a time of 1234
        // gives images/1234.png under the external cache directory; the path is returned so the
        // caller can find the file later.
        String realPath = FileUtil.getInstance().getExternalCacheDir(context, IMAGES_PATH) + "/" + System.currentTimeMillis() + ".png";
        File image_file = new File(realPath);
        Uri uri = Uri.fromFile(image_file);
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri  = FileProvider.getUriForFile(context, "com.brivevel.hgsp.FileProvider", image_file);//通过FileProvider创建一个content类型的Uri
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        context.startActivityForResult(intent, CAMERA_RESULT_CODE);
        return realPath;
    }

    @Override
    protected void initEvent() {

    }

}
