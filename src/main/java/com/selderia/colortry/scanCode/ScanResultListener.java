package com.selderia.colortry.scanCode;

import android.os.Bundle;

import com.google.zxing.Result;

/**
 * Receives the result of decoding a scanned image.
 */
public interface ScanResultListener {
	/** Returns a scanning result. */
	void onResult(final Result rawResult, final Bundle bundle);

	/** Indicates some error has occurred. */
	void onError(final Exception error);
}
