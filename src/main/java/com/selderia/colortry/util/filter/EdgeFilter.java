package com.selderia.colortry.util.filter;

import jp.co.cyberagent.android.gpuimage.GPUImageColorBurnBlendFilter;

/**
 * 图片蒙版：color burn 混合（与 GPUImage 的 ColorBurnBlendFilter 相同）
 */
public class EdgeFilter extends GPUImageColorBurnBlendFilter {
}
