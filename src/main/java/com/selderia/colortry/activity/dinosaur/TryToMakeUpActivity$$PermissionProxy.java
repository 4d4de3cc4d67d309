/*
 * Forwards permission results for TryToMakeUpActivity to its own methods. grant and denied cast
 * the target and switch on the request code. Code 1 calls onStoragePermissionGranted or
 * onStoragePermissionDenied, and any other code is ignored.
 */
package com.selderia.colortry.activity.dinosaur;

import com.zhy.m.permission.PermissionProxy;

public class TryToMakeUpActivity$$PermissionProxy implements PermissionProxy {
  @Override public void grant(final Object target, final int requestCode) {
    grantPermission((com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity) target, requestCode);
  }

  @Override public void denied(final Object target, final int requestCode) {
    deniedPermission((com.selderia.colortry.activity.dinosaur.TryToMakeUpActivity) target, requestCode);
  }

  public void grantPermission(final TryToMakeUpActivity target, final int requestCode) {
    switch (requestCode) {
      case 1: {
        target. onStoragePermissionGranted();
        break;
      }
      default:
        break;
    }
  }

  public void deniedPermission(final TryToMakeUpActivity target, final int requestCode) {
    switch (requestCode) {
      case 1: {
        target. onStoragePermissionDenied();
        break;
      }
      default:
        break;
    }
  }
}
