/*
 * Sends permission results for BagsCosmeticDetailActivity to the activity by request code. grant
 * and denied cast the plain target to that activity, so any other type throws ClassCastException.
 * Code 1 goes to the album methods and code 2 goes to the makeup and camera methods. Any other
 * code matches no case and does nothing.
 */
package com.selderia.colortry.activity.dinosaur;

import com.zhy.m.permission.PermissionProxy;

public class BagsCosmeticDetailActivity$$PermissionProxy implements PermissionProxy {
    @Override
    public void denied(Object target, int requestCode) {
        denyPermission((BagsCosmeticDetailActivity) target, requestCode);
    }

    @Override
    public void grant(Object target, int requestCode) {
        grantPermission((BagsCosmeticDetailActivity) target, requestCode);
    }
    
    public void grantPermission(BagsCosmeticDetailActivity target
, int requestCode) {
        switch (requestCode) {
            case 1:
                target.openAlbum();
                break;
            case 2:
                target.openTryMakeup();
                break;
        }
    }

    public void denyPermission(BagsCosmeticDetailActivity target
, int requestCode) {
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
