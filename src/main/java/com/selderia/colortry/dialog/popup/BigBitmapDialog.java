package com.selderia.colortry.dialog.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;

/**
 * 放大显示一个色号的试色效果图，可保存（1）或取消（0）
 */
public class BigBitmapDialog extends Dialog implements View.OnClickListener {

	public interface OnResultListener {
		void onResult(int code);
	}

	private OnResultListener listener;

	public BigBitmapDialog(Context context, Bitmap bitmap, CosmeticsMapEntity entity, OnResultListener listener) {
		super(context, R.style.DialogStyle);
		this.listener = listener;
		setContentView(R.layout.dialog_big_bitmap);
		ImageView imageView = (ImageView) findViewById(R.id.big_bitmap_img);
		TextView nameView = (TextView) findViewById(R.id.big_bitmap_name);
		Bitmap shown = entity.resultBitmap != null ? entity.resultBitmap : bitmap;
		imageView.setImageBitmap(shown);
		String name = TextUtils.isEmpty(entity.brandName) ? "" : entity.brandName + " ";
		if (!TextUtils.isEmpty(entity.colorName)) {
			name += entity.colorName;
		}
		nameView.setText(name);
		findViewById(R.id.big_bitmap_cancel).setOnClickListener(this);
		findViewById(R.id.big_bitmap_save).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.big_bitmap_save) {
			listener.onResult(1);
		} else {
			listener.onResult(0);
		}
	}
}
