/*
 * Stand-in for com.zhy:mpermission-api (MPermissions), which is not served.
 * Implemented by the X$$PermissionProxy classes of the tree; MPermissions calls them.
 */
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);
}
