/*
 * Checks the task that reads a code from a stored image, using real bitmaps under Robolectric's
 * native graphics. Each test builds a bitmap and stores it with DeviceMediaStore.save. It then
 * runs DecodeTask on its own thread with a ScanHost wrapping a Recorder, and polls until the
 * Recorder holds a result or an error. An image carrying a drawn EAN-13 code must decode to the
 * same digits and format. A blank white image must report an error whose message contains the
 * expected text.
 */
package com.selderia.colortry.scanCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.selderia.colortry.DeviceMediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.selderia.colortry.BackendTest.waitFor;

/**
 * 识别图片中的二维码（DecodeTask，zxing）：成功回调结果文字，图片里没有码时回调错误
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeJobTest {

	/**
	 * Holds the last callback it got; the test thread reads the fields only after waitFor has seen
	 * one of them set.
	 */
	private static class Recorder implements ScanResultListener {
		Result result;
		Exception error;

		@Override
		public void onResult(Result rawResult, Bundle bundle) {
			result = rawResult;
		}

		@Override
		public void onError(Exception error) {
			this.error = error;
		}
	}

	@Test
	public void decodesTheProductCodeInAnImage() throws Exception {
		BitMatrix matrix = new EAN13Writer().encode("6901234567892", BarcodeFormat.EAN_13, 400, 200);
		Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		// Copies the zxing matrix pixel by pixel into a bitmap of the same 400x200 size, set
		// modules black and the rest white, so the decoder sees a plain barcode image.
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 400; x++) {
				bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		Recorder recorder = new Recorder();

		new Thread(new DecodeTask(new ScanHost(recorder), DeviceMediaStore.save(bitmap))).start();
		waitFor(() -> recorder.result != null || recorder.error != null);

		assertNotNull(recorder.result);
		assertEquals("6901234567892", recorder.result.getText());
		assertEquals(BarcodeFormat.EAN_13, recorder.result.getBarcodeFormat());
	}

	@Test
	public void reportsAnErrorWhenTheImageHasNoCode() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		Recorder recorder = new Recorder();

		new Thread(new DecodeTask(new ScanHost(recorder), DeviceMediaStore.save(bitmap))).start();
		waitFor(() -> recorder.result != null || recorder.error != null);

		assertNotNull(recorder.error);
		assertTrue(recorder.error.getMessage().contains("图片有误"));
	}
}
