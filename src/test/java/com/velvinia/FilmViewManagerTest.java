/*
 * Robolectric tests that drive the film view through its view manager the way React Native would:
 * they set properties, send commands by name, then advance the main looper and check the view's
 * text, play icon, the activity's requested orientation and the view events RnHost records. setUp
 * builds the manager from the app's package, registers a shadow media source for the URL, gives
 * the view id 7 and sends "initialize" only after the url property is set. Most tests start with
 * play(), which also clears the recorded events, so each later events() call sees only what
 * followed the previous one.
 */
package com.velvinia;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.perrystreetsoftware.R;
import com.velvinia.player.FilmPlayerView;
import com.welravia.mediaConvergence.AppReactPackage;
import com.welravia.mediaConvergence.RnHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilmViewManagerTest {
    /**
     * The address is only a key: ShadowMediaPlayer plays it from the media info registered in
     * setUp, not over a network.
     */
    private static final String URL = "http://127.0.0.1/film.mp4";
    private RnHost rn;
    private FilmViewManager manager;
    private FilmPlayerView view;

    @Before
    public void setUp() {
        rn = new RnHost(Robolectric.buildActivity(Activity.class).setup().get());
        // MediaInfo takes a duration of 65000 ms, shown as "01:05", and a preparation delay of 100
        // ms, which is why play() idles 100 ms before expecting onPlaying.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(65000, 100));
        // Index 0 of the package's view managers must be FilmViewManager, or this cast fails.
        manager = (FilmViewManager) new AppReactPackage().createViewManagers(rn.context).get(0);
        view = manager.createView(new ThemedReactContext(rn.context, rn.activity), null);
        // play() checks that the first view event targets this id.
        view.setId(7);
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("url", URL)));
        command("initialize");
    }

    @After
    public void tearDown() {
        rn.close();
    }

    private void command(String name) {
        manager.receiveCommand(view, manager.getCommandsMap().get(name), null);
    }

    private void idle(long ms) {
        // The main looper is paused under Robolectric, so preparation, position updates and the
        // end of playback happen only as this advances its clock and runs the tasks that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(ms, MILLISECONDS);
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private Drawable.ConstantState icon(int id) {
        // Icons are compared by ConstantState, which drawables loaded from one resource share,
        // because getDrawable can return a new object each time.
        return view.getResources().getDrawable(id).getConstantState();
    }

    /** The events since the last call. */
    private List<String> events() {
        List<String> names = rn.viewEventNames();
        // Clearing also empties the list that play() reads at index 0, so play() must check the id
        // before calling events().
        rn.viewEvents.clear();
        return names;
    }

    private void play() {
        command("play");
        idle(100);
        assertEquals(7, rn.viewEvents.get(0)[0]);
        assertEquals(Arrays.asList("onPlaying"), events());
    }

    @Test
    public void playShowsDurationAndPosition() {
        play();
        assertEquals("01:05", text(R.id.tv_duration_time));
        assertEquals("00:00", text(R.id.tv_position_time));
        // Advancing 2000 ms moves the shown position from 00:00 to 00:02.
        idle(2000);
        assertEquals("00:02", text(R.id.tv_position_time));
    }

    @Test
    public void pauseButtonAndEnd() {
        play();
        command("pause");
        assertEquals(Arrays.asList("onPause"), events());
        ImageButton button = view.findViewById(R.id.btn_isPlay);
        // Starting from paused, three clicks toggle play, pause, play, which the next assertion
        // checks.
        button.performClick();
        button.performClick();
        button.performClick();
        assertEquals(Arrays.asList("onPlaying", "onPause", "onPlaying"), events());
        assertEquals(icon(R.drawable.ic_yj_stop), button.getDrawable().getConstantState());
        // 66000 ms is past the 65000 ms duration, so playback reaches its end and the icon goes
        // back to ic_yj_start.
        idle(66000);
        assertEquals("onPlayEnd", events().get(0));
        assertEquals(icon(R.drawable.ic_yj_start), button.getDrawable().getConstantState());
    }

    @Test
    public void fullScreenFollowsVideoCache() {
        rn.module.setVideoCache(JavaOnlyMap.of("ratio", 0.5));
        // Exiting while not in full screen is expected to emit nothing, and the second fullscreen
        // adds no event, so only one onScreenRotate and one onScreenNormal are recorded.
        command("exitfullscreen");
        command("fullscreen");
        command("fullscreen");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, rn.activity.getRequestedOrientation());
        command("exitfullscreen");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, rn.activity.getRequestedOrientation());
        assertEquals(Arrays.asList("onScreenRotate", "onScreenNormal"), events());
        // With a ratio of 1.5 instead of 0.5, fullscreen is expected to request portrait rather
        // than landscape.
        rn.module.setVideoCache(JavaOnlyMap.of("ratio", 1.5));
        command("fullscreen");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, rn.activity.getRequestedOrientation());
    }

    @Test
    public void shouldMuteMutesThePlayingVideo() {
        // A one-element array lets the create listener hand out the shadow of the player made
        // later during play().
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        // shouldMute is set before play() so the player is created already muted; a left volume of
        // 0 is checked.
        manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("shouldMute", true)));
        play();
        assertEquals(0f, player[0].getLeftVolume(), 0f);
    }

    @Test
    public void dropReleasesPlayer() {
        play();
        // After the view is dropped and the host destroyed, idling past the end is expected to
        // record only onPlayEnd.
        manager.onDropViewInstance(view);
        rn.context.onHostDestroy();
        idle(70000);
        assertEquals(Arrays.asList("onPlayEnd"), events());
    }

    @Test
    public void hostDestroyReleasesPlayer() {
        play();
        rn.context.onHostDestroy();
        idle(70000);
        assertEquals(Arrays.asList("onPlayEnd"), events());
    }

    @Test
    public void releaseVideoPlayerPausesPlayingView() {
        play();
        // Releasing through CommModule is expected to pause the playing view, recorded as a single
        // onPause.
        rn.module.releaseVideoPlayer();
        assertEquals(Arrays.asList("onPause"), events());
    }
}
