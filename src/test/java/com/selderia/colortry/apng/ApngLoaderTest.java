package com.selderia.colortry.apng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * 人像识别页的 APNG 加载动画：逐帧播放，播完设定的次数后停在最后一帧
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApngLoaderTest {

	private static final int SIZE = 4;

	private static void chunk(DataOutputStream out, String type, byte[] data) throws Exception {
		byte[] typeBytes = type.getBytes("US-ASCII");
		out.writeInt(data.length);
		out.write(typeBytes);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		out.writeInt((int) crc.getValue());
	}

	/** 一帧纯色 RGBA 图像的压缩数据 */
	private static byte[] solidFrame(int r, int g, int b) {
		byte[] raw = new byte[SIZE * (1 + SIZE * 4)];
		int p = 0;
		for (int y = 0; y < SIZE; y++) {
			raw[p++] = 0; // filter none
			for (int x = 0; x < SIZE; x++) {
				raw[p++] = (byte) r;
				raw[p++] = (byte) g;
				raw[p++] = (byte) b;
				raw[p++] = (byte) 255;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		byte[] buffer = new byte[1024];
		int n = deflater.deflate(buffer);
		byte[] out = new byte[n];
		System.arraycopy(buffer, 0, out, 0, n);
		return out;
	}

	private static byte[] fcTL(int sequence, int delayMs) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(sequence);
		out.writeInt(SIZE);
		out.writeInt(SIZE);
		out.writeInt(0);
		out.writeInt(0);
		out.writeShort(delayMs);
		out.writeShort(1000);
		out.writeByte(0); // dispose none
		out.writeByte(0); // blend source
		return bytes.toByteArray();
	}

	/** 两帧（红、蓝）各 100ms、播放 1 次的 APNG */
	private static File twoFrameApng() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
		ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
		DataOutputStream h = new DataOutputStream(ihdr);
		h.writeInt(SIZE);
		h.writeInt(SIZE);
		h.write(new byte[]{8, 6, 0, 0, 0});
		chunk(out, "IHDR", ihdr.toByteArray());
		chunk(out, "acTL", new byte[]{0, 0, 0, 2, 0, 0, 0, 1});
		chunk(out, "fcTL", fcTL(0, 100));
		chunk(out, "IDAT", solidFrame(255, 0, 0));
		chunk(out, "fcTL", fcTL(1, 100));
		byte[] blue = solidFrame(0, 0, 255);
		byte[] fdAT = new byte[blue.length + 4];
		fdAT[3] = 2;
		System.arraycopy(blue, 0, fdAT, 4, blue.length);
		chunk(out, "fdAT", fdAT);
		chunk(out, "IEND", new byte[0]);
		File file = File.createTempFile("anim", ".png");
		FileOutputStream fileOut = new FileOutputStream(file);
		fileOut.write(bytes.toByteArray());
		fileOut.close();
		return file;
	}

	private static int shownColor(ImageView view) {
		Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
		view.getDrawable().setBounds(0, 0, SIZE, SIZE);
		view.getDrawable().draw(new Canvas(bitmap));
		return bitmap.getPixel(1, 1);
	}

	/** 放在页面上的 ImageView（动画靠窗口的消息循环推进） */
	private static ImageView shownImageView() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ImageView view = new ImageView(activity);
		activity.setContentView(view);
		return view;
	}

	@Test
	public void playsTheFramesAndStopsAfterTheGivenPlays() throws Exception {
		ImageView view = shownImageView();

		ApngLoader.getInstance().displayApng(twoFrameApng().getAbsolutePath(), view, new ApngLoader.LoadConfig(1, true));

		ApngAnimation animation = ApngAnimation.fromView(view);
		assertNotNull(animation);
		assertTrue(animation.isRunning());
		assertEquals(0xFFFF0000, shownColor(view));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
		assertEquals(0xFF0000FF, shownColor(view));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(110));
		assertFalse(animation.isRunning());
		assertEquals(0xFF0000FF, shownColor(view));
	}

	@Test
	public void stopHaltsTheAnimation() throws Exception {
		ImageView view = shownImageView();
		ApngLoader.getInstance().displayApng(twoFrameApng().getAbsolutePath(), view, new ApngLoader.LoadConfig(200, true));

		ApngAnimation.fromView(view).stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

		assertFalse(ApngAnimation.fromView(view).isRunning());
		assertEquals(0xFFFF0000, shownColor(view));
	}
}
