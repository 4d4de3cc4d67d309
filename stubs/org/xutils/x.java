/*
 * Stand-in for xUtils3 (org.xutils), which is not served.
 * Entry point of the image part: x.image() hands the work on to Universal-Image-Loader.
 */
package org.xutils;

public final class x {

    private static ImageManager imageManager;

    private x() {
    }

    public static synchronized ImageManager image() {
        if (imageManager == null) {
            imageManager = new ImageManager();
        }
        return imageManager;
    }
}
