/*
 * Exercises CommModule's device-facing bridge methods under Robolectric against a real Activity
 * hosted by RnHost: network and device ids, permission and notification checks, settings screens,
 * window theming, manifest metadata, drawable tinting, cache sizing and clearing, and launching a
 * mini program. Callback results land in the shared out list in call order, so each test indexes
 * or compares that list. setUp builds a fresh activity and host before each test, and tearDown
 * closes the host.
 */
package com.app.ffcs.pkg.communication;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.Signature;
import android.graphics.*;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.facebook.react.bridge.Callback;
import com.welravia.mediaConvergence.RnHost;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static android.Manifest.permission.*;
import static android.view.View.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommModuleDeviceTest {
    private static final String PKG = "com.welravia.mediaConvergence";
    private static final String STAR = "abc_ic_star_black_48dp";
    private Activity activity;
    private RnHost rn;
    private CommModule m;
    private final List<Object> out = new ArrayList<>();
    private final Callback cb = args -> out.add(args[0]);

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        rn = new RnHost(activity);
        m = rn.module;
    }

    @After
    public void tearDown() {
        rn.close();
    }

    @Test
    public void ipAddressAndAndroidId() throws Exception {
        m.getIpAddress(cb);
        InetAddress ip = InetAddress.getByName((String) out.get(0));
        // The reported address must be a non-loopback IPv4 address that belongs to one of the
        // machine's network interfaces.
        assertTrue(ip instanceof Inet4Address && !ip.isLoopbackAddress());
        assertNotNull(NetworkInterface.getByInetAddress(ip));
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        m.getAndroidId(cb);
        assertEquals("a1b2", out.get(1));
    }

    @Test
    public void permissionsAndNotifications() {
        // Each run appends three answers in the order camera, location, write.
        Runnable ask = () -> { m.isCAMERAEnable(cb); m.isLocServiceEnable(cb); m.isWriteEnable(cb); };
        ask.run();
        for (String p : new String[]{CAMERA, ACCESS_FINE_LOCATION, WRITE_EXTERNAL_STORAGE}) {
            shadowOf(activity.getApplication()).grantPermissions(p);
            ask.run();
        }
        NotificationManager nm = activity.getSystemService(NotificationManager.class);
        shadowOf(nm).setNotificationsEnabled(false);
        m.isNotification(cb);
        shadowOf(nm).setNotificationsEnabled(true);
        m.isNotification(cb);
        // Traced in groups of three: nothing granted gives false,false,false; after CAMERA
        // true,false,false; after location true,true,false; after write true,true,true. Grants
        // accumulate. The last two entries are notifications disabled (false) and then enabled
        // (true).
        assertEquals(asList(false, false, false, true, false, false, true, true, false, true, true, true, false, true),
                out);
    }

    @Test
    public void settingsScreens() {
        m.toSelfSetting();
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        // The details screen targets this app's own package through a package: URI.
        assertEquals("package:" + PKG, i.getDataString());
        m.openNotificationSetting();
        i = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, i.getAction());
        assertEquals(PKG, i.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void themesAndStatusBar() {
        View decor = activity.getWindow().getDecorView();
        m.themGray();
        // themGray is expected to put the decor view on a hardware layer whose paint carries a
        // zero-saturation colour matrix; the matrix is read back through the private mLayerPaint
        // field and compared entry by entry with no tolerance.
        assertEquals(LAYER_TYPE_HARDWARE, decor.getLayerType());
        ColorMatrix actual = new ColorMatrix();
        ((ColorMatrixColorFilter) ReflectionHelpers.<Paint>getField(decor, "mLayerPaint").getColorFilter())
                .getColorMatrix(actual);
        ColorMatrix gray = new ColorMatrix();
        gray.setSaturation(0f);
        assertArrayEquals(gray.getArray(), actual.getArray(), 0f);
        m.themSof();
        assertEquals(LAYER_TYPE_NONE, decor.getLayerType());
        m.statusBarTiTledark();
        // Dark status-bar text means LIGHT_STATUS_BAR set alongside layout-fullscreen; the light
        // variant replaces it with LAYOUT_STABLE.
        assertEquals(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                decor.getSystemUiVisibility());
        m.statusBarTiTleLight();
        assertEquals(SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
                decor.getSystemUiVisibility());
    }

    @Test
    public void metaAndShareConstants() {
        m.getMeta("CHANNEL", cb);
        assertEquals("official", out.get(0));
        Map<String, Object> c = m.getConstants();
        // With no share ids in the manifest metadata, all three share constants are the string
        // "false". After WX_ID and WX_KEY are added, only WxShare becomes "true". getConstants is
        // called again, so the map reflects the metadata at call time.
        assertEquals(asList("false", "false", "false"), asList(c.get("QQShare"), c.get("WxShare"), c.get("WbShare")));
        Bundle meta = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(PKG).applicationInfo.metaData;
        meta.putString("WX_ID", "wx1");
        meta.putString("WX_KEY", "k1");
        c = m.getConstants();
        assertEquals(asList("false", "true", "false"), asList(c.get("QQShare"), c.get("WxShare"), c.get("WbShare")));
    }

    /**
     * Native graphics mode makes bitmap pixels really drawn and decoded; tintDrawable answers
     * asynchronously, hence the latch.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tintDrawableAndImageUri() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        m.tintDrawable(STAR, "#FF0000", "star", args -> { out.add(args[0]); done.countDown(); });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        byte[] png = Files.readAllBytes(new File((String) out.get(0)).toPath());
        Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        int opaque = 0;
        for (int p : px) {
            if (Color.alpha(p) == 255) {
                opaque++;
                // Every fully opaque pixel of the saved PNG must be pure red; partly transparent
                // edge pixels are not checked.
                assertEquals(Color.RED, p);
            }
        }
        // Requiring at least one opaque pixel keeps an empty or fully transparent image from
        // passing.
        assertTrue(opaque > 0);
        m.imageToUri(STAR, cb);
        assertEquals("android.resource://" + PKG + "/drawable/" + STAR, out.get(1));
    }

    @Test
    public void cacheSizeAndClearing() throws IOException {
        File cache = activity.getCacheDir();
        File web = new File(activity.getDir("webview", 0), "Cache");
        m.getTotalCacheSize(cb);
        write(new File(cache, "a"));
        File ext = activity.getExternalCacheDir();
        write(new File(ext, "b"));
        m.getTotalCacheSize(cb);
        // Empty caches report "0B"; one 1024-byte file in the internal cache plus one in the
        // external cache totals 2048 bytes, formatted as "2.0KB".
        assertEquals(asList("0B", "2.0KB"), out);
        m.clearAllCache();
        // clearAllCache empties both cache directories, clearWebCache removes the webview Cache
        // file, and cleaCache empties the internal cache.
        assertEquals(0, cache.list().length + ext.list().length);
        write(web);
        m.clearWebCache();
        assertFalse(web.exists());
        write(new File(cache, "c"));
        m.cleaCache();
        assertEquals(0, cache.list().length);
    }

    @Test
    public void miniProgramNeedsWeChat() {
        m.MiniProgram("wx1", "gh_1", "p");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Without the target package installed, MiniProgram shows a toast and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ComponentName wx = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        pm.addActivityIfNotPresent(wx);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(wx, launcher);
        // The package gets a launcher activity and a signature so the package manager sees it as
        // installed and launchable; the second call then starts that launcher activity.
        pm.getInternalMutablePackageInfo("com.tencent.mm").signatures = new Signature[]{new Signature("00")};
        m.MiniProgram("wx1", "gh_1", "p");
        assertEquals(wx, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    private static void write(File f) throws IOException {
        // Each file written is 1024 zero bytes, which the size checks rely on.
        Files.write(f.toPath(), new byte[1024]);
    }
}
