/*
 * Groups city entries under a prefix string; the outer and the nested type each have an empty
 * constructor and a filling one.
 */
package com.android.yhb.client.model;

import java.util.List;

public class CityBean {
    private String prefix;
    private List<ListBean> list;

    public CityBean() {
    }

    public CityBean(String prefix, List<ListBean> list) {
        this.prefix = prefix;
        this.list = list;
    }

    public String getPrefix() {
        return prefix;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Holds only a name; nothing here sorts the entries or checks that a name matches the prefix.
     */
    public static class ListBean {
        private String name;

        public ListBean() {
        }

        public ListBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
