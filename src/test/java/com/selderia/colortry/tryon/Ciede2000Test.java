package com.selderia.colortry.tryon;

import com.selderia.colortry.util.color.Ciede2000;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * CIEDE2000 colour difference of sRGB colours (D65). Expected values from the formula of Sharma, Wu and Dalal (2005),
 * whose published test pairs the same formula reproduces; the pairs cover its branches: lightness only, a grey (no
 * hue), hues either side of 0 degrees, the blue region where the rotation term acts, and a lipstick against skin.
 */
public class Ciede2000Test {

    @Test
    public void knownPairs() {
        // Identical colours give exactly 0. Black against white gives 100 because only lightness
        // differs, running from L* 0 to 100.
        assertEquals(0.0, Ciede2000.deltaE(0xF9CFD0, 0xF9CFD0), 1e-9);
        assertEquals(100.0, Ciede2000.deltaE(0x000000, 0xFFFFFF), 1e-3);
        assertEquals(16.9841, Ciede2000.deltaE(0xF9CFD0, 0xE0A080), 1e-3);
        assertEquals(8.7900, Ciede2000.deltaE(0x808080, 0x8A7A80), 1e-3);
        assertEquals(15.8447, Ciede2000.deltaE(0xE0408C, 0xE04050), 1e-3);
        assertEquals(4.0708, Ciede2000.deltaE(0x1E3CC8, 0x2846B4), 1e-3);
        assertEquals(86.6082, Ciede2000.deltaE(0xFF0000, 0x00FF00), 1e-3);
        // symmetric, and the alpha byte is not part of the colour
        assertEquals(Ciede2000.deltaE(0xE0408C, 0xE04050), Ciede2000.deltaE(0xE04050, 0xE0408C), 1e-9);
        // The alpha bytes FF and 80 differ, yet the result equals the opaque pair's 16.9841, so
        // only the low 24 bits count.
        assertEquals(16.9841, Ciede2000.deltaE(0xFFF9CFD0, 0x80E0A080), 1e-3);
    }
}
