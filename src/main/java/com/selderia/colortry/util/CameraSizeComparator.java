/*
 * Sorts camera sizes by pixel area, largest first, for raw sorting APIs that pass Object
 * arguments.
 */
package com.selderia.colortry.util;

import android.hardware.Camera;

import java.util.Comparator;

final class CameraSizeComparator implements Comparator {
    CameraSizeComparator() {
    }

    public int compare(Object a, Object b) {
        return compareByArea((Camera.Size)a, (Camera.Size)b);
    }

    public int compareByArea(Camera.Size left, Camera.Size right) {
        int lBomb = left.height * left.width;
        int rBomb = right.height * right.width;
        // Descending order: 640x480 (307200) ranks before 320x240 (76800).
        return rBomb < lBomb ? -1 : (rBomb > lBomb ? 1 : 0);
    }
}
