/*
 * Event with tag 3 that carries a MediaPlayer; RecordDetailsActivity links its waveform view to
 * that player when it receives one.
 */
package com.cytedex.rhythm.event;

import android.media.MediaPlayer;

public class MediaEvent extends IBus.AbsEvent{
    MediaPlayer mediaPlayer;
    public MediaEvent(MediaPlayer mediaPlayer) {
        this.mediaPlayer=mediaPlayer;
    }
    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public int getTag() {
        return 3;
    }
}
