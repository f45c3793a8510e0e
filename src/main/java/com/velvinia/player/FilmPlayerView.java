/*
 * Hosts an IjkPlayer, inflated from a layout, inside a FrameLayout that React Native places on
 * screen, along with a play button and labels for duration and position. The constructors only
 * inflate the layout and look up the child views. initialize() creates the controller, the time
 * formatter, the player factory and the state listener, and both stringForTime and the button
 * handler depend on it having run. The state listener updates the button icon and the time labels,
 * and reports playing, pause, end and full-screen changes to JS through RCTEventEmitter, keyed by
 * this view's id.
 */
package com.velvinia.player;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.util.ProgressManagerImpl;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.obroRex.IjkPlayer;
import com.obroRex.ObroRexController;
import com.perrystreetsoftware.R;

import java.util.Formatter;
import java.util.Locale;

public class FilmPlayerView extends FrameLayout implements LifecycleEventListener {
	IjkPlayer mIjkPlayer;
	ObroRexController mController;
	ImageButton btn_isPlay;
	TextView mDuration, mPosition;
	private StringBuilder mFormatBuilder;
	private Formatter mFormatter;
	private String mUrlString;
	private boolean mIsLive = false;
	private boolean mShouldMute = false;
	/**
	 * Stays false until the first button tap. That tap calls startPlay directly, and later taps go
	 * through togglePlay.
	 */
	private boolean isFirst = false;
	/**
	 * Holds the position read on the last progress update. The paused state resets the icon only
	 * once this value is above zero.
	 */
	private long mCurrentTime = 0;

	private OnVideoViewStateChangeListener mOnVideoViewStateChangeListener = new OnVideoViewStateChangeListener() {
		@Override
		public void onPlayerStateChanged(int playerState) {
			// Other player states are ignored.
			switch (playerState) {
				// Normal and full-screen player states are turned into onScreenNormal and
				// onScreenRotate events.
				case IjkPlayer.PLAYER_NORMAL:
					sendScreenRotate(false);
					break;
				case IjkPlayer.PLAYER_FULL_SCREEN:
					sendScreenRotate(true);
					break;
				default:
					break;
			}
		}

		@Override
		public void onPlayStateChanged(int playState) {

			switch (playState) {
				// Error and idle are handled the same way: the player is paused and released, and
				// onPlayEnd is sent to JS.
				case IjkPlayer.STATE_ERROR:
					btn_isPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_yj_start));
					mIjkPlayer.pause();
					mIjkPlayer.release();
					playEnd();
					break;
				case IjkPlayer.STATE_IDLE:
					btn_isPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_yj_start));
					mIjkPlayer.pause();
					mIjkPlayer.release();
					playEnd();
					break;
				case IjkPlayer.STATE_PLAYING:
					playing();
					// The stored mute flag is reapplied each time playback reaches the playing
					// state.
					mIjkPlayer.setMute(mShouldMute);
					mDuration.setText(stringForTime(mIjkPlayer.getDuration()));
					btn_isPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_yj_stop));
					break;
				case IjkPlayer.STATE_PAUSED:
					pause();
					if (mCurrentTime > 0) {
						btn_isPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_yj_start));
					}
					mIjkPlayer.pause();
					break;
				// continues into the progress update below
				case IjkPlayer.STATE_PLAYBACK_COMPLETED:
					btn_isPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_yj_start));
					mIjkPlayer.pause();
					mIjkPlayer.release();
					playEnd();
				// Progress updates refresh both labels. For example, a position of 75000 ms shows
				// as "01:15".
				case IjkPlayer.STATE_PROGRESS:
					mCurrentTime = mIjkPlayer.getCurrentPosition();
					mDuration.setText(stringForTime(mIjkPlayer.getDuration()));
					mPosition.setText(stringForTime(mIjkPlayer.getCurrentPosition()));
					break;
			}

		}
	};

	public FilmPlayerView(Context context) {
		super(context);
		init(context);
	}

	public FilmPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FilmPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Only inflates player_ijk and finds the player, labels and button; the player is not
	 * configured here.
	 */
	private void init(Context context) {
		inflate(getContext(), R.layout.player_ijk, this);
		mIjkPlayer = findViewById(R.id.player_ijk);

		mDuration = findViewById(R.id.tv_duration_time);
		mPosition = findViewById(R.id.tv_position_time);
		btn_isPlay = findViewById(R.id.btn_isPlay);
	}

	/**
	 * The reference is cleared after release, so repeated calls do nothing.
	 */
	public void release() {
		if (mIjkPlayer != null) {
			mIjkPlayer.release();
			mIjkPlayer = null;
		}
	}


	/**
	 * Each call creates a new controller and formatter, replacing any earlier ones. isLive must be
	 * set before this call to take effect.
	 */
	public void initialize() {

		mController = new ObroRexController(mIjkPlayer.getContext());
		if (mIsLive)
			mController.setLive();

		mFormatBuilder = new StringBuilder();
		mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

		mController.setControllerVisible(true);
		mIjkPlayer.setVideoController(mController);
		mIjkPlayer.setEnableParallelPlay(false);
		mIjkPlayer.setProgressManager(new ProgressManagerImpl());
		mIjkPlayer.addOnVideoViewStateChangeListener(mOnVideoViewStateChangeListener);
		mIjkPlayer.setPlayerFactory(IjkPlayerFactory.create(getContext()));


		// The button uses the first-tap flag to start playback once, and after that it toggles.
		btn_isPlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isFirst) {
					isFirst = true;
					btn_isPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_yj_stop));
					startPlay();
					return;
				}
				// When the player is not in a playback state, the toggle will start it, so the
				// stop icon is shown; otherwise the start icon is shown.
				if (!mIjkPlayer.isInPlaybackState()) {
					btn_isPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_yj_stop));
				} else {
					btn_isPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_yj_start));
				}

				mController.togglePlay();

			}
		});

	}


	/**
	 * Splits the milliseconds into hours, minutes and seconds. For example, 3725000 ms gives 3725
	 * s, which is 1 h, 2 min and 5 s, and shows as "1:02:05". Values under one hour use the mm:ss
	 * form.
	 */
	protected String stringForTime(long timeMs) {
		int totalSeconds = (int) timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		// The Formatter appends to the shared builder, so the builder is cleared before each
		// format call.
		mFormatBuilder.setLength(0);
		return hours > 0 ? mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
				: mFormatter.format("%02d:%02d", minutes, seconds).toString();
	}

	@Override
	public void onHostResume() {
	}

	@Override
	public void onHostPause() {
	}

	@Override
	public void onHostDestroy() {
		mIjkPlayer.release();
	}

	public void setUrl(String url) {
		mUrlString = url;
		// The URL is passed straight to the player; nothing else is done with it.
		mIjkPlayer.setUrl(mUrlString);
	}

	public void setLive(boolean live) {
		mIsLive = live;
	}

	public void setMute(boolean mute) {
		mShouldMute = mute;
		mIjkPlayer.setMute(mute);
	}

	public void startPlay() {
		mIjkPlayer.startPlay();
	}

	public void stopPlay() {
		// Stopping releases the player instead of pausing it.
		mIjkPlayer.release();
	}

	public void pausePlay() {
		mIjkPlayer.pause();
	}

	public void fullScreen() {
		// Any exception thrown by the controller is caught and discarded, and the null check
		// covers a view that has already been released.
		try {
			if (mIjkPlayer != null) {
				mIjkPlayer.getVideoController().setFullscreen();
			}
		} catch (Exception e) {

		}

	}

	public void exitFullScreen() {
		try {
			if (mIjkPlayer != null) {
				mIjkPlayer.getVideoController().exitFullscreen();
			}
		} catch (Exception e) {

		}
	}

	private void playEnd() {
		WritableMap event = Arguments.createMap();
		// The cast relies on the view having been created with the ThemedReactContext that the
		// manager passes in.
		ReactContext reactContext = (ReactContext) getContext();
		reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
				getId(),
				Events.EVENT_PLAYEND.toString(),
				event);
	}

	private void playing() {
		WritableMap event = Arguments.createMap();
		ReactContext reactContext = (ReactContext) getContext();
		reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
				getId(),
				Events.EVENT_PLAYING.toString(),
				event);
	}


	private void pause() {
		WritableMap event = Arguments.createMap();
		ReactContext reactContext = (ReactContext) getContext();
		reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
				getId(),
				Events.EVENT_PAUSE.toString(),
				event);
	}

	/**
	 * The payload carries the rotate flag, and the flag also selects whether onScreenRotate or
	 * onScreenNormal is sent.
	 */
	private void sendScreenRotate(boolean rotate) {
		WritableMap event = Arguments.createMap();
		event.putBoolean("rotate", rotate);
		ReactContext reactContext = (ReactContext) getContext();
		if (rotate) {
			reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
					getId(),
					Events.EVENT_SCREEN_ROTATE.toString(),
					event);
		} else {
			reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
					getId(),
					Events.EVENT_SCREEN_NORMAL.toString(),
					event);
		}
	}

	/**
	 * The declaration order sets each command's numeric id through its ordinal, and toString gives
	 * the name that JS uses.
	 */
	public enum Commands {
		COMMAND_INITIALIZE("initialize"),
		COMMAND_PLAY("play"),
		COMMAND_PAUSE("pause"),
		COMMAND_STOP("stop"),
		COMMAND_MUTE("mute"),
		COMMAND_UNMUTE("unmute"),
		COMMAND_FULLLSCREEN("fullscreen"),
		COMMAND_EXITFULLLSCREEN("exitfullscreen");

		private final String mName;

		Commands(final String name) {
			mName = name;
		}

		@Override
		public String toString() {
			return mName;
		}
	}

	/**
	 * Each toString value is the event name that is exported to JS and sent from this view.
	 */
	public enum Events {
		EVENT_SCREEN_ROTATE("onScreenRotate"),
		EVENT_SCREEN_NORMAL("onScreenNormal"),
		EVENT_PLAYEND("onPlayEnd"),
		EVENT_PLAYING("onPlaying"),
		EVENT_PAUSE("onPause");

		private final String mName;

		Events(final String name) {
			mName = name;
		}

		@Override
		public String toString() {
			return mName;
		}
	}

	/**
	 * Message 1 mutes the player, toggles playback and schedules message 2 after 500 ms. Message 2
	 * toggles playback again and marks the first tap as done.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					try {
						mIjkPlayer.setMute(true);
						mController.togglePlay();
						Message message = Message.obtain();
						message.what = 2;
						mHandler.sendMessageDelayed(message, 500);
					} catch (Exception e) {
					}
					break;
				case 2:
					try {
						mController.togglePlay();
                        isFirst=true;
					} catch (Exception e) {
					}
					break;
			}
		}
	};

}
