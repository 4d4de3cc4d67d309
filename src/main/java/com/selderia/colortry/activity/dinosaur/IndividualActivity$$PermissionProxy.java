/*
 * Dispatches runtime permission results for IndividualActivity: grant and denied cast the untyped
 * target to that activity and forward to grantPermission or denyPermission, which choose the
 * handler by request code.
 */
package com.selderia.colortry.activity.dinosaur;

import com.zhy.m.permission.PermissionProxy;

public class IndividualActivity$$PermissionProxy implements PermissionProxy{
    @Override
    public void denied(Object o, int i) {
        // The cast throws ClassCastException if o is not an IndividualActivity.
        denyPermission((com.selderia.colortry.activity.dinosaur.IndividualActivity) o, i);
    }

    @Override
    public void grant(Object o, int i) {
        grantPermission((com.selderia.colortry.activity.dinosaur.IndividualActivity) o, i);
    }

    public void grantPermission(com.selderia.colortry.activity.dinosaur.IndividualActivity target, int requestCode) {
        {
            // Case 1 has to match CALL_PHONE_REQUEST_CODE in IndividualActivity and its grant and
            // denied annotations; any other code reaches default and is dropped without a
            // callback.
            switch (requestCode) {
                case 1: {
                    target.callPhone();
                    break;
                }
                default:
                    break;
            }
        }
    }
    public void denyPermission(com.selderia.colortry.activity.dinosaur.IndividualActivity target, int requestCode) {
        {
            switch (requestCode) {
                case 1: {
                    target.onCallPermissionDenied();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
