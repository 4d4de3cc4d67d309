/*
 * Stand-in for TouchGallery (ru.truba.touchgallery), which is not served.
 * The ViewPager of the gallery; its pages come from UrlPagerAdapter.
 */
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Plain ViewPager; TouchGallery's pager handles touches for zoomed pages.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
