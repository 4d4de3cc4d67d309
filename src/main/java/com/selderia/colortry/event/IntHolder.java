/*
 * Wraps a single int in a public, freely mutable field.
 */
package com.selderia.colortry.event;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
