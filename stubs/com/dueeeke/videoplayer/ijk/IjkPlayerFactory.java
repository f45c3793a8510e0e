// Stands in for DKPlayer's com.dueeeke.videoplayer.ijk.IjkPlayerFactory (DKPlayer is not served):
// the player it makes hands playback on to android.media.MediaPlayer.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;
import android.media.MediaPlayer;

public class IjkPlayerFactory {

    public static IjkPlayerFactory create(Context context) {
        return new IjkPlayerFactory();
    }

    public MediaPlayer createPlayer() {
        return new MediaPlayer();
    }
}
