/*
 * Starts the system camera or gallery for a result and uploads a list of local image paths one at
 * a time through UploadFile. The camera methods return the target file path and use
 * CAMERA_RESULT_CODE, the gallery methods use PHOTO_RESULT_CODE, and UploadFile.getUpBitmap checks
 * these same codes and CAMERA_PATH. uploadImages shows a progress dialog and starts uploadImage at
 * index 0, which moves to the next index after each item succeeds or fails and, once every path
 * has been tried, hides the dialog and hands the successful results to the consumer.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin.uploadPci;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.tordefen.recordlib.utils.FileUtil;
import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.Utils;
import com.brivevel.hgsp.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadPciUitl {

    public static final String CAMERA_PATH = "CAMERA_PATH";
    /**
     * Request codes shared with UploadFile.getUpBitmap, which branches on them.
     */
    public static final int CAMERA_RESULT_CODE = 1001;
    public static final int PHOTO_RESULT_CODE = 1002;
    public static final String IMAGES_PATH = "images/";

    /**
     * 打开系统相机
     */
    public static String openSysCamera(AppCompatActivity context) {
        // Timestamped name under the external cache images folder; the same path is returned so
        // the caller can find the photo once the camera result arrives.
        String savePath = FileUtil.getInstance().getExternalCacheDir(context, IMAGES_PATH) + "/" + System.currentTimeMillis() + ".png";
        File imageUri = new File(savePath);
        Uri imageFileUri = Uri.fromFile(imageUri);
        Intent openCameraIntent = new Intent();
        // From API 24 a file URI may not be handed to another app, so a FileProvider content URI
        // is used with a read grant.
        if (Build.VERSION.SDK_INT >= 24) {
            imageFileUri = FileProvider.getUriForFile(context, "com.tordefen.yuehui91.FileProvider", imageUri);
            openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        openCameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
        context.startActivityForResult(openCameraIntent, CAMERA_RESULT_CODE);
        return savePath;
    }

    /**
     * 打开系统相机
     */
    public static String openSysCamera(Fragment context) {
        String savePath = FileUtil.getInstance().getFileDir(context.getActivity(), IMAGES_PATH) + System.currentTimeMillis() + ".png";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savePath)));
        intent.putExtra("noFaceDetection", true);
        // On N and above the second EXTRA_OUTPUT put replaces the file URI set above, and setFlags
        // replaces any existing flags rather than adding to them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断设备版本号
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    context.getActivity(), "com.tordefen.yuehui91.fileProvider",
                    new File(savePath)));
        }
        context.startActivityForResult(intent, CAMERA_RESULT_CODE);
        return savePath;
    }

    /**
     * 打开系统相册
     */
    public static void openSysPhoto(AppCompatActivity context) {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        context.startActivityForResult(intentFromGallery, PHOTO_RESULT_CODE);
    }

    /**
     * 打开系统相册
     */
    public static void openSysPhoto(Fragment context) {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        context.startActivityForResult(intentFromGallery, PHOTO_RESULT_CODE);
    }


    /**
     * 图片上传
     */
    public static void uploadImages(BaseActivity context, final String bucket, final ArrayList<String> imgPaths, final Consumer<List<UploadFileInfo<String>>> consumer) {
        // A null or empty list does nothing: no dialog is shown and the consumer is never called.
        if (imgPaths != null && imgPaths.size() > 0) {
            ViewUtils.showprogress(context, "图片上传中...");
            uploadImage(context, imgPaths, 0, bucket, new ArrayList<UploadFileInfo<String>>(), new ArrayList<String>(), consumer);
        }
    }

    /**
     * 上传多张图片
     */

    private static void uploadImage(final BaseActivity context, final ArrayList<String> arrayList, final int i, final String bucket, final List<UploadFileInfo<String>> uploadFileInfos,
                                    final List<String> uploadFileErrorInfos,
                                    final Consumer<List<UploadFileInfo<String>>> consumer) {
        // Each item waits for the previous one, because the next index is only started from this
        // success or error callback; upLoadFile never completes, so its single onNext or onError
        // drives each step.
        new UploadFile().upLoadFile(context, arrayList.get(i), bucket).compose(context.applySchedulers()).subscribe(new Consumer<UploadFileInfo>() {
            @Override
            public void accept(UploadFileInfo s) throws Exception {
                uploadFileInfos.add(s);
                // Finishes once successes plus failures equal the path count. With 3 paths where
                // the second fails: after index 0, 1 ≠ 3; after the failure, 1 ≠ 2; after index 2,
                // 2 = 2, so the consumer gets 2 results and the toast reports 1 failure.
                if (uploadFileInfos.size() == arrayList.size() - uploadFileErrorInfos.size()) {
                    ViewUtils.dismissdialog();
                    // Observable.just delivers the list to the consumer synchronously, holding the
                    // successes in index order.
                    Observable.just(uploadFileInfos).subscribe(consumer);
                    if (uploadFileInfos.size() != arrayList.size()){
                        Utils.showToast("有"+uploadFileErrorInfos.size()+"张图片上传失败");
                    }
                } else {
                    uploadImage(context, arrayList, i + 1, bucket, uploadFileInfos, uploadFileErrorInfos, consumer);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ViewUtils.showLog("th=========" + throwable.getMessage());
                // The message is the failed file path from upLoadFile; only the list's size is
                // used, for the toast.
                uploadFileErrorInfos.add(throwable.getMessage());
                // If every upload fails the test is 0 = 0, so the consumer still receives an empty
                // list.
                if (uploadFileInfos.size() == arrayList.size() - uploadFileErrorInfos.size()) {
                    ViewUtils.dismissdialog();
                    Observable.just(uploadFileInfos).subscribe(consumer);
                    if (uploadFileInfos.size() != arrayList.size()){
                        Utils.showToast("有"+uploadFileErrorInfos.size()+"张图片上传失败");
                    }
                } else {
                    uploadImage(context, arrayList, i + 1, bucket, uploadFileInfos, uploadFileErrorInfos, consumer);

                }
            }
        });
    }
}
