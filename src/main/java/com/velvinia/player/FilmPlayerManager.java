/*
 * Holds one lazily created, process-wide reference to the most recently started IjkPlayer so any
 * caller can pause it; pause does nothing while none is held.
 */
package com.velvinia.player;

import com.obroRex.IjkPlayer;

/**
 * 记住最近开始播放的视频，以便暂停正在播放的视频。
 */
public class FilmPlayerManager {
    private static FilmPlayerManager sInstance;
    private IjkPlayer mPlayer;

    public static FilmPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new FilmPlayerManager();
        }
        return sInstance;
    }

    public void setCurrentPlayer(IjkPlayer player) {
        mPlayer = player;
    }

    /** 播放器释放后不再记住它。 */
    public void removePlayer(IjkPlayer player) {
        // Compared by identity, so releasing an older player leaves a newer current one
        // remembered.
        if (mPlayer == player) {
            mPlayer = null;
        }
    }

    /** 暂停正在播放的视频。 */
    public void pause() {
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }
}
