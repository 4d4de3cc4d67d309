/*
 * Runs bri_fetchFile three times: an album pick, a front camera shot and a cancelled camera. Each
 * round takes the intent the activity started for a result, plays the picker's or the camera's
 * part by registering or writing the picture, delivers the result to the activity, idles the
 * looper, then checks the answer by callback id. DeviceMediaStore is installed as the media
 * provider so that picked and captured uris resolve to files, and storage is marked mounted before
 * any call.
 */
package com.selderia.colortry.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.DeviceMediaStore;
import com.selderia.colortry.util.ImageUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page fetches an image (bri_fetchFile): it gets the album's or the camera's picture as base64; a cancelled camera answers -1. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BridgeFetchImageJobTest extends BackendTest {

    /**
     * A solid 40x30 picture, so one pixel checks the color and the size shows whether the image
     * was cropped or scaled.
     */
    private static Bitmap picture(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** The picture the page got back, checked to be the one taken or picked (ratio 1.2 - 0.2: its own size). */
    private static void assertPicture(int color, String answer) {
        // optInt with default -1 makes a missing status fail the same way a failure status would.
        JSONObject json = BridgePage.json(answer);
        assertEquals(0, json.optInt("status", -1));
        byte[] png = Base64.decode(json.optString("image"), Base64.DEFAULT);
        Bitmap got = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(40, got.getWidth());
        assertEquals(30, got.getHeight());
        // The centre pixel must match the color exactly, which lossless PNG allows.
        assertEquals(color, got.getPixel(20, 15));
    }

    @Test
    public void pageGetsTheAlbumOrCameraPictureOrAFailure() throws Exception {
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BridgePage page = new BridgePage("https://h5.example/upload");

        // sourceType 0 asks for the album, so native starts ACTION_PICK for a result.
        String cb = page.call("bri_fetchFile", "{\"sourceType\":0,\"ratio\":1.2}");
        ShadowActivity.IntentForResult pick = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picture is registered with DeviceMediaStore so the uri handed back in the result
        // resolves to it.
        Uri picked = DeviceMediaStore.add(DeviceMediaStore.save(picture(0xFFC8102E)));
        shadowOf(page.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        BridgePage.idle();
        assertPicture(0xFFC8102E, page.answer(cb));

        cb = page.call("bri_fetchFile", "{\"sourceType\":1,\"isFront\":true,\"ratio\":1.2}");
        ShadowActivity.IntentForResult camera = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // isFront true shows up as 1 in the CAMERA_FACING extra; the default 0 is read when the
        // extra is absent.
        assertEquals(1, camera.intent.getIntExtra("android.intent.extras.CAMERA_FACING", 0));
        Uri media = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);   // Android's media uri for the app's file
        // The uri's last segment is a one-based row number, so minus 1 indexes the files list to
        // find the file native chose.
        File taken = new File(DeviceMediaStore.files.get(Integer.parseInt(media.getLastPathSegment()) - 1));
        // Native puts the output file under its image cache directory.
        assertTrue(taken.getPath().startsWith(ImageUtil.IMAGE_CACHE_DIR));
        // the camera writes its photo where it was asked to
        try (FileOutputStream out = new FileOutputStream(taken)) {
            picture(0xFFD49A78).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera answers OK with no data intent, so native must read the photo from the output
        // file it named.
        shadowOf(page.activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        BridgePage.idle();
        assertPicture(0xFFD49A78, page.answer(cb));

        cb = page.call("bri_fetchFile", "{\"sourceType\":1,\"ratio\":1.2}");
        camera = shadowOf(page.activity).getNextStartedActivityForResult();
        // A cancelled camera answers status -1 and carries no image.
        shadowOf(page.activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        BridgePage.idle();
        assertEquals(-1, BridgePage.json(page.answer(cb)).getInt("status"));
    }
}
