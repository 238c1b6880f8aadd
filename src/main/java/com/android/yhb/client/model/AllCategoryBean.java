/*
 * A named group whose t_category list reuses CategoryBean.SCategoryBean entries rather than a type
 * of its own.
 */
package com.android.yhb.client.model;

import java.util.List;

public class AllCategoryBean {
    private String name;
    private List<CategoryBean.SCategoryBean> t_category;

    public String getName() {
        return name;
    }

    public List<CategoryBean.SCategoryBean> getT_category() {
        return t_category;
    }
}
