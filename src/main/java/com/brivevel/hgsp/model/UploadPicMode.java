/*
 * Carries a batch of album photos for a user: a list of AlbumsBean entries, each with an address,
 * bucket, key and int type, plus the token and the sign. Both classes are set-only.
 */
package com.brivevel.hgsp.model;

import java.io.Serializable;
import java.util.List;

public class UploadPicMode implements Serializable {

    /**
     * The list passed to setAlbums is stored as given, not copied; a null list stays null.
     */
    private List<UploadPicMode.AlbumsBean> albums;
    private String sign;
    private String token;
    private String userId;

    public void setAlbums(List<UploadPicMode.AlbumsBean> albums) {
        this.albums = albums;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A static nested class holds no reference to an outer instance, so each entry serializes on
     * its own.
     */
    public static class AlbumsBean implements Serializable {
        private String photoAddr;
        private String photoBucket;
        private String photoKey;
        private int type;

        public void setPhotoAddr(String photoAddr) {
            this.photoAddr = photoAddr;
        }

        public void setPhotoBucket(String photoBucket) {
            this.photoBucket = photoBucket;
        }

        public void setPhotoKey(String photoKey) {
            this.photoKey = photoKey;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
