/*
 * Pairs a name with a boolean flag; the constructor takes the name first.
 */
package com.selderia.colortry.event;

public class FlagNameHolder {

    public boolean flag;
    public String name;

    public FlagNameHolder(String name, boolean flag) {
        this.flag = flag;
        this.name = name;
    }
}
