/*
 * Decodes a barcode from an image file on a worker thread and reports the outcome through the
 * host's handler. The image is loaded scaled, wrapped as a luminance source, binarized and passed
 * to a MultiFormatReader. The reader uses the factory's hints plus a UTF-8 character set.
 */
package com.selderia.colortry.scanCode;

import android.graphics.Bitmap;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selderia.colortry.scanCode.decode.DecodeHintsFactory;
import com.selderia.colortry.scanCode.decode.RGBLuminanceSource;
import com.selderia.colortry.scanCode.util.BitmapUtils;

import java.util.Map;

class DecodeTask implements Runnable {

	final ScanHost host;
	final String imagePath;

	DecodeTask(ScanHost host, String imagePath) {
		this.host = host;
		this.imagePath = imagePath;
	}

	@Override public void run() {
		Map<DecodeHintType, Object> hints = DecodeHintsFactory.createHints();
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
		Bitmap bitmap = BitmapUtils.loadScaledBitmap(imagePath, 600, 600);
		RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
		BinaryBitmap bitmap1 = new BinaryBitmap(new HybridBinarizer(source));
		new QRCodeReader();
		MultiFormatReader formatReader = new MultiFormatReader();
		try {
			// 解析图片
			Result result = formatReader.decode(bitmap1, hints);
			// 发送成功消息
			Message message = Message.obtain();
			// what is 1 with the Result in obj on success; the host's handler tells the two
			// outcomes apart by this code.
			message.what = 1;
			message.obj = result;
			this.host.handler.sendMessage(message);
		} catch (Exception notFound) {
			// 发送失败消息
			Message message = Message.obtain();
			// Any exception, including finding no code, becomes what 0 with a fixed message.
			message.what = 0;
			message.obj = new Exception("图片有误，或者图片模糊！");
			this.host.handler.sendMessage(message);
		}
	}
}
