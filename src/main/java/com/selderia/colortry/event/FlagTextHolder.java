/*
 * Pairs a boolean flag with a text string in public fields.
 */
package com.selderia.colortry.event;

public class FlagTextHolder {
    public boolean flag;
    public String text;

    public FlagTextHolder(boolean flag, String text) {
        this.flag = flag;
        this.text = text;
    }
}
