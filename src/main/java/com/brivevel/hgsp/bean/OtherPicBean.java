package com.brivevel.hgsp.bean;

import java.io.Serializable;
import java.util.List;

public class OtherPicBean implements Serializable {

    private List<OtherPicBean.AlbumsBean> albums;
    private int isPay;

    public List<OtherPicBean.AlbumsBean> getAlbums() {
        return albums;
    }

    public int getIsPay() {
        return isPay;
    }

    public static class AlbumsBean implements Serializable {
        private String createTime;
        private String id;
        private String photo;
        private String photoBucket;
        private String photoKey;
        private int photoState;
        private int type;
        private String userId;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhotoBucket() {
            return photoBucket;
        }

        public String getPhotoKey() {
            return photoKey;
        }

        public int getPhotoState() {
            return photoState;
        }

        public int getType() {
            return type;
        }

        public String getUserId() {
            return userId;
        }
    }
}
