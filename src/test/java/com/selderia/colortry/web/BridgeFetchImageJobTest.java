package com.selderia.colortry.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.DeviceMediaStore;
import com.selderia.colortry.util.ImageUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The page fetches an image (bri_fetchFile): from the album it gets the picture as base64; a cancelled camera answers -1. */
public class BridgeFetchImageJobTest extends BackendTest {

    @Test
    public void pageGetsTheAlbumPictureOrAFailure() throws Exception {
        BridgePage page = new BridgePage("https://h5.example/upload");

        String cb = page.call("bri_fetchFile", "{\"sourceType\":0,\"ratio\":1.0}");
        ShadowActivity.IntentForResult pick = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(DeviceMediaStore.save(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        shadowOf(page.activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        BridgePage.idle();
        JSONObject answer = BridgePage.json(page.answer(cb));
        assertEquals(0, answer.getInt("status"));
        assertFalse(answer.getString("image").isEmpty());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        cb = page.call("bri_fetchFile", "{\"sourceType\":1,\"isFront\":true,\"ratio\":1.0}");
        ShadowActivity.IntentForResult camera = shadowOf(page.activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(1, camera.intent.getIntExtra("android.intent.extras.CAMERA_FACING", 0));
        assertTrue(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().startsWith(ImageUtil.IMAGE_CACHE_DIR));
        shadowOf(page.activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        BridgePage.idle();
        assertEquals(-1, BridgePage.json(page.answer(cb)).getInt("status"));
    }
}
