/*
 * Routes permission results for UpdataAvatarActivity to its annotated handler methods. grant and
 * denied cast the target object and pass the request code to a switch. Code 1 reaches the camera
 * handlers and code 2 the gallery handlers, matching PERMISSION_CAMERA_REQUEST and
 * PERMISSION_GALLERY_REQUEST in the activity; any other code is ignored. The object must be an
 * UpdataAvatarActivity, or the cast throws ClassCastException.
 */
package com.selderia.colortry.activity;

import com.zhy.m.permission.PermissionProxy;

public class UpdataAvatarActivity$$PermissionProxy implements PermissionProxy {


    @Override
    public void grant(final Object o, final int what) {
        UpdataAvatarActivity t = (UpdataAvatarActivity) o;
        dispatchGrant(t, what);
    }

    @Override
    public void denied(final Object o, final int what) {
        UpdataAvatarActivity t = (UpdataAvatarActivity) o;
        dispatchDenied(t, what);
    }

    public void dispatchGrant(final UpdataAvatarActivity t, final int what) {

        switch (what) {
            case 1: {
                t.onCameraPermissionGranted();
                break;
            }

            case 2: {
                t.onGalleryPermissionGranted();
                break;
            }

            default:
                break;

        }

    }

    public void dispatchDenied(final UpdataAvatarActivity t, final int what) {

        switch (what) {
            case 1: {
                t.onCameraPermissionDenied();
                break;
            }

            case 2: {
                t.onGalleryPermissionDenied();
                break;
            }

            default:
                break;

        }

    }
}
