package com.brivevel.hgsp.network.upload;

/**
 * 文件上传进度监听器
 */

public interface UploadListener {
    /**
     * 回调方法
     *
     * @param current     当前上传了多少
     * @param total       总共需要上传多少
     */
    void onRequestProgress(long current, long total);


}
