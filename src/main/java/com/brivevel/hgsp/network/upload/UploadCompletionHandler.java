/*
 * Turns a Qiniu upload completion into an emission on an RxJava emitter. On success it builds a
 * public link from a domain constant that it reads by reflection from QinNiuYunUtil, chosen by
 * bucket name. Any exception becomes an error whose message is the local file path, which
 * uploadImage stores in its failure list.
 */
package com.brivevel.hgsp.network.upload;

import com.brivevel.hgsp.utils.ViewUtils;
import com.brivevel.hgsp.utils.qiniu.QinNiuYunUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.reactivex.ObservableEmitter;

import org.json.JSONObject;

class UploadCompletionHandler implements UpCompletionHandler {
    final UpLoadUtils utils;
    final String bucket;
    final String filePath;
    final ObservableEmitter emitter;

    UploadCompletionHandler(UpLoadUtils utils, String bucket, String filePath, ObservableEmitter emitter) {
        this.utils = utils;
        this.bucket = bucket;
        this.filePath = filePath;
        this.emitter = emitter;
    }

    @Override
    public void complete(String key, ResponseInfo responseInfo, JSONObject response) {
        try {
            ViewUtils.showLog("response==>" + response);

            String Name = response.get("key").toString();
            // For example, a bucket "91yueimg" becomes "IMG", so the field read below is
            // IMG_DNAME. getField only finds public fields, and a missing field lands in the catch
            // block.
            String bucketname = bucket.replace("91yue", "").toUpperCase();

            Class<QinNiuYunUtil> mq = QinNiuYunUtil.class;

            // 按空间名反射读取 QinNiuYunUtil 中对应的域名常量
            String domain = mq.getField(bucketname + "_DNAME").get(mq).toString();

            UploadFileInfo uploadFileInfo = new UploadFileInfo<>();

            // The domain and the stored object key are joined with nothing between them, so the
            // constant has to carry any trailing separator.
            String link = domain + Name;
            uploadFileInfo.setUrl(link);
            uploadFileInfo.setBucket(bucket);
            uploadFileInfo.setKey(key);
            uploadFileInfo.setData(filePath);

            ViewUtils.showLog("上传的文件信息：" + uploadFileInfo.toString());
            emitter.onNext(uploadFileInfo);

        } catch (Exception e) {
            ViewUtils.showLog("upload error==>" + e.getMessage());
            // The original exception is replaced, so subscribers only see the file path as the
            // message.
            emitter.onError(new Exception(filePath));
            e.printStackTrace();
        }
    }
}
