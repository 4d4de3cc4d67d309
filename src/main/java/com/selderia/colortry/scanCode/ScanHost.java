package com.selderia.colortry.scanCode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;

/**
 * 识别图片中的二维码/条码的宿主：DecodeTask 在子线程解码，结果经 handler 回到主线程交给 ScanResultListener
 * （what=1 成功（Result），what=0 失败（Exception））
 */
public class ScanHost implements Handler.Callback {

	final Handler handler = new Handler(Looper.getMainLooper(), this);
	final ScanResultListener listener;

	public ScanHost(ScanResultListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			listener.onResult((Result) msg.obj, null);
		} else {
			listener.onError((Exception) msg.obj);
		}
		return true;
	}
}
