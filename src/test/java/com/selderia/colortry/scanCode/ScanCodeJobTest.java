package com.selderia.colortry.scanCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * 识别图片中的二维码（DecodeTask，zxing）：成功回调结果文字，图片里没有码时回调错误
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeJobTest {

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

	private static String savePng(Bitmap bitmap) throws Exception {
		File file = File.createTempFile("scan", ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file.getAbsolutePath();
	}

	private static void waitFor(Recorder recorder) throws InterruptedException {
		for (int i = 0; i < 200 && recorder.result == null && recorder.error == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void decodesTheProductCodeInAnImage() throws Exception {
		BitMatrix matrix = new EAN13Writer().encode("6901234567892", BarcodeFormat.EAN_13, 400, 200);
		Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 400; x++) {
				bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		Recorder recorder = new Recorder();

		new Thread(new DecodeTask(new ScanHost(recorder), savePng(bitmap))).start();
		waitFor(recorder);

		assertNotNull(recorder.result);
		assertEquals("6901234567892", recorder.result.getText());
		assertEquals(BarcodeFormat.EAN_13, recorder.result.getBarcodeFormat());
	}

	@Test
	public void reportsAnErrorWhenTheImageHasNoCode() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		Recorder recorder = new Recorder();

		new Thread(new DecodeTask(new ScanHost(recorder), savePng(bitmap))).start();
		waitFor(recorder);

		assertNotNull(recorder.error);
		assertTrue(recorder.error.getMessage().contains("图片有误"));
	}
}
