/*
 * Request body of category ids; the getter returns the live list, which starts empty, for callers
 * to fill.
 */
package com.android.yhb.client.model;

import java.util.ArrayList;
import java.util.List;

public class AddFollowCategoryParam {
    private List<Integer> category_id = new ArrayList<>();

    public List<Integer> getCategory_id() {
        return category_id;
    }
}
