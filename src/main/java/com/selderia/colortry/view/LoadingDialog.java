/*
 * Modal loading dialog that inflates the loading layout and plays the GIF resource given to the
 * constructor at 1.2x speed. Touching outside the dialog does not cancel it, and stopAndDismiss
 * stops any loaded GIF before it closes.
 */
package com.selderia.colortry.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.selderia.colortry.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Dialog异步加载框
 */
public class LoadingDialog extends Dialog {

	private Context context;

	private int resourceId;

	private GifImageView gifView;

	private GifDrawable gifDrawable;

	public LoadingDialog(Context context, int resourcesId) {
		super(context, R.style.dialog_loading);
		this.context = context;
		resourceId = resourcesId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
		gifView = (GifImageView) findViewById(R.id.gif_image);

		// A missing or undecodable resource is only printed. gifDrawable then stays null and the
		// dialog shows without animation.
		try {
			// 自定义GIF
			  gifDrawable = new GifDrawable(context.getResources(), resourceId);
			gifDrawable.start();
			gifDrawable.setSpeed(1.2f);
			gifView.setImageDrawable(gifDrawable);

		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		setCanceledOnTouchOutside(false);
	}

	public void stopAndDismiss() {
		// This guards against a failed GIF load and against a call made before onCreate.
		if (gifDrawable != null) {
			gifDrawable.stop();
		}
		dismiss();
	}
}
