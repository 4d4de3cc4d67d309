/*
 * Opens the tapped grid photo: the path is loaded with ImageUtil.loadOrientedBitmap, handed to
 * TryToMakeUpActivity through its static fields with photo mode on, and the picker finishes with
 * RESULT_OK.
 */
package com.selderia.colortry.activity.dinosaur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.selderia.colortry.util.ImageUtil;

class PhotoItemClickListener implements View.OnClickListener {
	final PhotoAssetsActivity.GridAdapter adapter;
	final String path;

	PhotoItemClickListener(PhotoAssetsActivity.GridAdapter gridAdapter, String str) {
		super();
		this.adapter = gridAdapter;
		this.path = str;
	}
	
	public void onClick(View view) {
	    Bitmap bitmap = ImageUtil.loadOrientedBitmap(adapter.activity, path);
        // If loading returns null, nothing is set and the picker stays open.
        if (bitmap != null) {
            TryToMakeUpActivity.pendingBitmap = bitmap;
            TryToMakeUpActivity.isPhotoMode = true;
            adapter.activity.setResult(Activity.RESULT_OK);
            adapter.activity.finish();
        }
	}
}
