package com.selderia.colortry.scanCode;

import android.os.Handler;

/**
 * 识别图片中的二维码/条码的宿主：DecodeTask 在子线程解码，结果经 handler 回到主线程交给 ScanResultListener
 */
public class ScanHost {

	final Handler handler;

	public ScanHost(ScanResultListener listener) {
		this.handler = new ScanResultHandler(listener);
	}
}
