/*
 * Tests the push service by calling its SDK callbacks directly with stub messages, standing in for
 * the SDK's own delivery, then inspecting shared preferences, posted notifications, broadcasts,
 * started activities and the log. The JSON payload decides the path: a null payload saves nothing,
 * a payload without silentNotice is only saved, silentNotice 0 also posts a notification and a
 * badge broadcast, and emergency 1 while the app is in front opens the main screen instead.
 * Command results are checked by the text the service logs for each code.
 */
package com.welravia.gtpush;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.app.ffcs.noticefication.NoticafMessage;
import com.app.ffcs.utils.SPUtils;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GeTuiIntentServiceTest {
    /**
     * The action that tap intents, badge broadcasts and emergency launches are all expected to
     * carry.
     */
    private static final String MAIN = "com.welravia.mediaConvergence.view.ReactviewActivity";
    private GeTuiIntentService service;
    private Application app;

    @Before
    public void setUp() {
        // count is static, so it is reset here to make each test's badge numbers start from 1.
        GeTuiIntentService.count = 0;
        service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        app = RuntimeEnvironment.getApplication();
    }

    private void push(String payload) {
        // A null payload is passed as null bytes rather than calling getBytes on null.
        service.onReceiveMessageData(service, new GTTransmitMessage("a", "t", "m",
                payload == null ? null : payload.getBytes(), "p", "c"));
    }

    private String saved() {
        // Mode 0 is MODE_PRIVATE; null means nothing was saved under "message".
        return app.getSharedPreferences("notification_message", 0).getString("message", null);
    }

    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void notificationIsSavedShownAndBadged() {
        push("{\"title\":\"T\",\"content\":\"C\",\"silentNotice\":0}");
        assertTrue(saved().contains("\"title\":\"T\""));
        Notification n = posted().get(0);
        assertEquals("T", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("C", n.extras.getString(Notification.EXTRA_TEXT));
        // The shadow gives back the intent the notification's PendingIntent would fire on a tap.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MAIN, tap.getAction());
        assertEquals("T", ((NoticafMessage) tap.getSerializableExtra("noticafMessage")).getTitle());
        Intent badge = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(1, badge.getIntExtra("badge_count", -1));
        assertEquals(MAIN, badge.getStringExtra("badge_count_class_name"));
        // A fresh service instance still continues the badge count to 2, because count is static
        // and shared across instances.
        service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        push("{\"title\":\"T2\",\"silentNotice\":0}");
        assertEquals(2, shadowOf(app).getBroadcastIntents().get(1).getIntExtra("badge_count", -1));
    }

    @Test
    public void nullDoesNothingAndNoSilentNoticeOnlySaves() {
        push(null);
        assertNull(saved());
        // Without silentNotice the message is saved but neither a notification nor a badge
        // broadcast follows.
        push("{\"title\":\"T\",\"content\":\"C\"}");
        assertNotNull(saved());
        assertTrue(posted().isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void emergencyInFrontOpensMainScreen() {
        // The service reads this foreground flag to choose between opening the screen and posting
        // a notification.
        SPUtils.setisForeground(app, "isForeground", true);
        push("{\"title\":\"T\",\"silentNotice\":0,\"emergency\":1}");
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(MAIN, i.getAction());
        assertTrue(i.hasCategory(app.getPackageName()));
        // The flags are compared exactly, so adding or dropping any flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP, i.getFlags());
        assertEquals("T", ((NoticafMessage) i.getSerializableExtra("noticafMessage")).getTitle());
        assertTrue(posted().isEmpty());
    }

    @Test
    public void commandResultsLogTheirText() {
        // The third argument is the action that selects the message kind; the code string picks
        // the logged text, and "123", matching no known code, gives "unknown exception".
        service.onReceiveCommandResult(service, new SetTagCmdMessage("s", "20001", 10009));
        service.onReceiveCommandResult(service, new BindAliasCmdMessage("s", "0", 10010));
        service.onReceiveCommandResult(service, new UnBindAliasCmdMessage("s", "30005", 10011));
        service.onReceiveCommandResult(service, new BindAliasCmdMessage("s", "123", 10010));
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GetuiSdkDemo")) {
            log.append(item.msg).append('\n');
        }
        // Passing the whole log as the message makes a failure show every line that was logged.
        assertTrue(log.toString(), log.indexOf("code = 20001, text = Add tag error: count\n") >= 0);
        assertTrue(log.indexOf("code = 0, text = Bind alias: success\n") >= 0);
        assertTrue(log.indexOf("code = 30005, text = Unbind alias error: CID lost\n") >= 0);
        assertTrue(log.indexOf("code = 123, text = Bind alias error: unknown exception\n") >= 0);
    }
}
