/*
 * Drives the avatar change end to end under Robolectric, from tapping the personal centre's head
 * image through the camera or gallery, the crop and the upload, to the stored user and the
 * centre's image cache. openAvatar builds UpdataAvatarActivity from the very intent the centre
 * started, so its extras arrive as the app sends them. photo writes a JPEG where the camera or
 * gallery would leave one and returns its bytes for later comparison with what the backend stored.
 * The @Before step has to run before any test, because the camera path inserts into the media
 * store and every file goes to external storage.
 */
package com.selderia.colortry.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.selderia.colortry.App;
import com.selderia.colortry.DeviceMediaStore;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.UpdataAvatarActivity;
import com.selderia.colortry.activity.dinosaur.IndividualActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.util.ImageUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: change the head image from the personal centre (UpdataAvatarActivity): camera or gallery, crop, upload. */
public class AvatarJobTest extends AccountTest {

    private static String avatar() {
        // Reads the avatar of the user entity kept by KVDao; with no entity stored, the field
        // access throws.
        return KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID").avatar;
    }

    /** A small JPEG, as a camera or the gallery would leave it. */
    private static byte[] photo(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A black 64x48 image is encoded once in memory, so the returned bytes equal the file's
        // bytes exactly, which the upload check relies on.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", bytes);
        // The camera or gallery target directory may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        }
        return bytes.toByteArray();
    }

    /** The centre's head image tapped: the avatar screen it starts, running. */
    private static UpdataAvatarActivity openAvatar(IndividualActivity centre, Intent[] started) {
        tap(centre.findViewById(R.id.img_individual_head));
        // The one-element array is an out-parameter: callers later feed the screen's result back
        // through this intent or check its extras.
        started[0] = shadowOf(centre).getNextStartedActivity();
        assertEquals(UpdataAvatarActivity.class.getName(), started[0].getComponent().getClassName());
        // setup runs create, start and resume, so the screen is fully shown before the caller taps
        // anything.
        UpdataAvatarActivity screen = Robolectric.buildActivity(UpdataAvatarActivity.class, started[0]).setup().get();
        assertEquals("更换", text(screen.findViewById(R.id.updata_makesure_bt)));
        return screen;
    }

    @Before
    public void phone() {
        // Registering DeviceMediaStore under the MediaStore authority routes the app's media
        // inserts and queries to it, and its files list is what the camera check reads.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void takesAPhotoCropsItUploadsItAndTheCentreShowsIt() throws IOException {
        ActivityController<IndividualActivity> centre = PersonalCentreJobTest.loggedInCentre("13700137002");
        String before = avatar();
        Intent[] toAvatar = new Intent[1];
        UpdataAvatarActivity screen = openAvatar(centre.get(), toAvatar);
        ShadowActivity shadow = shadowOf(screen);
        View change = screen.findViewById(R.id.updata_makesure_bt);

        // the camera refused: the code's message, no camera
        tap(change);
        // Menu entry 0 is the camera.
        pickMenu(0);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // -1 is PackageManager.PERMISSION_DENIED, the answer a refused dialog gives.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        assertEquals("请在系统设置中允许恐龙试色获取相机权限", toast());
        // Robolectric records the permission request as a started activity, so it is taken off
        // first; nothing started after it means no camera opened.
        shadow.getNextStartedActivity();   // the permission request
        assertNull(shadow.getNextStartedActivity());

        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With CAMERA granted, the same tap opens the camera at once, without asking.
        tap(change);
        pickMenu(0);
        Intent camera = shadow.getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri media = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);   // Android's media uri for the app's file
        // The output URI's last segment is a 1-based index into DeviceMediaStore.files; a segment
        // of 1 maps to files.get(0), the file the app asked the media store for.
        Uri taken = Uri.fromFile(new File(DeviceMediaStore.files.get(Integer.parseInt(media.getLastPathSegment()) - 1)));
        byte[] bytes = photo(new File(taken.getPath()));
        // The camera answers with no data intent, as many do, so the screen has to find the photo
        // through the URI it saved.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(taken, crop.getData());
        // The crop reads and writes the same file; returning OK with no data leaves the photo's
        // bytes untouched for the upload.
        assertEquals(taken, crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        // the cropped photo shows while it uploads
        assertEquals(64, ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.updata_avatar)).getDrawable()).getBitmap().getWidth());

        // The upload runs off the main thread, and the screen finishes only on success.
        waitFor(screen::isFinishing);
        assertEquals("修改成功", toast());
        String after = avatar();
        assertNotEquals(before, after);
        // The stored key is the avatar URL with the base URL and the one separator character after
        // it cut off, so a base of length n is cut at n + 1.
        assertArrayEquals(bytes, ColorTryBackend.store().uploaded(after.substring(ColorTryBackend.baseUrl().length() + 1)));

        // back in the centre, the new image shows
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Handing the screen's result back to the centre runs its onActivityResult; the wait then
        // holds until ImageLoader has cached a bitmap for the new URL.
        shadowOf(centre.get()).receiveResult(toAvatar[0], shadow.getResultCode(), shadow.getResultIntent());
        waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(after, ImageLoader.getInstance().getMemoryCache()).isEmpty());
    }

    @Test
    public void aUserWithoutAnAvatarOpensTheAvatarScreenToo() {
        String mobile = "13700137004";
        logIn(mobile);
        // The store is locked because the backend's own threads read it concurrently.
        synchronized (ColorTryBackend.store()) {
            ColorTryBackend.store().userByMobile(mobile).remove("avatar");
        }
        IndividualActivity centre = Robolectric.buildActivity(IndividualActivity.class).setup().get();
        // The new centre fetches the user in the background, so the wait holds until its
        // refreshed, avatar-less entity is stored.
        waitFor(() -> KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID").avatar == null);   // the centre read the user back
        Intent[] started = new Intent[1];
        openAvatar(centre, started);
        // Without an avatar, the centre starts the screen with no imgUrl extra, and the screen
        // still opens.
        assertFalse(started[0].hasExtra("imgUrl"));
    }

    @Test
    public void picksFromTheGalleryAndKeepsTheOldImageWhenTheUploadFails() throws IOException {
        IndividualActivity centre = PersonalCentreJobTest.loggedInCentre("13700137003").get();
        String before = avatar();
        UpdataAvatarActivity screen = openAvatar(centre, new Intent[1]);
        ShadowActivity shadow = shadowOf(screen);

        // Granting storage access up front makes the gallery open directly, without a permission
        // dialog.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.updata_makesure_bt));
        pickMenu(1);
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the gallery holds a photo; the media store knows its file
        File file = new File(App.getInstance().getExternalFilesDir(null), "DCIM/IMG_0001.jpg");
        photo(file);
        // The media store gives back a content URI for the file, which is what a gallery returns
        // as the picked data.
        Uri picked = DeviceMediaStore.add(file.getPath());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        // a copy goes to the cache, where the crop writes
        File copy = new File(ImageUtil.IMAGE_CACHE_DIR + "IMG_0001.jpg");
        // The picked photo is copied into IMAGE_CACHE_DIR under its own name before the crop, and
        // the crop writes its output over that copy.
        assertTrue(copy.length() > 0);
        Intent crop = shadow.getNextStartedActivity();
        assertEquals(picked, crop.getData());
        assertEquals(copy, new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));

        // Stopping the backend before the crop returns makes the upload, which starts on that
        // result, fail.
        ColorTryBackend.stop();   // the upload cannot reach the server
        shadow.receiveResult(crop, Activity.RESULT_OK, null);
        View progress = screen.findViewById(R.id.progressBar);
        // The progress bar shows as soon as the upload starts and hides once it ends, success or
        // not.
        assertEquals(View.VISIBLE, progress.getVisibility());
        waitFor(() -> progress.getVisibility() == View.GONE);
        assertNotEquals("修改成功", toast());
        // On failure the screen stays open and the stored avatar keeps its old value.
        assertFalse(screen.isFinishing());
        assertEquals(before, avatar());
    }
}
