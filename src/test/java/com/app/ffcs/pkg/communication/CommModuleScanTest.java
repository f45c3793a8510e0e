/*
 * Checks that openScanView and openPressionView both start ScanActivity for a result with request
 * code 1, the code ReactviewActivity treats as a scan result.
 */
package com.app.ffcs.pkg.communication;

import android.app.Activity;

import com.app.ffcs.scan.zbar.ScanActivity;
import com.welravia.mediaConvergence.RnHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommModuleScanTest {
    @Test
    public void openScanAndPressionViewStartScannerForResult1() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        try (RnHost rn = new RnHost(activity)) {
            rn.module.openScanView();
            rn.module.openPressionView();
            for (int i = 0; i < 2; i++) {
                // Each call consumes one recorded start, so the loop reads the two starts in the
                // order they were made.
                ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
                assertEquals(ScanActivity.class.getName(), started.intent.getComponent().getClassName());
                assertEquals(1, started.requestCode);
            }
        }
    }
}
