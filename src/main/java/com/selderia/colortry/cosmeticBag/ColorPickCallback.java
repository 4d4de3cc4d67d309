package com.selderia.colortry.cosmeticBag;

import com.selderia.colortry.view.PieChartView;

/**
 * 选中颜色时产生图表的回调
 */
public interface ColorPickCallback {
    /**
     * 选中颜色
     *
     * @param position   颜色所在位置
     * @param chartView  生成的图表
     * @param colorArray 颜色数组
     */
    void onColorPicked(int position, PieChartView chartView, int[] colorArray);

}
