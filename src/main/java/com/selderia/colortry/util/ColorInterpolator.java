/*
 * Maps a fraction in 0..1 to a colour along evenly spaced RGB stops, mixing the two stops around
 * it linearly; alpha bits are ignored.
 */
package com.selderia.colortry.util;

import android.graphics.Color;

public class ColorInterpolator {
    public static int interpolateColor(float fraction,int[] rgb){
        float[][] floats = new float[rgb.length][3];
        for(int i=0;i<rgb.length;i++){
            floats[i][0] =(rgb[i] & 0xff0000) >> 16;
            floats[i][1] = (rgb[i] & 0xff00) >> 8;
            floats[i][2] = (rgb[i] & 0xff);
        }
        float[] temp = new float[3];
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < floats.length; i++) {
                // A fraction landing exactly on a stop takes that stop's colour; outside 0..1
                // nothing matches and the result is black.
                if (floats.length == 1 || fraction == (float) i / (float) (floats.length - 1)) {
                    temp = floats[i];
                    break;
                }
                if(fraction > (float) i / (float) (floats.length - 1) && fraction < (float) (i + 1) / (float) (floats.length - 1)){
                    // Two stops with channel values 0 and 200, fraction 0.25: 0 - (0-200)*0.25*1 =
                    // 50.
                    temp[j] = floats[i][j] - (floats[i][j] - floats[i + 1][j]) * (fraction - (float) i / (float) (floats.length - 1)) * (float) (floats.length - 1);
                }
            }
        }
        return Color.rgb((int)(temp[0]),(int)(temp[1]),(int)(temp[2]));
    }
}
