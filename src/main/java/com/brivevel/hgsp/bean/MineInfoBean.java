package com.brivevel.hgsp.bean;

import java.io.Serializable;
import java.util.List;

public class MineInfoBean extends UserInfoBean {

    private List<PicBean> albums;
    private AppUserTime appUserTime;
    private List<DynamicDataBean> trends;
    private List<MineInfoBean.UserVideosBean> userVideos;
    private String video;
    private String voice;

    public List<PicBean> getAlbums() {
        return albums;
    }

    public AppUserTime getAppUserTime() {
        return appUserTime;
    }

    public List<DynamicDataBean> getTrends() {
        return trends;
    }

    public List<MineInfoBean.UserVideosBean> getUserVideos() {
        return userVideos;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    public static class UserVideosBean implements Serializable {
        private boolean checked;
        private String id;
        private String video;
        private String videoBucket;
        private String videoKey;
        private int videoState;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideoBucket(String videoBucket) {
            this.videoBucket = videoBucket;
        }

        public void setVideoKey(String videoKey) {
            this.videoKey = videoKey;
        }

        public int getVideoState() {
            return videoState;
        }

        public void setVideoState(int videoState) {
            this.videoState = videoState;
        }
    }
}
