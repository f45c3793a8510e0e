/*
 * Checks the badge-count broadcasts produced by CommModule's setCount and setCountZero together
 * with GeTuiIntentService's push handling, collecting the badge_count extra of every broadcast in
 * order.
 */
package com.app.ffcs.pkg.communication;

import android.app.Activity;
import android.content.Intent;

import com.igexin.sdk.message.GTTransmitMessage;
import com.welravia.gtpush.GeTuiIntentService;
import com.welravia.mediaConvergence.RnHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommModuleBadgeTest {
    @Test
    public void setCountCountsUpAndZeroClearsPushCountToo() {
        try (RnHost rn = new RnHost(Robolectric.buildActivity(Activity.class).setup().get())) {
            rn.module.setCount();
            rn.module.setCount();
            rn.module.setCountZero();
            GeTuiIntentService.count = 0;
            GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
            // A payload with silentNotice 0 is one the test expects to produce a badge broadcast.
            GTTransmitMessage shown = new GTTransmitMessage("a", "t", "m", "{\"silentNotice\":0}".getBytes(), "p", "c");
            service.onReceiveMessageData(service, shown);
            rn.module.setCountZero();
            service.onReceiveMessageData(service, shown);
            List<Integer> counts = new ArrayList<>();
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                counts.add(i.getIntExtra("badge_count", -1));
            }
            // Traced: setCount twice gives 1 and 2, setCountZero gives 0, the shown push gives 1,
            // setCountZero gives 0 again, and the second push gives 1 rather than 2, so
            // setCountZero also resets the push service's count.
            assertEquals(Arrays.asList(1, 2, 0, 1, 0, 1), counts);
        }
    }
}
