/*
 * Tests the main React screen, the route screen and the CommModule calls that connect them to JS,
 * with RnHost standing in for the bridge and recording the device events CommModule emits as
 * "nativeCallRn" with its data. setUp first fills in the native library folder, then builds the
 * main activity through resume and wraps it in an RnHost whose context is resumed with that
 * activity. Tests that open other screens switch the context's current activity with onHostResume
 * so CommModule acts on the right one. tearDown closes the host and destroys the main activity
 * unless the test already did.
 */
package com.welravia.mediaConvergence.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.app.ffcs.R;
import com.app.ffcs.noticefication.NoticafMessage;
import com.app.ffcs.scan.zbar.ScanActivity;
import com.app.ffcs.utils.SPUtils;
import com.app.ffcs.view.ReactRouteActivity;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManager.ReactInstanceEventListener;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.JavaOnlyMap;
import com.velvinia.FilmViewManager;
import com.welravia.mediaConvergence.MainApplication;
import com.welravia.mediaConvergence.RnHost;
import com.welravia.mediaConvergence.preloadreact.ReactNativePreLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the main screen with the React root view, the route screen, and what CommModule posts. */
@RunWith(RobolectricTestRunner.class)
public class ReactviewActivityTest {
    private ActivityController<ReactviewActivity> controller;
    private ReactviewActivity activity;
    private RnHost rn;

    @Before
    public void setUp() {
        // the device's part: SoLoader reads the app's native library folder, which Robolectric leaves unset
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = "/system/lib";
        // setup() takes the activity through create, start and resume, so it is in front when the
        // host is built.
        controller = Robolectric.buildActivity(ReactviewActivity.class).setup();
        activity = controller.get();
        // The host must come after the activity, since its context is resumed with this activity
        // as the current one.
        rn = new RnHost(activity);
    }

    @After
    public void tearDown() {
        rn.close();
        // Some tests destroy the activity themselves, and destroying it twice is not allowed by
        // the controller.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
    }

    private void idle() {
        // sendEvent and hideLuanch take effect only once this runs the tasks queued on the paused
        // main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void packageGivesModuleAndViewManager() {
        // Creating the native modules is expected to keep the module in the package's mModule
        // field.
        assertSame(rn.module, MainApplication.getReactPackage().mModule);
        assertTrue(MainApplication.getReactPackage().createViewManagers(rn.context).get(0) instanceof FilmViewManager);
    }

    @Test
    public void preloadedRootViewIsShownAndDetached() {
        // The root view is preloaded under the main component name and expected to sit directly in
        // the reactview container, then lose its parent when the activity is destroyed.
        ReactRootView root = ReactNativePreLoader.getReactRootView(MainApplication.MAIN_COMPONENT);
        assertSame(activity.findViewById(R.id.reactview), root.getParent());
        controller.pause().stop().destroy();
        assertNull(root.getParent());
    }

    @Test
    public void openRouteStartsRouteScreenAndFinishActiveEndsIt() {
        // Without a routeName nothing is started.
        rn.module.openRoute(JavaOnlyMap.of("routeParams", "{}"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        rn.module.openRoute(JavaOnlyMap.of("routeName", "news", "routeParams", "{\"id\":1}"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReactRouteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("news", intent.getBundleExtra("Bundle").getString("routeName"));
        assertEquals("{\"id\":1}", intent.getBundleExtra("Bundle").getString("routeParams"));
        // The route screen is built from the captured intent so finishActive can act on it as the
        // latest resumed screen.
        ReactRouteActivity route = Robolectric.buildActivity(ReactRouteActivity.class, intent).setup().get();
        rn.module.finishActive();
        assertTrue(route.isFinishing());
    }

    @Test
    public void eventsReachLaunchViewAndJs() {
        rn.module.sendEvent(JavaOnlyMap.of("routeName", "news"));
        idle();
        assertEquals(CommModuleEvent("news"), lastEvent());
        // The launch view's id comes from the app's own R, not the com.app.ffcs one imported
        // above.
        View launch = activity.findViewById(com.welravia.mediaConvergence.R.id.launch_view);
        assertEquals(View.VISIBLE, launch.getVisibility());
        rn.module.hideLuanch();
        idle();
        assertEquals(View.GONE, launch.getVisibility());
        // Only sendEvent emitted a device event; hiding the launch view sends nothing to JS.
        assertEquals(1, rn.deviceEvents.size());
    }

    @Test
    public void scanResultReachesJsFromMainAndRouteScreens() {
        Activity route = Robolectric.buildActivity(ReactRouteActivity.class).setup().get();
        for (Activity screen : new Activity[]{activity, route}) {
            // Resuming each screen makes it the context's current activity, so the scan starts
            // from it and its result comes back through it.
            rn.context.onHostResume(screen);
            rn.module.openScanView();
            ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
            // The screen's class name is used as the scan result so each round's event can be told
            // apart.
            Intent result = new Intent().putExtra("result", screen.getLocalClassName());
            shadowOf(screen).receiveResult(scan.intent, Activity.RESULT_OK, result);
            assertEquals(CommModuleEvent(screen.getLocalClassName()), lastEvent());
        }
    }

    @Test
    public void foregroundFlagIsSetWhileAnyScreenIsResumed() {
        assertTrue(foreground());
        controller.pause();
        assertFalse(foreground());
        // Resuming the route screen and the scan screen each set the flag again and pausing each
        // clears it.
        ActivityController<ReactRouteActivity> route = Robolectric.buildActivity(ReactRouteActivity.class).setup();
        assertTrue(foreground());
        route.pause();
        assertFalse(foreground());
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class).setup();
        assertTrue(foreground());
        scan.pause();
        assertFalse(foreground());
    }

    @Test
    public void pushMessageOnColdStartReachesJsOnceReactContextIsReady() throws Exception {
        // The first main activity is destroyed before the module is cleared, so only the new one
        // sees the cold start.
        controller.pause().stop().destroy();
        // the app's process was not running: React Native has made no context and no CommModule yet
        MainApplication.getReactPackage().mModule = null;
        NoticafMessage message = new NoticafMessage();
        message.setNotificationExtras("{\"emergency\":1}");
        controller = Robolectric.buildActivity(ReactviewActivity.class, new Intent().putExtra("noticafMessage", message));
        activity = controller.setup().get();
        // With no module yet, the message waits instead of being emitted.
        assertTrue(rn.deviceEvents.isEmpty());
        // React Native's part: the context's packages create their modules, then the manager tells its listeners
        MainApplication.getReactPackage().createNativeModules(rn.context);
        ReactInstanceManager manager = ((ReactApplication) activity.getApplication()).getReactNativeHost()
                .getReactInstanceManager();
        // The listener list is private in ReactInstanceManager, so it is read by reflection.
        Field listeners = ReactInstanceManager.class.getDeclaredField("mReactInstanceEventListeners");
        listeners.setAccessible(true);
        // Iterating over a copy keeps the loop intact even if a listener adds or removes listeners
        // while it is called.
        for (Object listener : ((Collection<?>) listeners.get(manager)).toArray()) {
            ((ReactInstanceEventListener) listener).onReactContextInitialized(rn.context);
        }
        // The event's data is the message's notificationExtras text as it was set.
        assertEquals(CommModuleEvent("{\"emergency\":1}"), lastEvent());
    }

    private boolean foreground() {
        return SPUtils.getisForeground(RuntimeEnvironment.getApplication(), "isForeground");
    }

    private String lastEvent() {
        Object[] e = rn.deviceEvents.get(rn.deviceEvents.size() - 1);
        // Events are compared as "name:data", the form CommModuleEvent builds.
        return e[0] + ":" + e[1];
    }

    private static String CommModuleEvent(String data) {
        return "nativeCallRn:" + data;
    }
}
