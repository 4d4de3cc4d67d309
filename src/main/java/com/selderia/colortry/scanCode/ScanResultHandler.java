package com.selderia.colortry.scanCode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;

/**
 * DecodeTask 的结果：what=1 成功（Result），what=0 失败（Exception）
 */
class ScanResultHandler extends Handler {

	final ScanResultListener listener;

	ScanResultHandler(ScanResultListener listener) {
		super(Looper.getMainLooper());
		this.listener = listener;
	}

	@Override
	public void handleMessage(Message msg) {
		if (listener == null) {
			return;
		}
		if (msg.what == 1) {
			listener.onResult((Result) msg.obj, null);
		} else {
			listener.onError((Exception) msg.obj);
		}
	}
}
