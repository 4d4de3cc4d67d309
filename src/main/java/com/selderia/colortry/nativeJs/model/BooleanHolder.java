/*
 * Wraps one mutable boolean so code sharing the reference can read and change the value.
 */
package com.selderia.colortry.nativeJs.model;

public class BooleanHolder {
    public boolean value;

    public BooleanHolder(boolean b) {
        this.value = b;
    }
}
