/*
 * Exposes FilmPlayerView to React Native as the native component FilmRNView. createViewInstance
 * builds each view and registers it for host lifecycle callbacks, and onDropViewInstance
 * unregisters and releases it. The props url, shouldMute and isLive are forwarded to view setters.
 * Command names are mapped to Commands ordinals, which receiveCommand turns back into view calls.
 * Event names from FilmPlayerView.Events are exported so that JS handlers of the same name receive
 * them.
 */
package com.velvinia;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.velvinia.player.FilmPlayerView;

import java.util.Map;

public class FilmViewManager extends SimpleViewManager<FilmPlayerView> {
	public static final String REACT_CLASS = "FilmRNView";
	public static final String PROP_URL = "url";
	public static final String PROP_SHOULD_MUTE = "shouldMute";
	public static final String PROP_IS_LIVE = "isLive";

	public FilmViewManager() {
	}

	@Override
	public String getName() {
		return REACT_CLASS;
	}

	@Override
	protected FilmPlayerView createViewInstance(ThemedReactContext reactContext) {
		FilmPlayerView view = new FilmPlayerView(reactContext);
		// Registering the view here lets its onHostDestroy release the player when the host is
		// destroyed.
		reactContext.addLifecycleEventListener(view);
		return view;
	}

	@Override
	public void onDropViewInstance(FilmPlayerView view) {
		super.onDropViewInstance(view);
		((ThemedReactContext) view.getContext()).removeLifecycleEventListener(view);
		view.release();
	}

	@Nullable
	@Override
	public Map getExportedCustomDirectEventTypeConstants() {
		// Each registration name equals the event name, so "onPlayEnd" maps to {registrationName:
		// "onPlayEnd"}.
		MapBuilder.Builder builder = MapBuilder.builder();
		for (FilmPlayerView.Events event : FilmPlayerView.Events.values()) {
			builder.put(event.toString(), MapBuilder.of("registrationName", event.toString()));
		}
		return builder.build();
	}

	@Override
	public Map<String, Integer> getCommandsMap() {
		MapBuilder.Builder<String, Integer> builder = MapBuilder.builder();
		for (FilmPlayerView.Commands command : FilmPlayerView.Commands.values()) {
			// The id of each command is its enum ordinal, so "play" gets 1 and "fullscreen" gets
			// 6.
			builder.put(command.toString(), command.ordinal());
		}
		return builder.build();
	}

	@Override
	public void receiveCommand(FilmPlayerView view, int commandType, @Nullable ReadableArray args) {
		// commandType is used directly as an index into values(). It must therefore be an id from
		// getCommandsMap, because any other value throws ArrayIndexOutOfBoundsException.
		FilmPlayerView.Commands command = FilmPlayerView.Commands.values()[commandType];
		switch (command) {
			case COMMAND_INITIALIZE:
				view.initialize();
				break;
			case COMMAND_PLAY:
				view.startPlay();
				break;
			case COMMAND_PAUSE:
				view.pausePlay();
				break;
			case COMMAND_FULLLSCREEN:
				view.fullScreen();
				break;
			case COMMAND_EXITFULLLSCREEN:
				view.exitFullScreen();
				break;
			case COMMAND_STOP:
				view.stopPlay();
				break;
			case COMMAND_MUTE:
				break;
			case COMMAND_UNMUTE:
				break;
		}
	}

	@ReactProp(name = PROP_URL)
	public void setUrl(final FilmPlayerView videoView, final String url) {
		videoView.setUrl(url);
	}

	@ReactProp(name = PROP_SHOULD_MUTE)
	public void setShouldMute(final FilmPlayerView videoView, final boolean shouldMute) {
		videoView.setMute(shouldMute);
	}

	@ReactProp(name = PROP_IS_LIVE)
	public void setIsLive(final FilmPlayerView videoView, final boolean isLive) {
		// The flag is only stored here; it is read later when the initialize command runs.
		videoView.setLive(isLive);
	}
}
