/*
 * A FrameLayout overlay bound to one IjkPlayer, which calls setMediaPlayer when the controller is
 * attached. It toggles playback and switches the hosting activity into or out of full screen. The
 * player holds the full-screen state, and the controller keeps the activity's earlier requested
 * orientation so that it can restore it on exit.
 */
package com.obroRex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.app.ffcs.manager.VideoCacheManager;

/**
 * 播放控制层：切换播放/暂停，进入或退出全屏。
 */
public class ObroRexController extends FrameLayout {
    private IjkPlayer mPlayer;
    private boolean mIsLive;
    private int mOrientation;

    public ObroRexController(Context context) {
        super(context);
    }

    void setMediaPlayer(IjkPlayer player) {
        // Must be set before togglePlay, setFullscreen or exitFullscreen is called.
        mPlayer = player;
    }

    /** 直播没有进度，播放器不报告播放进度。 */
    public void setLive() {
        // Nothing in this class clears the flag again.
        mIsLive = true;
    }

    boolean isLive() {
        return mIsLive;
    }

    public void setControllerVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /** 播放中则暂停，否则播放。 */
    public void togglePlay() {
        // A preparing, completed or failed player is not playing, so startPlay is called, and it
        // does nothing while a player already exists.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.startPlay();
        }
    }

    /** 不在全屏时进入全屏：竖屏视频（setVideoCache）竖屏播放，其余横屏。 */
    public void setFullscreen() {
        if (!mPlayer.isFullScreen()) {
            Activity activity = getActivity();
            // Saved before the change so exitFullscreen can restore it; the isFullScreen check
            // stops a second call from overwriting it with the full-screen orientation.
            mOrientation = activity.getRequestedOrientation();
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(VideoCacheManager.getInstance().isVertical()
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Listeners receive PLAYER_FULL_SCREEN through the player.
            mPlayer.setFullScreen(true);
        }
    }

    /** 在全屏时退出全屏，恢复原来的屏幕方向。 */
    public void exitFullscreen() {
        if (mPlayer.isFullScreen()) {
            Activity activity = getActivity();
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(mOrientation);
            mPlayer.setFullScreen(false);
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until an Activity is found, so the view must sit inside an
        // Activity; otherwise the cast to ContextWrapper fails.
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
