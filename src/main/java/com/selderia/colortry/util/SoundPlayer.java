/*
 * Plays one audio path at a time through a lazily created singleton whose paused flag persists
 * across tracks. play releases the previous MediaPlayer and prepares a new one asynchronously.
 * PlayerPreparedListener then sets prepared and calls resumeIfCurrent, which starts playback only
 * if that path is still current and not paused. prepared gates the pause and start calls in
 * setPaused.
 */
package com.selderia.colortry.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class SoundPlayer {

    private boolean paused;

    private static SoundPlayer instance;

    private String currentPath;

    private MediaPlayer player;

    private SoundPlayer() {
    }

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public boolean isPaused() {

        return paused;
    }

    public void play(String path) {
        // Stored even when paused or null, so a later setPaused(false) can start it.
        currentPath = path;
        ToastUtils.logVerbose("================================= IS_PAUSING = " + isPaused());
        if (!isPaused() && path != null) {
            try {
                release();
                player = new MediaPlayer();
                player.setDataSource(path);
                prepared = false;
                player.prepareAsync();
                player.setOnPreparedListener(new PlayerPreparedListener(this, path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    boolean prepared;

    final void resumeIfCurrent(String path) {
        try {
            // Ignores a finished preparation whose path play has since replaced or stop has
            // cleared. Exceptions are swallowed.
            if (currentPath != null
                    && currentPath.equals(path)
                    && !isPaused()) {
                player.start();
            }
        } catch (Exception ex) {
        }
    }

    public void setPaused(boolean val) {
        this.paused = val;
        try {
            if (val) {
                if (player != null && prepared) {
                    player.pause();
                }
            } else {

                if (player != null && prepared) {
                    player.start();
                } else {
                    // Without a prepared player, resuming restarts from scratch through play with
                    // the stored path.
                    play(currentPath);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void stopIfCurrent(String path) {
        if (currentPath != null && currentPath.equals(path)) {
            stop();
        }
    }

    public void stop() {
        // Clearing the path first means a preparation that finishes afterwards starts nothing.
        currentPath = null;
        release();
    }

    private void release() {
        try {
            prepared = false;
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
        } catch (Exception ex) {
        }
    }

    public void vibrate(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }
}
