/*
 * Turns PNG or APNG bytes into a Drawable that steps through fully composed frames. The
 * constructor splits the input into chunks. For an animated file, each fcTL starts a frame whose
 * IDAT or fdAT payloads are wrapped in a standalone PNG, decoded, and drawn onto one persistent
 * canvas; a copy of that canvas is stored with its delay. The drawable schedules itself as the
 * Runnable: start() shows frame 0, each run() advances currentFrame and reschedules, and draw()
 * scales the current frame to the bounds.
 */
package com.selderia.colortry.apng;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * APNG 动画 Drawable：把 APNG 拆成逐帧 PNG 解码、按 fcTL 的位置/混合/处置方式合成，按帧延时循环播放
 */
public class ApngAnimation extends Drawable implements Animatable, Runnable {

	/**
	 * The eight bytes every PNG starts with. They are checked on input and written at the head of
	 * each per-frame PNG.
	 */
	private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};

	/**
	 * Composed full-canvas frames and their display times in milliseconds. Every add to one list
	 * is paired with an add to the other, so index i of both describes the same frame.
	 */
	private final List<Bitmap> frames = new ArrayList<Bitmap>();
	private final List<Integer> delays = new ArrayList<Integer>();
	/**
	 * The filter flag smooths the bitmap when draw() scales it; alpha and colour filter are also
	 * applied through this paint.
	 */
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private int width;
	private int height;

	/**
	 * run() stops only when this is positive, so zero or less loops forever. playedCount counts
	 * completed passes.
	 */
	private int numPlays;
	private int playedCount;
	private int currentFrame;
	private boolean running;

	/**
	 * Decodes eagerly, so every frame is in memory once construction returns.
	 */
	public ApngAnimation(byte[] data, int numPlays) throws IOException {
		this.numPlays = numPlays;
		decode(data);
	}

	/** 取 ImageView 上正在显示的 APNG 动画，没有则返回 null */
	public static ApngAnimation fromView(ImageView view) {
		if (view == null) {
			return null;
		}
		Drawable drawable = view.getDrawable();
		return drawable instanceof ApngAnimation ? (ApngAnimation) drawable : null;
	}

	private static class Chunk {
		String type;
		byte[] data;
	}

	/**
	 * Big-endian 32-bit read, the byte order PNG uses; bytes 0,0,1,0 give 256.
	 */
	private static int readInt(byte[] b, int off) {
		return ((b[off] & 0xFF) << 24) | ((b[off + 1] & 0xFF) << 16) | ((b[off + 2] & 0xFF) << 8) | (b[off + 3] & 0xFF);
	}

	private static int readShort(byte[] b, int off) {
		return ((b[off] & 0xFF) << 8) | (b[off + 1] & 0xFF);
	}

	/**
	 * Each chunk takes 12 bytes plus its payload (length, type, data, CRC), so pos advances by 12
	 * + length and the CRC is skipped. Reading stops at IEND or when fewer than 8 bytes remain.
	 */
	private static List<Chunk> readChunks(byte[] data) throws IOException {
		for (int i = 0; i < PNG_SIGNATURE.length; i++) {
			if (data.length < 8 || data[i] != PNG_SIGNATURE[i]) {
				throw new IOException("not a png");
			}
		}
		List<Chunk> chunks = new ArrayList<Chunk>();
		int pos = 8;
		while (pos + 8 <= data.length) {
			int length = readInt(data, pos);
			Chunk chunk = new Chunk();
			chunk.type = new String(data, pos + 4, 4, "US-ASCII");
			chunk.data = new byte[length];
			System.arraycopy(data, pos + 8, chunk.data, 0, length);
			chunks.add(chunk);
			pos += 12 + length;
			if ("IEND".equals(chunk.type)) {
				break;
			}
		}
		return chunks;
	}

	/**
	 * The CRC covers type and data but not the length, as PNG requires.
	 */
	private static void writeChunk(DataOutputStream out, String type, byte[] data, int off, int len) throws IOException {
		byte[] typeBytes = type.getBytes("US-ASCII");
		out.writeInt(len);
		out.write(typeBytes);
		out.write(data, off, len);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data, off, len);
		out.writeInt((int) crc.getValue());
	}

	/**
	 * The first pass finds IHDR, detects acTL and keeps every other non-frame chunk in shared, so
	 * each frame PNG decodes with the same palette and colour data. The second pass builds the
	 * frames.
	 */
	private void decode(byte[] data) throws IOException {
		List<Chunk> chunks = readChunks(data);
		byte[] ihdr = null;
		List<Chunk> shared = new ArrayList<Chunk>();
		boolean animated = false;
		for (Chunk c : chunks) {
			if ("IHDR".equals(c.type)) {
				ihdr = c.data;
			} else if ("acTL".equals(c.type)) {
				animated = true;
			} else if ("IDAT".equals(c.type) || "fcTL".equals(c.type) || "fdAT".equals(c.type) || "IEND".equals(c.type)) {
				// 帧数据另外处理
			} else {
				shared.add(c);
			}
		}
		if (ihdr == null) {
			throw new IOException("no IHDR");
		}
		width = readInt(ihdr, 0);
		height = readInt(ihdr, 4);
		// Without acTL the input is a plain PNG and becomes one frame with a nominal 100 ms delay.
		// If decoding fails, frames stays empty and draw() shows nothing.
		if (!animated) {
			Bitmap single = BitmapFactory.decodeByteArray(data, 0, data.length);
			if (single != null) {
				frames.add(single);
				delays.add(100);
			}
			return;
		}

		Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(canvasBitmap);
		Paint clear = new Paint();
		// Rectangles drawn with this paint become fully transparent; it is used for blend op 0 and
		// dispose op 1.
		clear.setXfermode(new android.graphics.PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		byte[] fctl = null;
		List<byte[]> frameData = new ArrayList<byte[]>();
		boolean collecting = false;
		// A frame is flushed when the next fcTL or IEND arrives. An IDAT before the first fcTL is
		// skipped because collecting is still false.
		for (Chunk c : chunks) {
			if ("fcTL".equals(c.type) || "IEND".equals(c.type)) {
				if (fctl != null && !frameData.isEmpty()) {
					renderFrame(canvas, canvasBitmap, clear, ihdr, shared, fctl, frameData);
				}
				fctl = "fcTL".equals(c.type) ? c.data : null;
				frameData.clear();
				collecting = fctl != null;
			} else if ("IDAT".equals(c.type) && collecting) {
				frameData.add(c.data);
			} else if ("fdAT".equals(c.type) && collecting) {
				// An fdAT begins with a 4-byte sequence number; stripping it leaves data that can
				// be stored as IDAT.
				byte[] d = new byte[c.data.length - 4];
				System.arraycopy(c.data, 4, d, 0, d.length);
				frameData.add(d);
			}
		}
	}

	/**
	 * fcTL offsets read here: width 4, height 8, x 12, y 16, delay numerator 20 and denominator
	 * 22, dispose op 24, blend op 25.
	 */
	private void renderFrame(Canvas canvas, Bitmap canvasBitmap, Paint clear, byte[] ihdr, List<Chunk> shared,
			byte[] fctl, List<byte[]> frameData) throws IOException {
		int w = readInt(fctl, 4);
		int h = readInt(fctl, 8);
		int x = readInt(fctl, 12);
		int y = readInt(fctl, 16);
		int delayNum = readShort(fctl, 20);
		int delayDen = readShort(fctl, 22);
		int disposeOp = fctl[24];
		int blendOp = fctl[25];

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(PNG_SIGNATURE);
		// The frame PNG keeps the IHDR fields and replaces only width and height with the frame
		// region's size.
		byte[] frameHeader = ihdr.clone();
		frameHeader[0] = (byte) (w >>> 24);
		frameHeader[1] = (byte) (w >>> 16);
		frameHeader[2] = (byte) (w >>> 8);
		frameHeader[3] = (byte) w;
		frameHeader[4] = (byte) (h >>> 24);
		frameHeader[5] = (byte) (h >>> 16);
		frameHeader[6] = (byte) (h >>> 8);
		frameHeader[7] = (byte) h;
		writeChunk(out, "IHDR", frameHeader, 0, frameHeader.length);
		for (Chunk c : shared) {
			writeChunk(out, c.type, c.data, 0, c.data.length);
		}
		for (byte[] d : frameData) {
			writeChunk(out, "IDAT", d, 0, d.length);
		}
		writeChunk(out, "IEND", new byte[0], 0, 0);
		out.flush();
		byte[] png = bytes.toByteArray();
		Bitmap frame = BitmapFactory.decodeByteArray(png, 0, png.length);

		// Dispose op 2 restores the canvas as it was before this frame, so the snapshot is taken
		// before drawing.
		Bitmap previous = disposeOp == 2 ? canvasBitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
		// Blend op 0 replaces the region, so it is cleared first; otherwise the frame is drawn
		// over the existing pixels.
		if (blendOp == 0) {
			canvas.drawRect(x, y, x + w, y + h, clear);
		}
		if (frame != null) {
			canvas.drawBitmap(frame, x, y, null);
		}
		// The canvas keeps changing for later frames, so a copy is stored.
		frames.add(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false));
		// The delay is num/den seconds converted to ms, and a zero denominator counts as 100
		// (num*10). Example: num 1, den 30 gives 33 ms.
		delays.add(delayDen == 0 ? delayNum * 10 : delayNum * 1000 / delayDen);

		// Disposal runs after the copy, so it only changes the base for the next frame.
		if (disposeOp == 1) {
			canvas.drawRect(x, y, x + w, y + h, clear);
		} else if (previous != null) {
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			canvas.drawBitmap(previous, 0, 0, null);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (frames.isEmpty()) {
			return;
		}
		Bitmap frame = frames.get(Math.min(currentFrame, frames.size() - 1));
		canvas.drawBitmap(frame, new Rect(0, 0, frame.getWidth(), frame.getHeight()), getBounds(), paint);
	}

	@Override
	public void run() {
		if (!running || frames.isEmpty()) {
			return;
		}
		currentFrame++;
		// Wrapping ends a pass. With numPlays 2 and 3 frames, the sequence is 0,1,2,0,1,2, then it
		// stays on frame 2.
		if (currentFrame >= frames.size()) {
			playedCount++;
			if (numPlays > 0 && playedCount >= numPlays) {
				currentFrame = frames.size() - 1;
				running = false;
				invalidateSelf();
				return;
			}
			currentFrame = 0;
		}
		invalidateSelf();
		// The delay of the frame now shown decides when the next run fires. The 10 ms floor keeps
		// zero delays from rescheduling at once.
		scheduleSelf(this, SystemClock.uptimeMillis() + Math.max(10, delays.get(currentFrame)));
	}

	@Override
	public void start() {
		// Single-frame images are never scheduled, and a call while already running changes
		// nothing.
		if (running || frames.size() <= 1) {
			return;
		}
		running = true;
		playedCount = 0;
		currentFrame = 0;
		invalidateSelf();
		scheduleSelf(this, SystemClock.uptimeMillis() + Math.max(10, delays.get(0)));
	}

	@Override
	public void stop() {
		running = false;
		unscheduleSelf(this);
	}

	@Override
	public boolean isRunning() {
		return running;
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
