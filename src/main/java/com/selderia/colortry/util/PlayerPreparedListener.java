/*
 * Once asynchronous preparation finishes, marks the owning SoundPlayer as prepared and asks it to
 * start playback for the path that was prepared.
 */
package com.selderia.colortry.util;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final String path;
    final SoundPlayer owner;

    PlayerPreparedListener(SoundPlayer owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        owner.prepared = true;
        owner.resumeIfCurrent(path);
    }
}
