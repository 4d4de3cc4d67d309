/*
 * Carries only an integer integralNum, which defaults to 0 when unset.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;

public class MakeLastPageEntry implements Serializable {
    public int integralNum;
}
