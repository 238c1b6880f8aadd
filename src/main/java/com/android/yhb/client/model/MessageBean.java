/*
 * Holds a list of messages; ListBean and its nested ParamsBean each have a Parcel wrapper in this
 * package and also implement Serializable.
 */
package com.android.yhb.client.model;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

public class MessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    @Parcel
    public static class ListBean implements Serializable {
        String title;
        String content;
        String created_at;
        int notice_time;
        /**
         * Must stay a ParamsBean, which is itself Serializable; Java serialization of a ListBean
         * fails if any field's object cannot be serialized.
         */
        ParamsBean params;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getNotice_time() {
            return notice_time;
        }

        public ParamsBean getParams() {
            return params;
        }

        @Parcel
        public static class ParamsBean implements Serializable {
            String scheme_url;

            public String getScheme_url() {
                return scheme_url;
            }
        }
    }
}
