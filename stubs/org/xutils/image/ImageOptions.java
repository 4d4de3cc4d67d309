/*
 * Stand-in for xUtils3 (org.xutils), which is not served.
 * Display options of an image load; the callers pass none, so Universal-Image-Loader's defaults apply.
 */
package org.xutils.image;

public class ImageOptions {
}
