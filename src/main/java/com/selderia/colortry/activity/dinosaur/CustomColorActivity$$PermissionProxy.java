/*
 * Routes permission results for CustomColorActivity by request code. Code 1 leads to the album and
 * code 2 to the camera, and each code has a matching denial handler. The generic grant and denied
 * entry points cast the target and pass it to the typed switches below.
 */
package com.selderia.colortry.activity.dinosaur;

import com.zhy.m.permission.PermissionProxy;

public class CustomColorActivity$$PermissionProxy implements PermissionProxy {
    @Override
    public void denied(Object target, int requestCode) {
        denyPermission((CustomColorActivity) target, requestCode);
    }

    @Override
    public void grant(Object target, int requestCode) {
        grantPermission((CustomColorActivity) target, requestCode);
    }

    public void grantPermission(CustomColorActivity target, int requestCode) {
        // Codes other than 1 and 2 fall through without any call.
        switch (requestCode) {
            case 1:
                target.openAlbum();
                break;
            case 2:
                target.openCamera();
                break;
        }
    }

    public void denyPermission(CustomColorActivity target, int requestCode) {
        // The denial codes mirror the grant codes, so a new request code needs a case in both
        // switches.
        switch (requestCode) {
            case 1:
                target.onAlbumDenied();
                break;
            case 2:
                target.onCameraDenied();
                break;
        }
    }
}
