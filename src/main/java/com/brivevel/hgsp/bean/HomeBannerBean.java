package com.brivevel.hgsp.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBannerBean implements Serializable {

    private List<HomeBannerBean.PopBean> noticePops;
    private List<HomeBannerBean.PopBean> timingPops;

    public List<HomeBannerBean.PopBean> getNoticePops() {
        return noticePops;
    }

    public List<HomeBannerBean.PopBean> getTimingPops() {
        return timingPops;
    }

    public static class PopBean implements Serializable {
        private String content;
        private String id;
        private String title;

        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
