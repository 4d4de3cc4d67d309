/*
 * Routes permission results for MainFragment by request code. grant and denied cast the untyped
 * source to MainFragment and call the matching handler. A code outside 1 to 4 matches no case in
 * either switch and does nothing.
 */
package com.selderia.colortry.fragment.dinosaur;

import com.zhy.m.permission.PermissionProxy;

public class MainFragment$$PermissionProxy implements PermissionProxy {
    public MainFragment$$PermissionProxy() {
    }

    @Override
    public void grant(Object source, int requestCode) {
        // source must be a MainFragment, otherwise the cast throws ClassCastException.
        this.dispatchGrant((MainFragment) source, requestCode);
    }

    @Override
    public void denied(Object source, int requestCode) {
        this.dispatchDenied((MainFragment) source, requestCode);
    }

    /**
     * Codes pair with MainFragment's REQUEST_ constants: 1 photo assets, 2 camera, 3 multi-color
     * albums, 4 contrast; changing one side without the other sends results to the wrong handler.
     */
    public void dispatchGrant(MainFragment source, int requestCode) {
        switch(requestCode) {
            case 1:
                source.openPhotoAssets();
                break;
            case 2:
                source.openTryToMakeUp();
                break;
            case 3:
                source.openMultiColorAlbums();
                break;
            case 4:
                source.openContrast();
        }

    }

    public void dispatchDenied(MainFragment source, int requestCode) {
        switch(requestCode) {
            case 1:
                source.onPhotoPermissionDenied();
                break;
            case 2:
                source.onCameraPermissionDenied();
                break;
            case 3:
                source.onAlbumsPermissionDenied();
                break;
            case 4:
                source.onContrastPermissionDenied();
        }

    }
}
