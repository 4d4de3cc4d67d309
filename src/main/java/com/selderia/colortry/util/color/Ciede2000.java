/*
 * Measures how different two packed RGB colors look, using the CIEDE2000 color-difference formula.
 * Each pixel is first converted to CIE Lab by the nested Lab class. Lightness, chroma and hue
 * differences are then weighted and combined into one number, which is 0 for identical colors.
 * Only the low 24 bits of each pixel are read, so alpha has no effect.
 */
package com.selderia.colortry.util.color;

public class Ciede2000 {
	
	public static double deltaE(int pixel1, int pixel2) {
		Lab rgb1Lab = Lab.fromRgb(pixel1);
		Lab rgb2Lab = Lab.fromRgb(pixel2);

		// These weight the lightness, chroma and hue terms; at 1.0 each term is divided only by
		// its S factor.
		double kL = 1.0;
		double kC = 1.0;
		double kH = 1.0;

		double deltaL = rgb2Lab.lightness - rgb1Lab.lightness;

		double c1 = Math.sqrt((rgb1Lab.labA * rgb1Lab.labA) + (rgb1Lab.labB * rgb1Lab.labB));
		double c2 = Math.sqrt((rgb2Lab.labA * rgb2Lab.labA) + (rgb2Lab.labB * rgb2Lab.labB));

		double meanLightness = (rgb1Lab.lightness + rgb2Lab.lightness) / 2.0;
		double meanChroma = (c1 + c2) / 2.0;
		// Applies a chroma-dependent stretch of the a axis, and adjB applies the same factor to
		// the second color's a value. At mean chroma 0 the factor is 1.5, and it falls toward 1 as
		// chroma grows well past 25.
		double adjA = rgb1Lab.labA * (1 + (1 - Math.sqrt(Math.pow(meanChroma, 7.0)
				/ (Math.pow(meanChroma, 7.0) + Math.pow(25.0, 7.0)))) * 0.5);

		double adjB = rgb2Lab.labA * (1 + (1 - Math.sqrt(Math.pow(meanChroma, 7.0)
				/ (Math.pow(meanChroma, 7.0) + Math.pow(25.0, 7.0)))) * 0.5);

		double adjC1 = Math.sqrt((adjA * adjA) + (rgb1Lab.labB * rgb1Lab.labB));
		double adjC2 = Math.sqrt((adjB * adjB) + (rgb2Lab.labB * rgb2Lab.labB));
		double meanAdjChroma = (adjC1 + adjC2) / 2.0;

		double deltaC = adjC2 - adjC1;

		// atan2 returns -PI..PI; adding a full turn maps each hue into 0..2*PI so both hues share
		// one range.
		double h1 = Math.atan2(rgb1Lab.labB, adjA);
		if (h1 < 0) {
			h1 = h1 + Math.PI * 2;
		}

		double h2 = Math.atan2(rgb2Lab.labB, adjB);
		if (h2 < 0) {
			h2 = h2 + Math.PI * 2;
		}

		// Example: h1 = 350 and h2 = 10 degrees give -340 degrees here; the branch below adds a
		// full turn to reach +20 degrees.
		double deltaH = h2 - h1;
		if (deltaH > Math.PI) {
			deltaH = deltaH - Math.PI * 2;
		}

		double deltaBigH = 0;
		// If either adjusted chroma is zero, hue is undefined, so the hue difference is forced to
		// 0.
		if(adjC1 * adjC2 == 0) {
			deltaBigH = 0;
		} else if (deltaH < -Math.PI) {
			deltaBigH = deltaH + Math.PI * 2;
		} else {
			deltaBigH = deltaH;
		}
		deltaBigH = 2 * Math.sqrt(adjC1 * adjC2) * Math.sin(deltaBigH / 2);

		double bigH = (h1 + h2) / 2.0;
		// Takes the mean hue across the wrap: for 350 and 10 degrees, the plain mean of 180 is
		// shifted by half a turn to 0.
		if (Math.abs(h1 - h2) > Math.PI) {
			bigH = bigH - Math.PI;
		}
		if (bigH < 0) {
			bigH = bigH + 2 * Math.PI;
		}
		// With a zero chroma, the sum of the two hues replaces their mean.
		if(adjC1 * adjC2 == 0) {
			bigH = h1 + h2;
		}

		double T = 1 - 0.17 * Math.cos(bigH - Math.PI / 6) + 0.24 * Math.cos(2 * bigH) + 0.32 * Math.cos(3 * bigH + Math.PI / 30)
				- 0.2 * Math.cos(4 * bigH - ((63 * Math.PI) / 180));
		double sL = 1 + ((0.015 * ((meanLightness - 50) * (meanLightness - 50))) / Math
				.sqrt((20 + ((meanLightness - 50) * (meanLightness - 50)))));
		double sC = 1 + (0.045 * meanAdjChroma);
		double sH = 1 + (0.015 * meanAdjChroma * T);
		// Builds a bell curve centered where mean hue is 275 degrees, with a peak of 30 degrees
		// expressed in radians.
		double gamma = Math.exp(- 1 * (((bigH * (180 / Math.PI)) - 275) / 25) * (((bigH * (180 / Math.PI)) - 275) / 25)) * (Math.PI * 30 / 180);
		double rC = 2 * Math.sqrt(Math.pow(meanAdjChroma, 7) / (Math.pow(meanAdjChroma, 7) + Math.pow(25, 7)));
		double rT = -1 * Math.sin(2 * gamma) * rC;

		double direct = (deltaL / (kL * sL)) * (deltaL / (kL * sL)) + (deltaC / (kC * sC)) * (deltaC / (kC * sC))
				+ (deltaBigH / (kH * sH)) * (deltaBigH / (kH * sH));
		// For identical pixels every difference is 0, so the result is 0.
		double deltaE = Math.sqrt(direct + rT * (deltaC / (kC * sC)) * (deltaBigH / (kH * sH)));

		return deltaE;
	}
	
	public static class Lab {
		public double lightness;
		public double labA, labB;

		public double[] cacheData;
		public int cacheIndex = -1;
		public double cacheValue = -1;

		public Lab(double l, double a, double b){
			this.lightness = l;
			this.labA = a;
			this.labB = b;
		}

		/**
		 * Converts the low 24 bits of a pixel int to Lab. Example: 0xFFFFFF gives channels of 1.0
		 * and linear values of 1.0, so lightness is 100 and a and b are near 0.
		 */
		public static Lab fromRgb(int pixel) {
			double red = ((pixel & 0xFF0000) >> 16) / 255.0;
			double green = ((pixel & 0x00FF00) >> 8) / 255.0;
			double blue = (pixel & 0x0000FF) / 255.0;

			// Scales values at or below 0.04045 linearly and sends larger ones through the 2.4
			// power.
			double linRed = (red <= 0.04045) ? red / 12.92 : Math.pow((red + 0.055) / 1.055, 2.4);
			double linGreen = (green <= 0.04045) ? green / 12.92 : Math.pow((green + 0.055) / 1.055, 2.4);
			double linBlue = (blue <= 0.04045) ? blue / 12.92 : Math.pow((blue + 0.055) / 1.055, 2.4);

			double x = (0.4124564 * linRed) + (0.3575761 * linGreen) + (0.1804375 * linBlue);
			double y = (0.2126729 * linRed) + (0.7151522 * linGreen) + (0.0721750 * linBlue);
			double z = (0.0193339 * linRed) + (0.1191920 * linGreen) + (0.9503041 * linBlue);

			double xn = 0.950470;
			double yn = 1.000000;
			double zn = 1.088830;

			// Divides by the reference white, so white lands near 1 on each axis.
			double xr = x / xn;
			double yr = y / yn;
			double zr = z / zn;

			final double epsilon = 0.008856;
			final double kappa = 7.787037;
			final double kappaOffset = 0.13793103448275862; // 16.0 / 116.0

			// Takes the cube root above epsilon; at or below it, a straight line is used instead.
			double fx = (xr > epsilon) ? Math.pow(xr, (1.0 / 3.0)) : ((kappa * xr) + kappaOffset);
			double fy = (yr > epsilon) ? Math.pow(yr, (1.0 / 3.0)) : ((kappa * yr) + kappaOffset);
			double fz = (zr > epsilon) ? Math.pow(zr, (1.0 / 3.0)) : ((kappa * zr) + kappaOffset);

			return new Lab((116 * fy) - 16, 500 * (fx - fy), 200 * (fy - fz));
		}

	}
}
