/*
 * Shows a makeup preview: a square portrait with saved masks blended onto it, plus a lucky-colour
 * chart, the method name and icon, and the constellation. show() builds and sizes an AlertDialog
 * and binds the entry. When the portrait download finishes, MakeupImageLoadingListener stores
 * loadedBitmap and posts message 1 to handler. MakeupShowHandler then calls renderHistoryBitmap,
 * which uses the triangulations and method that bindEntry copied earlier.
 */
package com.selderia.colortry.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.makeupMask.MaskEntry;
import com.selderia.colortry.beans.v245Beans.CustomiseIndexEntry;
import com.selderia.colortry.util.MaskBlender;
import com.selderia.colortry.util.ScreenUtil;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.colortry.view.PieChartView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;

public class MakeupShowDialog extends Dialog {

    private Context context;
    private ImageView previewImage, placeholderImage, makeupImage;
    private TextView luckColorText, constellationText, nameText;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private PieChartView luckColorView;
    private AlertDialog dialog;
    private Bitmap resultBitmap;
    private String myTriangulation,modelTriangulation;
    private int method;


    public MakeupShowDialog(CustomiseIndexEntry entry, LinkedList<MaskEntry> historyMasks, Context context) {
        super(context);
        this.entry = entry;
        this.context = context;
        this.historyMasks = historyMasks;
        imageLoader = ImageLoader.getInstance();
        // Downloaded images are cached on disk but not in memory.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(true)
                .build();
    }

    private CustomiseIndexEntry entry;
    private LinkedList<MaskEntry> historyMasks;
    private MakeupShowListener callback;

    public void show(MakeupShowListener callback) {
        this.callback = callback;

        // The AlertDialog, not this Dialog itself, is what appears. show() runs before sizing so
        // the window exists when its attributes and content are replaced.
        dialog = new AlertDialog.Builder(context).create();

        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();

        // 设置窗口宽度为充满全屏
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        // Height is screen width plus 150 dp: if getScreenWidth gives 1080 and dip2px gives 450
        // for 150, the window is 1080 by 1530.
        layoutParams.height = ScreenUtil.getScreenWidth(context) + ScreenUtil.dip2px(context, 150);
        window.setAttributes(layoutParams);

        window.setContentView(R.layout.makeup_show_dialog);
        previewImage = (ImageView) window.findViewById(R.id.preview_img);
        makeupImage = (ImageView) window.findViewById(R.id.makeup_iv);
        luckColorView = (PieChartView) window.findViewById(R.id.lucky_color_img);
        luckColorText = (TextView) window.findViewById(R.id.lucky_color_tv);
        constellationText = (TextView) window.findViewById(R.id.xingzuo_tv);
        nameText = (TextView) window.findViewById(R.id.makeup_name_tv);

        bindEntry();

        dialog.show();

    }

    private void bindEntry() {
        // With no entry, mask or masks list, the views keep their layout defaults and no download
        // starts, so no blending happens.
        if (entry == null || entry.mask == null || entry.masks == null)
            return;
        luckColorView.init(context, 40, 40);

        int[] colorList = new int[1];
        colorList[0] = entry.luckColorValueHex;
        luckColorView.setColors(colorList);
        luckColorText.setText(entry.luckColor);

        // Kept in fields because renderHistoryBitmap needs them later, after the download has
        // finished.
        myTriangulation=entry.mask.myTriangulation;
        modelTriangulation=entry.mask.modelTriangulation;
        method=entry.mask.method;


        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewImage.getLayoutParams();
        // Makes the preview square and 30 dp narrower than the screen.
        params.height = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30);
        params.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 30);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        previewImage.setLayoutParams(params);

        // Only the first portrait is loaded; its completion listener is what triggers the mask
        // blending.
        imageLoader.displayImage(entry.portrait.get(0), previewImage, displayOptions, new MakeupImageLoadingListener(this));
        if (entry.methodIcon != null && !TextUtils.isEmpty(entry.methodIcon.image)) {
            imageLoader.displayImage(entry.methodIcon.image, makeupImage);
        }
        nameText.setText(entry.methodName);
        constellationText.setText(entry.constellationName);
    }

    /**
     * Runs on the handler's thread after the portrait has loaded. With a null or empty mask list
     * it shows a retry toast and leaves the preview unchanged.
     */
    final void renderHistoryBitmap() {
        ToastUtils.logDebug("TAG", "historyMap.size()=" + (historyMasks == null ? 0 : historyMasks.size()));
        if (historyMasks == null || historyMasks.size() <= 0) {
            ToastUtils.showTextToast(context, "请重试");
            return;
        }
        if (historyMasks != null && historyMasks.size() > 0) {
            // Blends the saved masks onto the downloaded portrait using the two triangulations and
            // method from bindEntry, and replaces the preview with the result.
            resultBitmap = MaskBlender.getInstance().applyMasks(context, modelTriangulation, myTriangulation, loadedBitmap, historyMasks, method, true);
            previewImage.setImageBitmap(resultBitmap);
        }
    }

    /**
     * Written by MakeupImageLoadingListener before it posts message 1.
     */
    Bitmap loadedBitmap;

    /**
     * Created with the no-argument constructor in a field initialiser, so it is bound to the
     * looper of the thread that constructs the dialog.
     */
    Handler handler = new MakeupShowHandler(this);

    public interface MakeupShowListener {
        void onConfirm();
    }
}
