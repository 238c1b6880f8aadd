/*
 * Followed category name and id; the id is a String here, unlike the Integer list in
 * AddFollowCategoryParam.
 */
package com.android.yhb.client.model;

public class FollowCategoryBean {
    private String name;
    private String category_id;

    public String getName() {
        return name;
    }

    public String getCategory_id() {
        return category_id;
    }
}
