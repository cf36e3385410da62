/*
 * Uploads images to Qiniu cloud storage and reports each result as an UploadFileInfo holding the
 * public URL, bucket and key. upLoadFile takes a file path, compresses it in place with Tiny, then
 * uploads the file; createObservable instead decodes a picked or captured image through
 * getUpBitmap, which resolves gallery URIs with getImagePath, and uploads PNG bytes. Both build
 * the object key from an MD5 of bucket plus current time and find the URL prefix by reflection on
 * QinNiuYunUtil. Each observable emits at most one item and never completes, runs on the IO
 * scheduler and delivers on the main thread.
 */
package com.brivevel.hgsp.ui.activity.user.newlogin.uploadPci;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.myimageselecte.utils.Md5Util;
import com.brivevel.hgsp.network.upload.UploadFileInfo;
import com.brivevel.hgsp.utils.FileUtil;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.brivevel.mylibrary.image.LoadImage;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public class UploadFile {
    /**
     * 单张上传
     *
     * @return Observable<UploadFileInfo>
     */
    public Observable<UploadFileInfo> upLoadFile(BaseActivity context, final String path, final String bucket) {

        ViewUtils.showLog("zane", "压缩前大小：" + FileUtil.getFileSize(path));
        // Nothing below runs until subscription; the stream is bound to the activity until
        // DESTROY, so tearing down the screen disposes it and later emissions are dropped.
        return Observable.create(new ObservableOnSubscribe<UploadFileInfo>() {
            @Override
            public void subscribe(ObservableEmitter<UploadFileInfo> emitter) throws Exception {


                // Compression writes back over the source path, so the caller's original file is
                // replaced by the compressed one.
                Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                options.outfile = path;
                options.overrideSource = true;
                options.size = 100;
                options.quality = 60;


                Tiny.getInstance().source(new File(path)).asFile().withOptions(options).
                        compress(new FileCallback() {
                            @Override
                            public void callback(boolean isSuccess, String outfile, Throwable t) {
                                final String finalUpfilePath;
                                // If compression fails the untouched original at path is uploaded
                                // instead, so a compression failure never stops the upload.
                                if (isSuccess) {
                                    finalUpfilePath = outfile;

                                } else {
                                    finalUpfilePath = path;
                                }
                                ViewUtils.showLog("zane", "压缩后大小：" + FileUtil.getFileSize(finalUpfilePath)
                                        + "  isSuccess:" + isSuccess);
                                // Two calls for the same bucket within one millisecond produce the
                                // same key.
                                final String key = Md5Util.md5(bucket + System.currentTimeMillis());
                                QinNiuYunUtil.getInstance().uploadManager().put(finalUpfilePath, key, QinNiuYunUtil.getInstance().getToken(bucket), new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                        ViewUtils.showLog("上传信息：" + info.toString() + "");
                                        try {
                                            // If res is null or lacks "key", this throws and the
                                            // catch turns it into an error on the stream.
                                            String resourceKeys = res.get("key").toString();
                                            // The prefix field is found by name: removing "91yue"
                                            // and upper-casing means a bucket "91yueimg" looks up
                                            // the static field IMG_DNAME; a bucket with no such
                                            // field throws and ends in onError.
                                            String bucketName = bucket.replace("91yue", "").toUpperCase();
                                            String pinUrl = QinNiuYunUtil.class.getField(bucketName + "_DNAME").get(QinNiuYunUtil.class).toString();
                                            final UploadFileInfo uploadFileInfo = new UploadFileInfo();
                                            uploadFileInfo.setUrl(pinUrl + resourceKeys);
                                            uploadFileInfo.setBucket(bucket);
                                            uploadFileInfo.setKey(key);
                                            uploadFileInfo.setData(finalUpfilePath);
                                            ViewUtils.showLog("上传的文件信息：" + uploadFileInfo.toString());
                                            // Only onNext is called, never onComplete, so
                                            // subscribers must act on the first item.
                                            emitter.onNext(uploadFileInfo);

                                        } catch (Exception e) {
                                            // The error message is the path that was uploaded,
                                            // which uploadImage records in its failure list.
                                            emitter.onError(new Exception(finalUpfilePath));
                                            e.printStackTrace();
                                        }

                                    }
                                }, null);

                            }
                        });
            }
        })
                .compose(context.<UploadFileInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Same upload flow as upLoadFile but from an activity result: requestCode picks camera or
     * gallery handling in getUpBitmap, the bitmap is re-encoded as PNG bytes and uploaded without
     * writing a file, and the caller supplies the lifecycle transformer.
     */
    private <T> Observable<UploadFileInfo> createObservable(final Context context, LifecycleTransformer<UploadFileInfo>
            transformer, final int requestCode, final Intent data, final String bucket) {
        return Observable.create(new ObservableOnSubscribe<UploadFileInfo>() {
            @Override
            public void subscribe(ObservableEmitter<UploadFileInfo> emitter) throws Exception {
                // A null bitmap, returned for an unknown requestCode, a pre-KitKat gallery result
                // or an unresolved path, makes compress throw, and Observable.create routes that
                // exception to onError.
                Bitmap bm = getUpBitmap(context, requestCode, data);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 does not change the bytes.
                bm.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                final String key = Md5Util.md5(bucket + System.currentTimeMillis());
                QinNiuYunUtil.getInstance().uploadManager().put(byteArray, key, QinNiuYunUtil.getInstance().getToken(bucket), new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        try {
                            String resourceKeys = res.get("key").toString();
                            String bucketName = bucket.replace("91yue", "").toUpperCase();
                            String pinUrl = QinNiuYunUtil.class.getField(bucketName + "_DNAME").get(QinNiuYunUtil.class).toString();
                            final UploadFileInfo uploadFileInfo = new UploadFileInfo();
                            uploadFileInfo.setUrl(pinUrl + resourceKeys);
                            uploadFileInfo.setBucket(bucket);
                            uploadFileInfo.setKey(key);
                            ViewUtils.showLog("上传的图片信息：" + uploadFileInfo.toString());
                            emitter.onNext(uploadFileInfo);

                        } catch (Exception e) {
                            // The original exception is passed on here, whereas upLoadFile
                            // substitutes the file path.
                            emitter.onError(e);
                            e.printStackTrace();
                        }

                    }
                }, null);
            }
        })
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Returns null for any requestCode other than the two UploadPciUitl constants.
     */
    private Bitmap getUpBitmap(Context context, int requestCode, Intent data) throws ExecutionException, InterruptedException {
        String cropImgPath = null;
        // 上传图片的处理
        Bitmap bm = null;
        if (requestCode == UploadPciUitl.PHOTO_RESULT_CODE) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Uri uri = data.getData();
                // Document URIs carry an id rather than a path, so they are mapped back to a
                // MediaStore or downloads row to read the file path.
                if (DocumentsContract.isDocumentUri(context, uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // A media document id has the form type:number, so image:42 gives id 42
                        // and the selection _id=42 on external images.
                        String id = docId.split(":")[1];
                        String selection = MediaStore.Images.Media._ID + "=" + id;
                        cropImgPath = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        // Download document ids are parsed as a long, so a non-numeric id throws
                        // NumberFormatException.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        cropImgPath = getImagePath(context, contentUri, null);
                    }
                } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                    cropImgPath = getImagePath(context, uri, null);
                } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                    cropImgPath = uri.getPath();
                }
                if (!TextUtils.isEmpty(cropImgPath)) {
                    bm = LoadImage.getInstance().loadBitmap(context, cropImgPath);
                }

            }
        } else if (requestCode == UploadPciUitl.CAMERA_RESULT_CODE) {
            // The camera path comes from the result intent's CAMERA_PATH extra, not from the path
            // openSysCamera returned.
            String path = data.getStringExtra(UploadPciUitl.CAMERA_PATH);
            bm = LoadImage.getInstance().loadBitmap(context, path);
        }
        return bm;
    }

    /**
     * Reads the DATA column of the first matching row; returns null when the query yields no
     * cursor or no rows, and closes the cursor whether or not a row was found.
     */
    private String getImagePath(Context context, Uri uri, String selection) {
        String imagepath = null;
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                imagepath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return imagepath;
    }

}
