/*
 * Renders makeup layers onto a face photo with GPUImage filters, and each layer takes the previous
 * layer's output as its input. applyMasks walks a list of MaskEntry objects and loads each entry's
 * blank-triangle index lists into fields. It then lets selectIndexes pick one list by the param
 * code, turns the entry's mask into a lookup-filtered bitmap cached on the entry, and blends it
 * with a filter that createFilter picks from maskType and type. applySingleMask,
 * applyMaskWithLighting and applyMaskList are shorter pipelines built on the same createFilter
 * choice, and they share one instance's bitmap and index fields, so each call overwrites what the
 * last one left. The static createBlendFilter maps the same maskType and type codes to the Mdj
 * filter classes and passes color and alpha in.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.MaskEntry;
import com.selderia.colortry.util.filter.BrightnessColorFilter;
import com.selderia.colortry.util.filter.ColorReplaceFilter;
import com.selderia.colortry.util.filter.DarkenBlendFilter;
import com.selderia.colortry.util.filter.EdgeFilter;
import com.selderia.colortry.util.filter.GlowColorFilter;
import com.selderia.colortry.util.filter.HueColorFilter;
import com.selderia.colortry.util.filter.OverlayBlendFilter;
import com.selderia.colortry.util.filter.OverlayColorFilter;
import com.selderia.colortry.util.filter.PointsFilter;
import com.selderia.colortry.util.filter.SaturationColorFilter;
import com.selderia.colortry.util.filter.ShadeColorFilter;
import com.selderia.colortry.util.filter.TriangulationFilter;
import com.selderia.dynamicmakeup.afilter.MdjColorBurnBlendFilter;
import com.selderia.dynamicmakeup.afilter.MdjColorDodgeBlendFilter;
import com.selderia.dynamicmakeup.afilter.MdjDarkenBlendFilter;
import com.selderia.dynamicmakeup.afilter.MdjLightenBlendFilter;
import com.selderia.dynamicmakeup.afilter.MdjMultiplyBlendFilter;
import com.selderia.dynamicmakeup.afilter.MdjNormalBlendFilter;
import com.selderia.dynamicmakeup.afilter.MdjScreenBlendFilter;
import com.selderia.dynamicmakeup.afilter.MdjSoftLightBlendFilter;
import com.selderia.dynamicmakeup.basefilter.MdjAlphaColorFilter;
import com.selderia.dynamicmakeup.cfilter.MdjColorBurnColorBlendFilter;
import com.selderia.dynamicmakeup.cfilter.MdjColorDodgeColorBlendFilter;
import com.selderia.dynamicmakeup.cfilter.MdjDarkenColorBlendFilter;
import com.selderia.dynamicmakeup.cfilter.MdjHardLightColorBlendFilter;
import com.selderia.dynamicmakeup.cfilter.MdjLightenColorBlendFilter;
import com.selderia.dynamicmakeup.cfilter.MdjMultiplyColorBlendFilter;
import com.selderia.dynamicmakeup.cfilter.MdjNormalColorBlendFilter;
import com.selderia.dynamicmakeup.cfilter.MdjScreenColorBlendFilter;
import com.selderia.dynamicmakeup.cfilter.MdjSoftLightColorBlendFilter;
import com.selderia.dynamicmakeup.gfilter.MdjGlossBlenfilter;
import com.selderia.dynamicmakeup.sfilter.GPUImageLightEffectFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHardLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLightenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageOpacityFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageScreenBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSoftLightBlendFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorDodgeBlendFilter;

/**
 * Used as one shared instance from getInstance; the pipeline methods keep their working images and
 * index lists in instance fields rather than locals, so those fields carry over between steps and
 * between calls.
 */
public class MaskBlender {

    // dlib、Face++、美图对应的空白三角索引，以及当前选用的索引
    private List<Integer> dlibIndexes, faceppIndexes, meituIndexes, activeIndexes;

    /**
     * currentBitmap is the input of the next layer, cachedBitmap the lookup-filtered mask in use,
     * and resultBitmap the latest output; applyMasks and applyMaskList move currentBitmap to
     * resultBitmap after each layer.
     */
    private Bitmap currentBitmap, cachedBitmap, resultBitmap;

    private static MaskBlender instance;

    ImageView imageView;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static MaskBlender getInstance() {
        if (null == instance) {
            instance = new MaskBlender();
        }
        return instance;
    }

    /**
     * Same as the seven-argument overload with the final flag set to false.
     */
    public Bitmap applyMasks(Context context, String vsString, String fString, Bitmap originalBitmap, LinkedList<MaskEntry> maskEntries, int param) {
        return applyMasks(context, vsString, fString, originalBitmap, maskEntries, param, false);
    }

    /**
     * Applies the entries in list order and returns the final bitmap. Type 1 blends the
     * lookup-filtered mask directly, type 4 runs a triangulation filter, type 5 blends the mask
     * with colors sampled at given points, and types 0, 2 and 3 blend an opacity-scaled mask
     * tinted with the entry's color. Null entries, entries lacking a needed bitmap, and any other
     * type leave the image as it was. An empty list returns whatever resultBitmap held from the
     * previous call.
     */
    public Bitmap applyMasks(Context context, String vsString, String fString, Bitmap originalBitmap, LinkedList<MaskEntry> maskEntries, int param, boolean b) {

        // 循环判断每一个物体的属性，生成索引
        for (int i = 0; i < maskEntries.size(); i++) {
            // 第一个物体从原图开始，之后的物体取上一个物体的结果
            if (i == 0) {
                // The chain restarts from originalBitmap on the first entry, even when that entry
                // is null or later skipped, so a non-empty run never starts from an earlier call's
                // result.
                currentBitmap = originalBitmap;
                resultBitmap = originalBitmap;
            }

            MaskEntry maskEntry = maskEntries.get(i);

            if (null != maskEntry) {
                // These fields must be loaded before selectIndexes runs, because it reads them and
                // not the entry; each entry replaces all three, null values included.
                dlibIndexes = maskEntry.dlibBlankTriangulationIndexes;
                faceppIndexes = maskEntry.faceppBlankTriangulationIndexes;
                meituIndexes = maskEntry.meituBlankTriangulationIndexes;

                int type = maskEntry.type;
                if (type == 1) {
                    if (null == maskEntry.bitmap) {
                        continue;
                    }

                    // The cache lives on the entry and depends on nothing else, so once built it
                    // is reused on later calls even if param or the image size has changed;
                    // setting cachBitmap to null forces a rebuild.
                    if (maskEntry.cachBitmap != null) {
                        cachedBitmap = maskEntry.cachBitmap;
                    } else {
                        // The list picked by param is copied into a set for the lookup pass; a
                        // missing list becomes an empty set.
                        List<Integer> indexs = selectIndexes(param);
                        HashSet<Integer> indexHashSet = new HashSet<>(indexs);
                        cachedBitmap = BitmapEffectUtil.applyLookupFilter(context, vsString, fString, maskEntry.bitmap, currentBitmap.getWidth(), currentBitmap.getHeight(),
                                indexHashSet);
                        maskEntry.cachBitmap = cachedBitmap;
                    }

                    // Color 0 is passed because for type 1 createFilter builds a plain blend
                    // filter that gets no color. maskType must be 0 to 8, otherwise createFilter
                    // returns null and the setBitmap call below throws NullPointerException.
                    GPUImageTwoInputFilter filter = (GPUImageTwoInputFilter) createFilter(maskEntry.maskType,
                            type, 0);

                    GPUImage imageSource = new GPUImage(context);
                    imageSource.setImage(currentBitmap);

                    // The cached mask is the second input and currentBitmap the first, so the mask
                    // is blended over the running image.
                    filter.setBitmap(cachedBitmap);

                    imageSource.setFilter(filter);
                    // Each layer gets a new GPUImage; the rendered bitmap becomes resultBitmap
                    // and, below, the next currentBitmap.
                    resultBitmap = imageSource.getBitmapWithFilterApplied();

                } else if (type != 0 && type != 2 && type != 3) {
                    if (type == 4) {
                        // 多边形三角化
                        TriangulationFilter filter = (TriangulationFilter) createFilter(maskEntry.maskType, type,
                                0);

                        // Both size pairs come from currentBitmap, and no mask bitmap is used, so
                        // type 4 runs even when maskEntry.bitmap is null.
                        filter.configure(fString, maskEntry.myNewTriangulation,
                                new HashSet<Integer>(selectIndexes(param)),
                                currentBitmap.getWidth(), currentBitmap.getHeight(), currentBitmap.getWidth(), currentBitmap.getHeight(), true);

                        GPUImage imageSource = new GPUImage(context);
                        imageSource.setImage(currentBitmap);

                        imageSource.setFilter(filter);
                        resultBitmap = imageSource.getBitmapWithFilterApplied();
                    } else if (type == 5) {
                        // Type 5 needs a mask bitmap; without one the entry is skipped and the
                        // image is left unchanged.
                        if (null == maskEntry.bitmap) { // 参数中没有传入bitmap
                            continue;
                        }

                        // Sample colors come from originalBitmap, not the running image, so
                        // earlier layers never change them. Points at or beyond the right or
                        // bottom edge are skipped; negative coordinates are not checked, and
                        // Bitmap.getPixel rejects them with IllegalArgumentException.
                        List<Integer> skinColors = new ArrayList<>();
                        // Only pointsParsed is read, yet points must also be non-null; if either
                        // is null the list stays empty and the filter gets no sample colors.
                        if (null != maskEntry.points && null != maskEntry.pointsParsed) {
                            for (DoublePointEntity parsed : maskEntry.pointsParsed) {
                                if (parsed.getRoundX() < originalBitmap.getWidth() && parsed.getRoundY() < originalBitmap.getHeight()) {
                                    skinColors.add(originalBitmap.getPixel(parsed.getRoundX(), parsed.getRoundY()));
                                }
                            }
                        }

                        // For type 5 createFilter ignores maskType and returns a new PointsFilter.
                        PointsFilter filter = (PointsFilter) createFilter(maskEntry.maskType, type, 0);

                        // Unlike the type 1 path, the mask goes in as given with its own width and
                        // height, and the current image size is the second pair; there is no
                        // lookup pass and no cache here.
                        filter.setup(vsString, fString, new HashSet(selectIndexes(param)),
                                maskEntry.bitmap.getWidth(), maskEntry.bitmap.getHeight(), currentBitmap.getWidth(), currentBitmap.getHeight());
                        // White is set as the filter color on every call; the sampled colors are
                        // handed over separately on the next line.
                        filter.setColor(1.0f, 1.0f, 1.0f);
                        filter.setPointColors(skinColors);
                        filter.setBitmap(maskEntry.bitmap);

                        GPUImage imageSource = new GPUImage(context);
                        imageSource.setImage(currentBitmap);

                        imageSource.setFilter(filter);
                        resultBitmap = imageSource.getBitmapWithFilterApplied();
                    }
                } else {
                    // 类型为3时，实时取原图中该坐标的颜色
                    if (type == 3 && originalBitmap != null) {
                        // Type 3 resamples its color from originalBitmap at pointParsed on every
                        // call and writes it back into maskEntry.color, so the tint follows the
                        // photo; a missing or out-of-range point keeps the previous color.
                        if (maskEntry.pointParsed != null && maskEntry.pointParsed.getRoundX() < originalBitmap.getWidth() && maskEntry.pointParsed.getRoundY() < originalBitmap.getHeight()) {
                            maskEntry.color = originalBitmap.getPixel(maskEntry.pointParsed.getRoundX(), maskEntry.pointParsed.getRoundY());
                        }
                    }

                    // The color is refreshed before this check, so a type 3 entry without a bitmap
                    // still gets its color updated even though nothing is drawn.
                    if (null == maskEntry.bitmap) { // 参数中没有传入bitmap
                        continue;
                    }

                    // 有缓存图则直接使用，否则生成新图并缓存
                    if (maskEntry.cachBitmap != null) {
                        cachedBitmap = maskEntry.cachBitmap;
                    } else {
                        // Same caching rule as type 1: built once per entry from the
                        // param-selected index set, then reused.
                        List<Integer> indexs = selectIndexes(param);
                        HashSet<Integer> indexHashSet = new HashSet<>(indexs);
                        cachedBitmap = BitmapEffectUtil.applyLookupFilter(context, vsString, fString, maskEntry.bitmap, currentBitmap.getWidth(), currentBitmap.getHeight(),
                                indexHashSet);
                        maskEntry.cachBitmap = cachedBitmap;
                    }

                    // 生成一张美容的图
                    GPUImage imageColor = new GPUImage(context);
                    imageColor.setImage(cachedBitmap);
                    // The opacity pass scales the mask's alpha by maskEntry.alpha before blending,
                    // so alpha sets the layer strength; for example 0.5 halves every mask pixel's
                    // alpha.
                    GPUImageOpacityFilter filter = new GPUImageOpacityFilter();
                    filter.setOpacity(maskEntry.alpha);
                    imageColor.setFilter(filter);

                    int color = maskEntry.color;

                    // For types 0, 2 and 3 createFilter returns a color filter holding the entry's
                    // RGB scaled to 0–1; the alpha byte of color is dropped.
                    GPUImageTwoInputFilter maskFilter = (GPUImageTwoInputFilter) createFilter(maskEntry.maskType,
                            type, color);

                    GPUImage imageSource = new GPUImage(context);
                    imageSource.setImage(currentBitmap);

                    // The opacity pass renders here, and its output is the second input that is
                    // blended over currentBitmap.
                    maskFilter.setBitmap(imageColor.getBitmapWithFilterApplied());

                    imageSource.setFilter(maskFilter);
                    resultBitmap = imageSource.getBitmapWithFilterApplied();
                }

                // When a render returns null, currentBitmap keeps the prior image for the next
                // layer, and resultBitmap stays null until another layer renders.
                if (resultBitmap != null) {
                    currentBitmap = resultBitmap;
                }
            }
        }
        return resultBitmap;
    }

    //单张叠加效果
    public Bitmap applySingleMask(Context context, Bitmap originalBitmap, MaskEntry maskEntry) {

        // Blends one entry onto originalBitmap using its mask as given, with no lookup pass, no
        // index selection and no cache, unlike applyMasks. Of the shared fields only resultBitmap
        // is written; currentBitmap is left alone.
        resultBitmap = originalBitmap;

        // 生成一张美容的图
        GPUImage imageColor = new GPUImage(context);
        imageColor.setImage(maskEntry.bitmap);
        GPUImageOpacityFilter filter = new GPUImageOpacityFilter();
        filter.setOpacity(maskEntry.alpha);
        imageColor.setFilter(filter);

        int color = maskEntry.color;

        // Type 1 gets a plain blend filter and ignores color; types 0, 2 and 3 get a color filter
        // tinted with color.
        GPUImageTwoInputFilter maskFilter = (GPUImageTwoInputFilter) createFilter(maskEntry.maskType,
                maskEntry.type, color);

        GPUImage imageSource = new GPUImage(context);
        imageSource.setImage(originalBitmap);

        maskFilter.setBitmap(imageColor.getBitmapWithFilterApplied());

        imageSource.setFilter(maskFilter);
        resultBitmap = imageSource.getBitmapWithFilterApplied();

        return resultBitmap;
    }

    /**
     * Blends one entry like applySingleMask but runs the lookup pass on its mask, then optionally
     * adds a highlight layer and a lighting effect. lightingType 3 returns the makeup pass alone;
     * 0, 1 and any other value add the highlight, then a NORMAL, WARM or COLD light effect.
     */
    public Bitmap applyMaskWithLighting(Context context, Bitmap originalBitmap, String vsString, String fString, MaskEntry maskEntry, int shangGuang, int lightingType) {

        // This local shadows the resultBitmap field, so this method leaves that field untouched,
        // though it does overwrite cachedBitmap.
        Bitmap resultBitmap = null;

        // 生成一张美容的图
        cachedBitmap = BitmapEffectUtil.applyLookupFilter(context, vsString, fString, maskEntry.bitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), null);
        // The lookup pass just above runs on every call with a null index set and is not stored on
        // the entry, unlike in applyMasks.
        GPUImage imageColor = new GPUImage(context);
        imageColor.setImage(cachedBitmap);
        GPUImageOpacityFilter filter = new GPUImageOpacityFilter();
        filter.setOpacity(maskEntry.alpha);
        imageColor.setFilter(filter);

        int color = maskEntry.color;

        GPUImageTwoInputFilter maskFilter = (GPUImageTwoInputFilter) createFilter(maskEntry.maskType,
                maskEntry.type, color);

        // 美容
        GPUImage imageSource = new GPUImage(context);
        imageSource.setImage(originalBitmap);

        maskFilter.setBitmap(imageColor.getBitmapWithFilterApplied());

        imageSource.setFilter(maskFilter);

        // Any value except 3 takes the highlight path; for example lightingType 2 and 7 both end
        // in the COLD effect.
        if (lightingType != 3) {
            // 高光
            Bitmap highLightBitmap = BitmapEffectUtil.applyLookupFilter(context, vsString, fString, maskEntry.shangGuangBitmap, originalBitmap.getWidth(), originalBitmap.getHeight(), null);

            // The highlight mask gets its own lookup pass and the same maskEntry.alpha opacity as
            // the makeup mask.
            GPUImage imageColor2 = new GPUImage(context);
            imageColor2.setImage(highLightBitmap);
            GPUImageOpacityFilter filter2 = new GPUImageOpacityFilter();
            filter2.setOpacity(maskEntry.alpha);
            imageColor2.setFilter(filter2);

            int color2 = maskEntry.color;

            // A positive shangGuang keeps the entry's color for the highlight; zero or a negative
            // value uses Color.WHITE, so with shangGuang 0 a red entry gets a white highlight.
            GPUImageTwoInputFilter maskFilter2 = (GPUImageTwoInputFilter) createFilter(maskEntry.maskType,
                    maskEntry.type, shangGuang > 0 ? color2 : Color.WHITE);

            // 输出高光效果
            GPUImage imageSource2 = new GPUImage(context);
            // The makeup pass renders here and becomes the base that the highlight blends over, so
            // the highlight sits on top of the makeup.
            imageSource2.setImage(imageSource.getBitmapWithFilterApplied());

            maskFilter2.setBitmap(imageColor2.getBitmapWithFilterApplied());

            imageSource2.setFilter(maskFilter2);

            // resultBitmap feeds the light effect pass below and is then replaced by its output.
            resultBitmap = imageSource2.getBitmapWithFilterApplied();
            GPUImage imageSource3 = new GPUImage(context);
            imageSource3.setImage(resultBitmap);
            if (lightingType == 0) {
                GPUImageLightEffectFilter lightEffectFilter = new GPUImageLightEffectFilter(GPUImageLightEffectFilter.LightingEffect.NORMAL);
                imageSource3.setFilter(lightEffectFilter);
            } else if (lightingType == 1) {
                GPUImageLightEffectFilter lightEffectFilter = new GPUImageLightEffectFilter(GPUImageLightEffectFilter.LightingEffect.WARM);
                imageSource3.setFilter(lightEffectFilter);
            } else {
                GPUImageLightEffectFilter lightEffectFilter = new GPUImageLightEffectFilter(GPUImageLightEffectFilter.LightingEffect.COLD);
                imageSource3.setFilter(lightEffectFilter);
            }
            resultBitmap = imageSource3.getBitmapWithFilterApplied();

        } else {
            // Without a highlight, the first pass renders only now; until this call it was set up
            // but not run.
            resultBitmap = imageSource.getBitmapWithFilterApplied();
        }


        return resultBitmap;
    }

    public Bitmap applyMaskList(Context context, Bitmap originalBitmap, LinkedList<MaskEntry> maskEntries) {

        // Both fields start at originalBitmap, so a null or empty list returns the input
        // unchanged.
        resultBitmap = originalBitmap;
        currentBitmap = originalBitmap;

        if (null != maskEntries && maskEntries.size() > 0) {
            // 循环判断每一个物体的属性，生成索引
            for (int i = 0; i < maskEntries.size(); i++) {

                MaskEntry maskEntry = maskEntries.get(i);

                // Each mask is blended as given, with no lookup, opacity or index step; color is
                // passed for every type, and type 1 filters are built without it.
                int color = maskEntry.color;

                GPUImageTwoInputFilter maskFilter = (GPUImageTwoInputFilter) createFilter(maskEntry.maskType,
                        maskEntry.type, color);

                GPUImage imageSource = new GPUImage(context);
                imageSource.setImage(currentBitmap);

                maskFilter.setBitmap(maskEntry.bitmap);
                imageSource.setFilter(maskFilter);
                resultBitmap = imageSource.getBitmapWithFilterApplied();

                // Each successful render becomes the next entry's base, so entries stack in list
                // order.
                if (resultBitmap != null) {
                    currentBitmap = resultBitmap;
                }
            }
        }



        return resultBitmap;
    }

    /**
     * Maps param to one of the index lists last loaded from an entry: 1 picks dlibIndexes, 2
     * faceppIndexes and 3 meituIndexes, and any other value falls back to dlibIndexes. The choice
     * is also stored in activeIndexes.
     */
    private List<Integer> selectIndexes(int param) {
        switch (param) {
            case 1:
                activeIndexes = dlibIndexes;
                break;
            case 2:
                activeIndexes = faceppIndexes;
                break;
            case 3:
                activeIndexes = meituIndexes;
                break;
            default:
                activeIndexes = dlibIndexes;
                break;
        }

        // A missing list becomes a new empty list, so callers building a HashSet never receive
        // null; otherwise the field's own list is returned, and callers copy it into a new set.
        return null == activeIndexes ? new ArrayList<Integer>() : activeIndexes;
    }

    /**
     * type 4 and type 5 get TriangulationFilter and PointsFilter whatever maskType is. Otherwise
     * maskType 0 to 8 picks a pair: type 1 gets a plain blend filter, and types 0, 2 and 3 get a
     * color filter holding the given color. Any other type, or a maskType outside 0 to 8, returns
     * null.
     */
    private GPUImageFilter createFilter(int maskType, int type, int color) {
        int r, g, b;
        GPUImageFilter filter = null;

        if (type == 4) {
            filter = new TriangulationFilter();
        } else if (type == 5) {
            filter = new PointsFilter();
        } else {
            // Splits the packed ARGB int into 0–255 channels and drops alpha; masking before
            // shifting keeps this right for negative ints. For example 0xFFCC6633 gives r 204, g
            // 102 and b 51, which the filters receive as 0.8, 0.4 and 0.2.
            r = (color & 0xff0000) >> 16;
            g = (color & 0x00ff00) >> 8;
            b = color & 0x0000ff;

            switch (maskType) {
                case 0:
                    if (type == 1) {
                        filter = new jp.co.cyberagent.android.gpuimage.GPUImageDarkenBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3)

                    {
                        filter = new DarkenBlendFilter();
                        ((DarkenBlendFilter) filter).setColorToReplace(r / 255f, g / 255f, b / 255f);
                    }
                    break;
                case 1:
                    if (type == 1) {
                        filter = new jp.co.cyberagent.android.gpuimage.GPUImageMultiplyBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3)

                    {
                        filter = new ShadeColorFilter();
                        ((ShadeColorFilter) filter).setColorToReplace(r / 255f, g / 255f, b / 255f);
                    }
                    break;
                case 2:
                    if (type == 1) {
                        filter = new EdgeFilter();
                    } else if (type == 0 || type == 2 || type == 3)

                    {
                        filter = new ColorReplaceFilter();
                        ((ColorReplaceFilter) filter).setColorToReplace(r / 255f, g / 255f, b / 255f);
                    }
                    break;
                case 3:
                    if (type == 1) {
                        filter = new GPUImageLightenBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3)

                    {
                        filter = new GlowColorFilter();
                        ((GlowColorFilter) filter).setColorToReplace(r / 255f, g / 255f, b / 255f);
                    }
                    break;
                case 4:
                    if (type == 1) {
                        filter = new GPUImageScreenBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3)

                    {
                        filter = new BrightnessColorFilter();
                        ((BrightnessColorFilter) filter).setColorToReplace(r / 255f, g / 255f, b / 255f);
                    }
                    break;
                case 5:
                    if (type == 1) {
                        filter = new GPUImageColorDodgeBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3)

                    {
                        filter = new OverlayBlendFilter();
                        ((OverlayBlendFilter) filter).setColorToReplace(r / 255f, g / 255f, b / 255f);
                    }
                    break;
                case 6:
                    if (type == 1) {
                        filter = new GPUImageNormalBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3)

                    {
                        filter = new HueColorFilter();
                        ((HueColorFilter) filter).setColorToReplace(r / 255f, g / 255f, b / 255f);
                    }
                    break;
                case 7:
                    if (type == 1) {
                        filter = new GPUImageSoftLightBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3)

                    {
                        filter = new SaturationColorFilter();
                        ((SaturationColorFilter) filter).setColorToReplace(r / 255f, g / 255f, b / 255f);
                    }
                    break;
                case 8:
                    if (type == 1) {
                        filter = new GPUImageHardLightBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3)

                    {
                        filter = new OverlayColorFilter();
                        ((OverlayColorFilter) filter).setColorToReplace(r / 255f, g / 255f, b / 255f);
                    }
                    break;
                default:
                    break;
            }
        }

        return filter;
    }


    /**
     * Static counterpart of createFilter that returns Mdj filters. Type 4 gives a plain
     * MdjAlphaColorFilter and type 5 an MdjGlossBlenfilter, and neither gets color or alpha. For
     * other types, maskType 0 to 8 selects a blend filter for type 1 and a color blend filter for
     * types 0, 2 and 3; only the color variants receive the normalized color, alpha1 and alpha.
     */
    public static MdjAlphaColorFilter createBlendFilter(int maskType, int type, int color, float alpha, int alpha1) {
        int r, g, b;
        MdjAlphaColorFilter filter = null;
        if (type == 4) {
            filter = new MdjAlphaColorFilter();
        } else if (type == 5) {
            filter = new MdjGlossBlenfilter();
        } else {
            // Same channel split as createFilter; for example Color.WHITE yields 255 for each
            // channel, passed on as 1.0 each.
            r = (color & 0xff0000) >> 16;
            g = (color & 0x00ff00) >> 8;
            b = color & 0x0000ff;
            switch (maskType) {
                case 0:
                    if (type == 1) {
                        filter = new MdjDarkenBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3){
                        // setColor takes the normalized RGB plus alpha1 as given, and setAlpha
                        // takes the float alpha separately; every color case below repeats this
                        // pair of calls.
                        filter = new MdjDarkenColorBlendFilter();
                        ((MdjDarkenColorBlendFilter) filter).setColor(r / 255f, g / 255f, b / 255f, alpha1);
                        ((MdjDarkenColorBlendFilter) filter).setAlpha(alpha);
                    }
                    break;
                case 1:
                    if (type == 1) {
                        filter = new MdjMultiplyBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3){
                        filter = new MdjMultiplyColorBlendFilter();
                        ((MdjMultiplyColorBlendFilter) filter).setColor(r / 255f, g / 255f, b / 255f, alpha1);
                        ((MdjMultiplyColorBlendFilter) filter).setAlpha(alpha);
                    }
                    break;
                case 2:
                    if (type == 1) {
                        filter = new MdjColorBurnBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3){
                        filter = new MdjColorBurnColorBlendFilter();
                        ((MdjColorBurnColorBlendFilter) filter).setColor(r / 255f, g / 255f, b / 255f, alpha1);
                        ((MdjColorBurnColorBlendFilter) filter).setAlpha(alpha);
                    }
                    break;
                case 3:
                    if (type == 1) {
                        filter = new MdjLightenBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3){
                        filter = new MdjLightenColorBlendFilter();
                        ((MdjLightenColorBlendFilter) filter).setColor(r / 255f, g / 255f, b / 255f, alpha1);
                        ((MdjLightenColorBlendFilter) filter).setAlpha(alpha);
                    }
                    break;
                case 4:
                    if (type == 1) {
                        filter = new MdjScreenBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3){
                        filter = new MdjScreenColorBlendFilter();
                        ((MdjScreenColorBlendFilter) filter).setColor(r / 255f, g / 255f, b / 255f, alpha1);
                        ((MdjScreenColorBlendFilter) filter).setAlpha(alpha);
                    }
                    break;
                case 5:
                    if (type == 1) {
                        filter = new MdjColorDodgeBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3){
                        filter = new MdjColorDodgeColorBlendFilter();
                        ((MdjColorDodgeColorBlendFilter) filter).setColor(r / 255f, g / 255f, b / 255f, alpha1);
                        ((MdjColorDodgeColorBlendFilter) filter).setAlpha(alpha);
                    }
                    break;
                case 6:
                    if (type == 1) {
                        filter = new MdjNormalBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3){
                        filter = new MdjNormalColorBlendFilter();
                        ((MdjNormalColorBlendFilter) filter).setColor(r / 255f, g / 255f, b / 255f, alpha1);
                        ((MdjNormalColorBlendFilter) filter).setAlpha(alpha);
                    }
                    break;
                case 7:
                    if (type == 1) {
                        filter = new MdjSoftLightBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3){
                        filter = new MdjSoftLightColorBlendFilter();
                        ((MdjSoftLightColorBlendFilter) filter).setColor(r / 255f, g / 255f, b / 255f, alpha1);
                        ((MdjSoftLightColorBlendFilter) filter).setAlpha(alpha);
                    }
                    break;
                case 8:
                    if (type == 1) {
                        filter = new MdjColorBurnBlendFilter();
                    } else if (type == 0 || type == 2 || type == 3){
                        filter = new MdjHardLightColorBlendFilter();
                        ((MdjHardLightColorBlendFilter) filter).setColor(r / 255f, g / 255f, b / 255f, alpha1);
                        ((MdjHardLightColorBlendFilter) filter).setAlpha(alpha);
                    }
                    break;
                default:
                    break;
            }
        }
        // Null for any code pair not matched above, for example maskType 9 with type 1, or type 6
        // with any maskType.
        return filter;
    }
}
