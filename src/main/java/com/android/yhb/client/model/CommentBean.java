/*
 * Holds a list of comments; each ListBean has a Parcel wrapper in this package that copies its
 * fields in declaration order.
 */
package com.android.yhb.client.model;

import java.util.List;

import org.parceler.Parcel;

public class CommentBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The wrapper reads and assigns these package-private fields directly and calls the implicit
     * no-argument constructor; a new field stays out of any parcel unless both write() and read()
     * gain it.
     */
    @Parcel
    public static class ListBean {
        String client_description;
        String header;
        String username;
        String shop_logo;
        String shop_name;
        String shop_reply;
        String created_at;
        String content;
        int attitude;

        public String getClient_description() {
            return client_description;
        }

        public String getHeader() {
            return header;
        }

        public String getUsername() {
            return username;
        }

        public String getShop_logo() {
            return shop_logo;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_reply() {
            return shop_reply;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public int getAttitude() {
            return attitude;
        }
    }
}
