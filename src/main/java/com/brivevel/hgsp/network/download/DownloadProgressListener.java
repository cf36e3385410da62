package com.brivevel.hgsp.network.download;

/**
 * 文件下载进度监听接口
 */

public interface DownloadProgressListener {

    /**
     * 回调获取下载进度
     *
     * @param current     当前的下载数值
     * @param total       总下载数值
     * @param isDownload  是否下载完毕
     */
    void update(long current, long total, boolean isDownload);
}
