/*
 * Picks camera preview and picture sizes from the sizes a camera's Parameters report, through one
 * lazily created shared instance. Both pickers sort the supported list by ascending width with the
 * nested comparator, then walk it to the first entry that is wide enough. The picture picker also
 * requires a width-to-height ratio within 0.03 of the requested one. The two pickers fall back
 * differently when nothing qualifies, and verbose logging records every size inspected. The
 * remaining methods only log the supported preview sizes, picture sizes and focus modes.
 */
package com.selderia.colortry.util.color;

import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;

import com.selderia.colortry.util.ToastUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * CameraSizeSelector 可根据给定的比例和最小宽度参数，筛选出与之匹配的最佳尺寸
 */
public class CameraSizeSelector {

	private static CameraSizeSelector instance = null;
	/**
	 * A single comparator serves both pickers; it holds no state between calls.
	 */
	private SizeComparator colorDiff = new SizeComparator();
	
	private CameraSizeSelector() {
		
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized CameraSizeSelector getInstance() {
		if (instance == null) {
			instance = new CameraSizeSelector();
		}

		return instance;
	}

	/**
	 * Returns the narrowest supported preview size whose width is at least minWidth, or the widest
	 * size if none is that wide; null Parameters give null. Example: widths 320, 640 and 1280 with
	 * minWidth 600 stop at index 1 and return the 640 entry.
	 */
	public Size getPreviewSize(Parameters everythingYouNeed, float aspectRatio, int minWidth) {
		if (everythingYouNeed == null) {
			return null;
		}

		List<Size> eachAndEvery = everythingYouNeed.getSupportedPreviewSizes();

		// Sorts the list Parameters returned in place, so positions below follow ascending width;
		// the sort is stable, so sizes of equal width keep their original relative order.
		Collections.sort(eachAndEvery, colorDiff);

		// Counts the entries passed over; after the loop it is the index of the chosen size, or
		// the list size when none matched.
		int pos = 0;

		Iterator<Size> sizeIterator = eachAndEvery.iterator();

		while (sizeIterator.hasNext()) {
			Size size = sizeIterator.next();
			ToastUtils.logVerbose("Preview size : w = " + size.width +"h = " + size.height);
			if (size.width >= minWidth) {
				ToastUtils.logVerbose("Preview size sel : w = " + size.width +"h = " + size.height);
				break;
			}

			pos++;
		}

		if (pos == eachAndEvery.size()) {
			// No size is wide enough; use the largest one
			pos = eachAndEvery.size() - 1;
		}

		return eachAndEvery.get(pos);
	}

	/**
	 * Runs the same walk as the preview picker, but a size must also match aspectRatio, and the
	 * fallback is the narrowest size rather than the widest. Example: 640x480 and 1280x720 with
	 * aspectRatio 1.7778 and minWidth 1000 pick 1280x720.
	 */
	public Size getPictureSize(Parameters everythingYouNeed, float aspectRatio, int minWidth) {
		if (everythingYouNeed == null) {
			return null;
		}

		List<Size> eachAndEvery = everythingYouNeed.getSupportedPictureSizes();

		Collections.sort(eachAndEvery, colorDiff);

		int position = 0;

		Iterator<Size> sizeIterator = eachAndEvery.iterator();

		while (sizeIterator.hasNext()) {
			Size size = sizeIterator.next();
			ToastUtils.logVerbose("Picture size : w = " + size.width +"h = " + size.height);
			if (size.width >= minWidth && isAspectRatioMatch(size, aspectRatio)) {
				ToastUtils.logVerbose("Picture size sel : w = " + size.width +"h = " + size.height);
				break;
			}

			position++;
		}

		if (position == eachAndEvery.size()) {
			// Chosen picture size is not available; use the smallest one
			position = 0;
		}

		return eachAndEvery.get(position);
	}

	private boolean isAspectRatioMatch(Size size, float aspectRatio) {
		// Uses a fixed tolerance of 0.03: 1280x720 gives 1.7778, which matches 1.77 but not 1.75.
		// A zero height gives an infinite ratio that never matches.
		return (Math.abs((float) size.width / size.height - aspectRatio) <= 0.03);
	}

	/**
	 * Only logs; no size is chosen and nothing is stored.
	 */
	public void logPreviewSizes(Parameters everythingYouNeed) {
		List<Size> eachAndEvery = everythingYouNeed.getSupportedPreviewSizes();

		for (int i = 0; i < eachAndEvery.size(); i++) {
			Size size = eachAndEvery.get(i);
			ToastUtils.logVerbose("Preview size : width = " + size.width + " height = "
					+ size.height);
		}
	}

	public void logPictureSizes(Parameters everythingYouNeed) {
		List<Size> eachAndEvery = everythingYouNeed.getSupportedPictureSizes();

		for (int i = 0; i < eachAndEvery.size(); i++) {
			Size size = eachAndEvery.get(i);
			ToastUtils.logVerbose("Picture size : width = " + size.width + " height = "
					+ size.height);
		}
	}

	public void logFocusModes(Parameters everythingYouNeed) {
		Iterator<String> focusModes = everythingYouNeed.getSupportedFocusModes().iterator();
		while (focusModes.hasNext()) {
			ToastUtils.logVerbose("Focus modes : " + focusModes.next());
		}
	}

	/**
	 * Orders sizes by width alone, ascending, and heights never affect the result. It is a raw
	 * Comparator, so a non-Size element fails at the cast with ClassCastException.
	 */
	private static class SizeComparator implements Comparator {

		@Override
		public int compare(Object object1, Object object2) {
			Size size1 = (Size) object1;
			Size size2 = (Size) object2;

			return compareWidth(size1, size2);
		}

		public int compareWidth(Size size1, Size size2) {
			if (size1.width == size2.width) {
				return 0;
			}

			if (size1.width > size2.width) {
				return 1;
			}

			return -1;
		}
	}
}
