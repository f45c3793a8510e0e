/*
 * Runs the app end to end under Robolectric and prints each result instead of asserting it. It
 * first builds the main activity. Inside one RnHost, whose React context all later calls share, it
 * calls the communication module the way script code would, drains the main looper so posted work
 * lands, and prints what the script side received. Still inside that host it creates the film view
 * through the package's first view manager, feeds it props and commands, and moves the clock
 * ahead. Last it hands a push message to the push intent service and prints each notification that
 * resulted.
 */
package com.welravia.mediaConvergence;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.app.ffcs.pkg.communication.CommModule;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.velvinia.FilmViewManager;
import com.velvinia.player.FilmPlayerView;
import com.welravia.gtpush.GeTuiIntentService;
import com.welravia.mediaConvergence.view.ReactviewActivity;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): the main screen under Robolectric, with React Native's part (a React context on
 * it, the package's module and view manager called as JS calls them) and GeTui's part (a push message
 * handed to the service). It prints what each call gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /**
     * Prefixes every line with a fixed tag so these results can be picked out of the runner's log.
     */
    private static void print(String call, Object answer) {
        System.out.println("[start] " + call + " -> " + answer);
    }

    @Test
    public void start() {
        // the device's part: SoLoader reads the app's native library folder, which Robolectric leaves unset
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = "/system/lib";
        // setup() takes the activity through create, start and resume, so its layout, including
        // the launch view checked later, exists before any call.
        ReactviewActivity activity = Robolectric.buildActivity(ReactviewActivity.class).setup().get();
        print("main screen", activity.getClass().getName());
        // The host is closed when this block ends, while the activity stays in use for the
        // notification lookup afterwards.
        try (RnHost rn = new RnHost(activity)) {
            CommModule m = rn.module;
            print("getName", m.getName());
            print("getConstants", m.getConstants());
            // Each module call answers through a callback that receives an argument array, and
            // only its first element is printed.
            m.stringToHex("hello 你好", a -> print("stringToHex(\"hello 你好\")", a[0]));
            m.SM4Encryp("hello 你好", a -> print("SM4Encryp(\"hello 你好\")", a[0]));
            m.MD5Encryp("abc", a -> print("MD5Encryp(\"abc\")", a[0]));
            m.stringToBase64("abc", a -> print("stringToBase64(\"abc\")", a[0]));
            m.rnCallNativeFromCallback("ping", a -> print("rnCallNativeFromCallback(\"ping\")", a[0]));
            m.getMeta("CHANNEL", a -> print("getMeta(\"CHANNEL\")", a[0]));
            m.getIpAddress(a -> print("getIpAddress", a[0]));
            m.isCAMERAEnable(a -> print("isCAMERAEnable", a[0]));
            m.getTotalCacheSize(a -> print("getTotalCacheSize", a[0]));
            m.sendEvent(JavaOnlyMap.of("routeName", "news"));
            m.hideLuanch();
            // Robolectric keeps the main looper paused, so work the calls above posted to it runs
            // only here; without this the event list and the launch view could still show the
            // earlier state.
            shadowOf(Looper.getMainLooper()).idle();
            print("sendEvent({routeName:\"news\"}), hideLuanch: JS got", eventsToString(rn));
            print("launch view shown", activity.findViewById(R.id.launch_view).isShown());

            // FilmRNView: Robolectric's ShadowMediaPlayer plays a registered 65 s video
            String url = "http://127.0.0.1/film.mp4";
            // Registers the url with a 65000 ms duration and a 100 ms preparation delay, so the
            // shadow player can open and prepare it without a real network or file.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(65000, 100));
            // Takes the package's first view manager and casts it, so the film manager must stay
            // first in that list.
            FilmViewManager manager = (FilmViewManager) MainApplication.getReactPackage().createViewManagers(rn.context).get(0);
            FilmPlayerView view = manager.createView(new ThemedReactContext(rn.context, activity), null);
            manager.updateProperties(view, new ReactStylesDiffMap(JavaOnlyMap.of("url", url)));
            Map<String, Integer> commands = manager.getCommandsMap();
            // Commands are sent by the numeric ids the manager maps from their names, with no
            // arguments, as the script side would dispatch them.
            manager.receiveCommand(view, commands.get("initialize"), null);
            manager.receiveCommand(view, commands.get("play"), null);
            // Moves the looper clock ahead 3 s and runs every task due in that span, letting the
            // 100 ms preparation finish and playback advance before the pause.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            manager.receiveCommand(view, commands.get("pause"), null);
            shadowOf(Looper.getMainLooper()).idle();
            print(manager.getName() + " initialize, play, 3 s, pause: events", rn.viewEventNames());
            print(manager.getName() + " time labels", ((TextView) view.findViewById(com.perrystreetsoftware.R.id.tv_position_time)).getText()
                    + " / " + ((TextView) view.findViewById(com.perrystreetsoftware.R.id.tv_duration_time)).getText());
        }

        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        String payload = "{\"title\":\"Evening news\",\"content\":\"Starts at 19:00\",\"silentNotice\":0}";
        service.onReceiveMessageData(service, new GTTransmitMessage("app", "task", "msg", payload.getBytes(), "pkg", "cid"));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Lists every notification posted through the manager; if the message produced none,
        // nothing is printed.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            print("push " + payload + " shown as notification", n.extras.getString(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getString(Notification.EXTRA_TEXT));
        }
    }

    /**
     * Joins the recorded events as name(payload) separated by spaces, so two entries give "a(x)
     * b(y)". trim drops the last space, and an empty list gives an empty string.
     */
    private static String eventsToString(RnHost rn) {
        StringBuilder sb = new StringBuilder();
        for (Object[] e : rn.deviceEvents) {
            sb.append(e[0]).append('(').append(e[1]).append(") ");
        }
        return sb.toString().trim();
    }
}
