/*
 * Stand-in for com.zhy:mpermission-api (MPermissions), which is not served.
 * Marks the method to run when the permissions of requestCode value() are granted
 * (the X$$PermissionProxy classes hold the dispatch).
 */
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface PermissionGrant {
    int value();
}
