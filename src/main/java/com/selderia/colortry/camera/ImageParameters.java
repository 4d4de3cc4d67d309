/*
 * Parcelable holder of the camera screen's orientation state, so it can be saved in a Bundle and
 * restored.
 */
package com.selderia.colortry.camera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拍照页面的图片参数：是否竖屏、相机预览的显示方向、屏幕旋转角度（保存在Bundle中）
 */
public class ImageParameters implements Parcelable {

	/** 是否竖屏 */
	public boolean isPortrait;

	/** 相机预览的显示方向（度） */
	public int displayOrientation;

	/** 屏幕的旋转角度（0/90/180/270） */
	public int layoutOrientation;

	public ImageParameters() {
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them. Changing one order without
	 * the other restores wrong values.
	 */
	protected ImageParameters(Parcel in) {
		isPortrait = in.readByte() != 0;
		displayOrientation = in.readInt();
		layoutOrientation = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The boolean is stored as a byte: 1 for true, 0 for false.
		dest.writeByte((byte) (isPortrait ? 1 : 0));
		dest.writeInt(displayOrientation);
		dest.writeInt(layoutOrientation);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<ImageParameters> CREATOR = new Creator<ImageParameters>() {
		@Override
		public ImageParameters createFromParcel(Parcel in) {
			return new ImageParameters(in);
		}

		@Override
		public ImageParameters[] newArray(int size) {
			return new ImageParameters[size];
		}
	};
}
