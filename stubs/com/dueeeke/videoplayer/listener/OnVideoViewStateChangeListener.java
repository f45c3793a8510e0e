// Stands in for DKPlayer's com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener (DKPlayer is not served).
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {

    /** Player states: 10 normal screen, 11 full screen. */
    void onPlayerStateChanged(int playerState);

    /** Play states: -1 error, 0 idle, 1 preparing, 3 playing, 4 paused, 5 playback completed. */
    void onPlayStateChanged(int playState);
}
