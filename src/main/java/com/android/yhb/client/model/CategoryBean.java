/*
 * A named category with its subcategories, each an id, a name and an icon.
 */
package com.android.yhb.client.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryBean {
    private String name;
    private ArrayList<SCategoryBean> s_category;

    public String getName() {
        return name;
    }

    public ArrayList<SCategoryBean> getS_category() {
        return s_category;
    }

    /**
     * Serializable, unlike its outer class, so a subcategory, or the ArrayList that getS_category
     * returns, can go into a Bundle or Intent extra.
     */
    public static class SCategoryBean implements Serializable {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
