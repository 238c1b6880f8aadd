// Stand-in for the maker's private mvpkit library: the outcome of one permission request.
package com.cloud.mvpkit.beans;

public class PermissinResult {
    private final String permissionName;
    private final int result;

    public PermissinResult(String permissionName, int result) {
        this.permissionName = permissionName;
        this.result = result;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public int getResult() {
        return result;
    }
}
