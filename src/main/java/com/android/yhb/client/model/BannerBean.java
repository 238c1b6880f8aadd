/*
 * Two banner lists, top and center, of the same TopBean type; each entry is an image, a link and a
 * background colour, all read-only Strings, and the lists stay null when not filled.
 */
package com.android.yhb.client.model;

import java.util.List;

public class BannerBean {
    private List<TopBean> top;
    private List<TopBean> center;

    public List<TopBean> getTop() {
        return top;
    }

    public List<TopBean> getCenter() {
        return center;
    }

    public static class TopBean {
        private String img;
        private String url;
        private String background_color;

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getBackground_color() {
            return background_color;
        }
    }
}
