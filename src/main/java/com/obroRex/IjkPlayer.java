/*
 * A FrameLayout holding a SurfaceView that drives one MediaPlayer, created on demand by the
 * factory, and reports play-state and screen-state codes to registered listeners. startPlay
 * creates and prepares the player, onPrepared seeks to the position saved by the progress manager,
 * and release saves the position and discards the player; FilmPlayerManager is told about each
 * start and release. The surface callbacks keep the holder and the player in step.
 * setPlayerFactory, setProgressManager and setVideoController must be called before startPlay,
 * because startPlay, release and setPlayState use these objects directly.
 */
package com.obroRex;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.util.ProgressManagerImpl;
import com.velvinia.player.FilmPlayerManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放控件（布局 player_ijk）：播放状态 -1 出错、0 空闲、1 准备中、3 播放中、4 暂停、5 播放完成，
 * 播放中每秒以状态 101 报告进度；屏幕状态 10 普通、11 全屏。
 */
public class IjkPlayer extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_PROGRESS = 101;
    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private final List<OnVideoViewStateChangeListener> mListeners = new ArrayList<>();
    /**
     * Created without a looper argument, so it posts to the thread that built the view.
     */
    private final Handler mHandler = new Handler();
    private IjkPlayerFactory mPlayerFactory;
    private ProgressManagerImpl mProgressManager;
    private ObroRexController mController;
    private MediaPlayer mPlayer;
    private SurfaceHolder mHolder;
    private String mUrl;
    private boolean mMute;
    private boolean mEnableParallelPlay;
    private boolean mFullScreen;
    private int mPlayState = STATE_IDLE;

    /**
     * Schedules itself again each second only while playing; setPlayState removes it on every
     * change, so at most one chain of ticks is pending.
     */
    private final Runnable mProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayState == STATE_PLAYING) {
                notifyPlayState(STATE_PROGRESS);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public IjkPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The surface is added first, so a controller added later by setVideoController draws over
        // it.
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setPlayerFactory(IjkPlayerFactory factory) {
        mPlayerFactory = factory;
    }

    public void setProgressManager(ProgressManagerImpl progressManager) {
        mProgressManager = progressManager;
    }

    /** 不允许并行播放时，开始播放会先暂停正在播放的其他视频。 */
    public void setEnableParallelPlay(boolean enableParallelPlay) {
        mEnableParallelPlay = enableParallelPlay;
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        mListeners.add(listener);
    }

    public void setVideoController(ObroRexController controller) {
        mController = controller;
        // The link back lets the controller toggle playback and full screen; the controller
        // becomes a child above the surface.
        controller.setMediaPlayer(this);
        addView(controller);
    }

    public ObroRexController getVideoController() {
        return mController;
    }

    public void setMute(boolean mute) {
        mMute = mute;
        if (mPlayer != null) {
            // MediaPlayer volume runs from 0 to 1 per channel. With no player yet, the flag is
            // applied when startPlay creates one.
            mPlayer.setVolume(mute ? 0 : 1, mute ? 0 : 1);
        }
    }

    /** 空闲时从保存的进度开始播放，暂停时继续播放。 */
    public void startPlay() {
        if (!mEnableParallelPlay) {
            FilmPlayerManager.instance().pause();
        }
        FilmPlayerManager.instance().setCurrentPlayer(this);
        // A player is created only when none exists. With an existing player, only PAUSED resumes;
        // in any other state, including ERROR after onError, the call does nothing until release
        // clears the player.
        if (mPlayer == null) {
            mPlayer = mPlayerFactory.createPlayer();
            mPlayer.setOnPreparedListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            // mHolder is still null if the surface has not been created yet; surfaceCreated
            // attaches it later.
            mPlayer.setDisplay(mHolder);
            setMute(mMute);
            try {
                // Only IOException is turned into STATE_ERROR; other exceptions from setDataSource
                // reach the caller.
                mPlayer.setDataSource(mUrl);
            } catch (IOException e) {
                setPlayState(STATE_ERROR);
                return;
            }
            // Preparation runs in the background and ends in onPrepared or onError.
            mPlayer.prepareAsync();
            setPlayState(STATE_PREPARING);
        } else if (mPlayState == STATE_PAUSED) {
            mPlayer.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        // Only PLAYING can be paused; other states are ignored.
        if (mPlayState == STATE_PLAYING) {
            mPlayer.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /** 保存进度（播放完成则从头）并释放播放器，回到空闲状态。 */
    public void release() {
        if (mPlayer == null) {
            return;
        }
        // A finished video saves 0 so that it starts from the beginning next time; otherwise the
        // current position is saved, which is 0 outside playback states, for example while
        // preparing.
        mProgressManager.saveProgress(mUrl, mPlayState == STATE_PLAYBACK_COMPLETED ? 0 : getCurrentPosition());
        mPlayer.release();
        mPlayer = null;
        FilmPlayerManager.instance().removePlayer(this);
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    /**
     * IDLE, PREPARING and ERROR are left out, so duration and position read 0 there and the player
     * is not queried.
     */
    public boolean isInPlaybackState() {
        return mPlayer != null && (mPlayState == STATE_PLAYING || mPlayState == STATE_PAUSED
                || mPlayState == STATE_PLAYBACK_COMPLETED);
    }

    public long getDuration() {
        return isInPlaybackState() ? mPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? mPlayer.getCurrentPosition() : 0;
    }

    boolean isFullScreen() {
        return mFullScreen;
    }

    /** 报告屏幕状态：11 全屏，10 普通。 */
    void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        for (OnVideoViewStateChangeListener l : mListeners) {
            l.onPlayerStateChanged(fullScreen ? PLAYER_FULL_SCREEN : PLAYER_NORMAL);
        }
    }

    private void setPlayState(int playState) {
        mPlayState = playState;
        // Removing the pending tick before scheduling again prevents duplicate tick chains when
        // PLAYING is set twice.
        mHandler.removeCallbacks(mProgress);
        // Live streams get no progress ticks; mController must already be set here.
        if (playState == STATE_PLAYING && !mController.isLive()) {
            mHandler.postDelayed(mProgress, 1000);
        }
        notifyPlayState(playState);
    }

    private void notifyPlayState(int playState) {
        for (OnVideoViewStateChangeListener l : mListeners) {
            l.onPlayStateChanged(playState);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Saved position in milliseconds; 0 or less starts from the beginning, and the cast
        // matches MediaPlayer.seekTo(int).
        long position = mProgressManager.getSavedProgress(mUrl);
        if (position > 0) {
            mp.seekTo((int) position);
        }
        mp.start();
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setPlayState(STATE_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not call onCompletion as
        // well.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Kept so that a player created later can draw on this surface.
        mHolder = holder;
        if (mPlayer != null) {
            mPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display is detached before the surface goes away, so the player does not draw to a
        // destroyed surface.
        mHolder = null;
        if (mPlayer != null) {
            mPlayer.setDisplay(null);
        }
    }
}
