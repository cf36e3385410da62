/*
 * Uploads local image files to Qiniu storage through QinNiuYunUtil and reports what was uploaded
 * through RxJava. uploadImages shows a progress dialog and starts uploadImage at index 0.
 * uploadImage then uploads one file at a time, recursing to the next index from both the success
 * and the error callback, and shares a success list and a failure list across the chain.
 * upLoadFile wires UploadCompletionHandler to the emitter, so each upload emits one UploadFileInfo
 * or one error. upLoadFile1 first compresses the file and hands the result to a handler supplied
 * by the caller.
 */
package com.brivevel.hgsp.network.upload;

import com.brivevel.hgsp.base.BaseActivity;
import com.brivevel.hgsp.utils.FileUtil;
import com.brivevel.hgsp.utils.MD5Util;
import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.qiniu.android.storage.UpCompletionHandler;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zxy.tiny.Tiny;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UpLoadUtils {

    //依次上传图片
    public static void uploadImages(BaseActivity mActivity, String bucket, List<String> images, Consumer<List<UploadFileInfo<String>>> consumer) {
        // A null or empty list does nothing: no dialog is shown and the consumer is never called.
        if (null != images && images.size() > 0) {
            ViewUtils.showprogress(mActivity, "图片上传中...");
            List<UploadFileInfo<String>> uploadFileInfos = new ArrayList<>();
            List<String> uploadFileErrorInfos = new ArrayList<String>();
            uploadImage(mActivity, images, 0, bucket, uploadFileInfos, uploadFileErrorInfos,consumer);
        }
    }

    /**
     * A batch consumer that receives the successful uploads, in list order, as success().
     */
    public interface UpLoadLinstener extends Consumer<List<UploadFileInfo<String>>> {
        void success(List<UploadFileInfo<String>> uploadUrls);

        @Override
        default void accept(List<UploadFileInfo<String>> uploadUrls) {
            success(uploadUrls);
        }
    }

    /**
     * Uploads run strictly one after another, because the next call starts only inside the
     * previous upload's callback. The two lists are shared by the whole chain and only grow.
     */
    private static void uploadImage(BaseActivity mActivity, List<String> images, int index, String bucket, List<UploadFileInfo<String>> uploadFileInfos, List<String> uploadFileErrorInfos, Consumer<List<UploadFileInfo<String>>> consumer) {
        new UpLoadUtils().upLoadFile(mActivity, images.get(index), bucket)
                .compose(mActivity.applySchedulers())
                .subscribe(new Consumer<UploadFileInfo>() {
                    @Override
                    public void accept(UploadFileInfo uploadFileInfo) throws Exception {
                        uploadFileInfos.add(uploadFileInfo);
                        // This count reaches the target only after every image has succeeded or
                        // failed. For example, with 3 images where the first fails: after it, 0 ≠
                        // 3−1; after the second succeeds, 1 ≠ 2; after the third succeeds, 2 = 2.
                        // The consumer then gets the 2 successes in upload order.
                        if (uploadFileInfos.size() == images.size()-uploadFileErrorInfos.size()) {
                            ViewUtils.dismissdialog();
                            Observable.just(uploadFileInfos).subscribe(consumer);
                            if (uploadFileInfos.size() != images.size()){
                                ViewUtils.showLog("有" + uploadFileErrorInfos.size() + "张图片上传失败");
                            }
                        } else {
                            uploadImage(mActivity, images, index + 1, bucket, uploadFileInfos, uploadFileErrorInfos,consumer);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable th) throws Exception {
                        ViewUtils.showLog("th=========" + th.getMessage());
                        uploadFileErrorInfos.add(th.getMessage());
                        // A failure lowers the target, so a failing last image also ends the
                        // chain. The consumer still receives the list, which may be empty if every
                        // upload failed.
                        if (uploadFileInfos.size() == images.size()-uploadFileErrorInfos.size()) {
                            ViewUtils.dismissdialog();
                            Observable.just(uploadFileInfos).subscribe(consumer);
                            if (uploadFileInfos.size() != images.size()){
                                ViewUtils.showLog("有" + uploadFileErrorInfos.size() + "张图片上传失败");
                            }
                        } else {
                            uploadImage(mActivity, images, index + 1, bucket, uploadFileInfos, uploadFileErrorInfos,consumer);
                        }
                    }
                });
    }


    //上传文件到七牛
    public Observable<UploadFileInfo> upLoadFile(BaseActivity mActivity, String file, String bucket) {
        ViewUtils.showLog("file", "压缩前大小：" + FileUtil.getFileSize(file));
        return Observable.<UploadFileInfo>create(emitter -> {
            // The key is the MD5 of the bucket name plus the current time in milliseconds, so each
            // upload gets a new object name.
            String key = MD5Util.getMD5Code(bucket + System.currentTimeMillis());
            // The handler receives this Observable's emitter, and its complete callback emits the
            // result or an error.
            QinNiuYunUtil.getInstance().uploadManager().put(file, key, QinNiuYunUtil.getInstance().getToken(bucket), new UploadCompletionHandler(this, bucket, file, emitter), null);
        }).compose(mActivity.<UploadFileInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UploadFileInfo> upLoadFile1(BaseActivity mActivity, String file, String bucket, UpCompletionHandler uploadCompletionHandler) {
        ViewUtils.showLog("file", "压缩前大小：" + FileUtil.getFileSize(file));
        return Observable.<UploadFileInfo>create(emitter -> {
            // The compressed output overwrites the source file in place, with size 100 and quality
            // 60 passed to Tiny.
            Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
            options.outfile = file;
            options.overrideSource = true;
            options.size=100;
            options.quality = 60;
            Tiny.getInstance().source(new File(file)).asFile().withOptions(options).compress((isSuccess, outfile, t) -> {
                // If compression fails, the original path is uploaded unchanged.
                String newFile = isSuccess ? outfile : file;
                ViewUtils.showLog("file", "压缩后大小：" + FileUtil.getFileSize(newFile) + "  isSuccess:" + isSuccess);
                String key = MD5Util.getMD5Code(bucket + System.currentTimeMillis());
                QinNiuYunUtil.getInstance().uploadManager().put(newFile, key, QinNiuYunUtil.getInstance().getToken(bucket), uploadCompletionHandler, null);
            });
        }).compose(mActivity.<UploadFileInfo>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
