/*
 * Renders a lipstick shade onto a photo. run reads the activity's photo, face data, alpha percent
 * and light index, then calls renderLipColor; on success it stores the result in the activity and
 * signals callbackHandler with message 0. The collage screen also uses the static helpers.
 * detectFaceData turns one detected face into a triangle string, and toMaskSpace rescales that
 * mesh into the mask bitmap's coordinates before MaskBlender blends the color.
 */
package com.selderia.colortry.activity.dinosaur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.selderia.colortry.R;
import com.selderia.colortry.beans.dinosaur.CosmeticsMapEntity;
import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.MaskEntry;
import com.selderia.colortry.beans.makeupMask.TriangleEntity;
import com.selderia.colortry.util.MaskBlender;
import com.selderia.colortry.util.color.FaceMeshBuilder;
import com.selderia.colortry.util.color.PointStringUtils;
import com.selderia.jni.FaceDetector;
import com.selderia.jni.FaceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片试色: 在后台线程中把口红颜色 (唇部遮罩 + 质地高光 + 光源) 画到照片上, 结果交给 callbackHandler 显示
 */
class MaskGenerateThread extends Thread {

    final TryToMakeUpActivity activity;

    final CosmeticsMapEntity entity;

    MaskGenerateThread(TryToMakeUpActivity activity, CosmeticsMapEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void run() {
        try {
            // Without a photo or a shade nothing is rendered, but the finally block still
            // dismisses the loading dialog.
            if (activity.originalBitmap == null || entity == null) {
                return;
            }
            // Same default color as the collage uses when a shade has no colors.
            int rgb = 0xf9cfd0;
            if (entity.colors != null && entity.colors.length > 0) {
                rgb = entity.colors[0];
            }
            // The alpha percent becomes a fraction from 0 to 1; for example, 60 gives 0.6.
            Bitmap result = renderLipColor(activity, activity.originalBitmap, activity.faceDataJson, rgb,
                    activity.alphaPercent / 100f, activity.lightingIndex);
            // A null result leaves the previous resultBitmap in place and sends no message.
            if (result != null) {
                activity.resultBitmap = result;
                activity.callbackHandler.sendEmptyMessage(0);
            }
        } finally {
            // Runs on every exit path, including the early return and exceptions, so the loading
            // dialog does not stay open.
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * 检测照片中的人脸, 返回人脸三角剖分字符串; 没有或多于一张人脸时返回 null
     */
    static String detectFaceData(Bitmap bitmap) {
        // FaceInfo reads the state left by this detection call, so the call must come first.
        FaceDetector.detectFace(bitmap);
        if (FaceInfo.getFaceCount() != 1) {
            return null;
        }
        // Landmarks of the single face at index 0; a null list gives an empty point list rather
        // than null.
        ArrayList<PointF> featurePoints = FaceInfo.getFaceLandMarks(0);
        ArrayList<DoublePointEntity> faces = new ArrayList<>();
        if (featurePoints != null) {
            for (PointF point : featurePoints) {
                faces.add(new DoublePointEntity(point.x, point.y));
            }
        }
        // FaceMeshBuilder builds the triangles from the landmarks and PointStringUtils serializes
        // them, in the format that parseTriangles reads in toMaskSpace.
        return PointStringUtils.trianglesToString(FaceMeshBuilder.buildTriangles(faces));
    }

    /**
     * 与相机试色相同的遮罩: mask2 = 唇色, mask1 = 高光 (高光图缺失, 占位图透明, 不加高光)
     */
    static Bitmap renderLipColor(Context context, Bitmap original, String faceDataJson, int rgb, float alpha,
                                 int lightingIndex) {
        MaskEntry maskEntry = new MaskEntry();
        // Both masks are decoded from resources on every call.
        maskEntry.bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.mask2);
        maskEntry.shangGuangBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.mask1);
        maskEntry.color = 0xff000000 | rgb;
        maskEntry.alpha = alpha;
        maskEntry.maskType = 6; // normal 混合换色: 透明度越高越接近口红颜色
        maskEntry.type = 0;     // 纯色遮罩
        // The mask triangulation maps the mesh into mask pixels, while the unscaled face data is
        // passed alongside it for the photo.
        String maskTriangulation = toMaskSpace(faceDataJson, maskEntry.bitmap.getWidth(), maskEntry.bitmap.getHeight(),
                original.getWidth(), original.getHeight());
        return MaskBlender.getInstance().applyMaskWithLighting(context, original,
                maskTriangulation, faceDataJson, maskEntry, 0, lightingIndex);
    }

    /**
     * 遮罩图与相机试色一样覆盖整个画面: 把照片上的人脸网格按比例换到遮罩图的坐标
     */
    static String toMaskSpace(String faceDataJson, int maskWidth, int maskHeight, int width, int height) {
        // Example: a 720 by 1280 mask over a 1440 by 2560 photo gives sx and sy of 0.5, so a
        // vertex at (800, 1200) becomes (400, 600).
        double sx = (double) maskWidth / width;
        double sy = (double) maskHeight / height;
        List<TriangleEntity> triangles = PointStringUtils.parseTriangles(faceDataJson);
        List<TriangleEntity> scaled = new ArrayList<>();
        // Each vertex is scaled separately on x and y, so the mesh stretches when the mask and the
        // photo have different aspect ratios.
        for (TriangleEntity t : triangles) {
            scaled.add(new TriangleEntity(t.getA().getX() * sx, t.getA().getY() * sy,
                    t.getB().getX() * sx, t.getB().getY() * sy,
                    t.getC().getX() * sx, t.getC().getY() * sy));
        }
        return PointStringUtils.trianglesToString(scaled);
    }
}
