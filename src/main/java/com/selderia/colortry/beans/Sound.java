package com.selderia.colortry.beans;

import java.io.Serializable;

/**
 * POJO of the sounds, define sound file path and plays delay and duration.
 */
public class Sound implements Serializable {
    public String src;
    public long delay;
    public long duration;

    /**
     * Both times are longs with no range check; zero or negative values pass unchanged.
     */
    public Sound(String src, long delay, long duration) {
        this.delay = delay;
        this.duration = duration;
        this.src = src;
    }

    public Sound() {
    }
}
