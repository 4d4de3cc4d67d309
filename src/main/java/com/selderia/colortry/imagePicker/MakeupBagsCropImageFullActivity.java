/*
 * Shows a bitmap handed over through the static pendingBitmap field, sized to fit the screen, and
 * lets the user confirm or cancel it. onCreate takes the bitmap, clears the static field and has
 * scaleForDisplay fit it into the crop view. Confirming writes croppedBitmap as a JPEG in the
 * image cache, posts a BagsImageSavedEvent and passes the bitmap once to the callback read from
 * the intent; cancel and back finish with result 11. onDestroy recycles the shown bitmap through a
 * weak reference, and loadBitmap and saveBitmapToFile provide decode and PNG save helpers.
 */
package com.selderia.colortry.imagePicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.camera.ImageCompressor;
import com.selderia.colortry.event.BagsImageSavedEvent;
import com.selderia.colortry.util.FileUtils;
import com.selderia.colortry.util.ImageUtil;
import com.selderia.colortry.util.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Timer;

/**
 * 裁剪图片Activity
 */
public class MakeupBagsCropImageFullActivity extends Activity implements View.OnClickListener {
    private Dialog dialog;
    protected CropViews viewHolder;
    /**
     * Weak handle on the shown bitmap, used so onDestroy can recycle it if it is still reachable.
     */
    private WeakReference<Bitmap> bitmapRef;
    /**
     * Bitmap that is shown and saved on confirm: the scaled copy, or sourceBitmap itself when no
     * scaling was done.
     */
    private Bitmap croppedBitmap;
    private Bitmap sourceBitmap;
    private boolean openEye;
    private String promptText;
    private int screenWidth;
    private int screenHeight;

    private ImagePickerCallback cropListener;
    private ImagePickerCallback albumListener;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeup_bags_picture_crop_full);
        initViews();
        Intent intent = getIntent();
        // isOpenEye defaults to true here; it and the words prompt are handed unchanged to the
        // callback on confirm.
        openEye = intent.getBooleanExtra("isOpenEye", true);
        promptText = intent.getStringExtra("words");
        cropListener = (ImagePickerCallback) getIntent().getSerializableExtra("cropConListener");
        albumListener = (ImagePickerCallback) getIntent().getSerializableExtra("clickAlbumListener");

        screenWidth = ScreenUtil.getScreenWidth(this);
        screenHeight = ScreenUtil.getScreenHeight(this);
        // The static handoff is cleared right after reading, so the class does not keep the bitmap
        // alive for later launches.
        sourceBitmap = pendingBitmap;
        pendingBitmap = null;
        // Without a handed-over bitmap the screen closes at once with result 11, the same code
        // cancel uses.
        if (sourceBitmap == null) {
            setResult(11);
            finish();
        } else {
            // scaleForDisplay returns null for images shorter than the screen, so the original
            // bitmap is used as is.
            croppedBitmap =scaleForDisplay(sourceBitmap);
            if (croppedBitmap == null) {
               croppedBitmap = sourceBitmap;
                viewHolder.cropLineView.setImageBitmap(croppedBitmap);
            }
            bitmapRef = new WeakReference<>(croppedBitmap);
        }
    }

    /**
     * 对原图片进行压缩处理
     */
    private Bitmap scaleForDisplay(final Bitmap bitmap) {
        // Only images at least as tall as the screen are scaled; shorter ones are shown unscaled
        // and null is returned, so the caller falls back to the source bitmap.
        if (bitmap == null) {
            return null;
        }

        Bitmap scaled = null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (height >= screenHeight) {
            // Portrait or square images are fitted to the screen height: on a 1080x1920 screen,
            // 1500x3000 gives f = 1920/3000 = 0.64 and a 960x1920 copy, with the view wrapping its
            // width and filling the parent's height.
            if (height >= width * 2 || height >= width) {
                float f = (screenHeight * 1.0f) / height;
                int bmpWidth = (int) (f * width);
                scaled = ImageUtil.scaleBitmapTo(bitmap, bmpWidth, screenHeight);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                viewHolder.cropLineView.setLayoutParams(params);
                viewHolder.cropLineView.setImageBitmap(scaled);
            } else if (height * 2 < width || height < width) {
                float f = (screenWidth * 1.0f) / width;
                int bmpHeight = (int) (f * height);
                scaled = ImageUtil.scaleBitmapTo(bitmap, screenWidth, bmpHeight);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                viewHolder.cropLineView.setLayoutParams(params);
                viewHolder.cropLineView.setImageBitmap(scaled);
            }
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            viewHolder.cropLineView.setLayoutParams(params);
            viewHolder.cropLineView.setImageBitmap(bitmap);
        }

        return scaled;
    }

    /**
     * View holder; a null viewHolder makes initViews look the views up again.
     */
    protected class CropViews {
        ImageView cropLineView;
        ImageView pickButton;
        ImageView cancelButton;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled and OK results both finish with RESULT_CANCELED, 11 is passed up unchanged and
        // 7 becomes 17; any other code leaves the screen open.
        if (resultCode == RESULT_CANCELED) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (RESULT_OK == resultCode) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (11 == resultCode) {
            setResult(11);
            finish();
        } else if (7 == resultCode){
            setResult(11 + 6);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // croppedBitmap may be sourceBitmap itself, so this recycles whichever bitmap was shown;
        // skipped when it was already recycled or collected.
        if (bitmapRef != null) {
            Bitmap bitmap = bitmapRef.get();

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            bitmapRef = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the view references cleared in onPause before the screen is used again.
        initViews();
    }

    protected void initViews() {
        if (null == viewHolder) {

            viewHolder = new CropViews();
            viewHolder.cropLineView = (ImageView) findViewById(R.id.myCropLine);
            viewHolder.cancelButton = (ImageView) findViewById(R.id.crop_cancel);
            viewHolder.cancelButton.setOnClickListener(this);
            viewHolder.pickButton = (ImageView) findViewById(R.id.picture_crop_pick);
            viewHolder.pickButton.setOnClickListener(this);
        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        new Timer();
        super.onPause();
        // Dropping the holder forces initViews in onResume or onRestart to look up views and set
        // listeners afresh.
        viewHolder = null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public TextView statusText;

    private boolean ready = false;

    protected Bitmap loadBitmap(final String uri) {
        InputStream input;
        BitmapFactory.Options options;
        Bitmap bm = null;
        Bitmap fileBitmap = null;
        try {
            Uri src = Uri.parse(uri);
            // A plain path has no scheme, so it is turned into a file URI for the content
            // resolver.
            if (src.getScheme() == null) src = Uri.fromFile(new File(uri));
            input = getContentResolver().openInputStream(src);
            options = new BitmapFactory.Options();
            // The first pass reads only dimensions from the path so computeSampleSizePow2 can
            // choose a power-of-two inSampleSize, with 16384 passed as its limit.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(uri, options);
            options.inSampleSize = ImageUtil.computeSampleSizePow2(options, -1, 16384);
            options.inJustDecodeBounds = false;
        } catch (final Exception e) {
            return bm;
        }
        // decoded from the file path as a fallback for the stream result
        try {
            fileBitmap = BitmapFactory.decodeFile(uri, options);
        } catch (final Exception e) {

        }
        try {
            final WindowManager wm = this.getWindowManager();
            final int width = wm.getDefaultDisplay().getWidth();
            final int heint = wm.getDefaultDisplay().getHeight();
            final float bl = heint / width;
            try {
                // The stream decode is preferred and compressed with 1080 and the display height
                // as targets; when it yields null, the file decode above is returned.
                bm = BitmapFactory.decodeStream(input);
                bm = ImageCompressor.compressBitmap(bm, Bitmap.CompressFormat.JPEG, 1080, heint);
            } catch (final Exception e) {

            }
            if (input != null) {
                input.close();
            }
            if (bm != null) {
                return bm;
            }
        } catch (final Exception e) {
            return fileBitmap;
        }
        return fileBitmap;
    }

    public boolean cropEnabled = true;

    /**
     * Handoff slot for the bitmap to show; onCreate reads it and sets it back to null.
     */
    static Bitmap pendingBitmap;

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.crop_cancel: {
                // Cancel finishes with result 11, the same code as a missing bitmap, and plays a
                // slide transition.
                setResult(11);
                finish();
                MakeupBagsCropImageFullActivity.this.overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
                break;
            }
            case R.id.picture_crop_pick:
                // The shown bitmap is written to bagsTemp.jpg in the image cache before the event
                // is posted and the callback runs.
                Bitmap bm = croppedBitmap;
                String path = ImageUtil.IMAGE_CACHE_DIR + "bagsTemp.jpg";
                ImageUtil.saveBitmapAsJpeg(bm, path);
                EventBus.getDefault().post(new BagsImageSavedEvent());
                if (cropListener != null) {
                    cropListener.onImagePicked(this, bm, openEye, promptText);
                    // Clearing the callback means repeated taps save and post again but never call
                    // it a second time.
                    cropListener = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back finishes with result 11 like the cancel button; super.onKeyDown is still
                // called afterwards.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    setResult(11);
                    finish();
                    MakeupBagsCropImageFullActivity.this.overridePendingTransition(R.anim.right_out_activity, R.anim.left_in_activity);
                }
            }
            break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Passed by saveBitmapToFile as both target dimensions; protected so subclasses can change it.
     */
    protected int getOutputSize() {
        return 1080;
    }

    /**
     * Compresses to PNG with getOutputSize for both dimensions, stores it through
     * ImageCompressor.saveToUri, resolves the URI to a file path and recycles the bitmap returned
     * by compressBitmap, so that bitmap is unusable after the call.
     */
    protected String saveBitmapToFile(Bitmap bitmap) {
        final int outputSize = getOutputSize();
        bitmap = ImageCompressor.compressBitmap(bitmap, Bitmap.CompressFormat.PNG, outputSize, outputSize);
        Uri uri =  ImageCompressor.saveToUri(this, bitmap);
        String fullPath = FileUtils.getPathFromUri(this, uri);
        bitmap.recycle();
        return fullPath;
    }
}
