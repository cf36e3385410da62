package com.brivevel.hgsp.network.upload;

/**
 * One uploaded file: where it is served (url), its storage bucket and key, and the caller's data
 * (the local path, or the item it belongs to).
 */
public class UploadFileInfo<T> {
    private String url;
    private String bucket;
    private String key;
    private T data;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UploadFileInfo{url='" + url + "', bucket='" + bucket + "', key='" + key + "', data=" + data + "}";
    }
}
