/*
 * Describes an app release: a version code and name, a description, the apk string and an update
 * flag. All are read-only through getters and never assigned in the class.
 */
package com.android.yhb.client.model;

public class UpdateBean {
    private int version_code;
    private String version_name;
    private String description;
    private String apk;
    private int update;

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getDescription() {
        return description;
    }

    public String getApk() {
        return apk;
    }

    public int getUpdate() {
        return update;
    }
}
