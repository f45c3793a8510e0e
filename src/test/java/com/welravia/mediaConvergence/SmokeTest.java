package com.welravia.mediaConvergence;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void packageGivesModule() {
        try (RnHost rn = new RnHost(Robolectric.buildActivity(Activity.class).setup().get())) {
            final String[] out = new String[1];
            rn.module.rnCallNativeFromCallback("a", args -> out[0] = (String) args[0]);
            assertEquals("处理结果：a", out[0]);
            rn.module.nativeCallRn("x");
            assertEquals("x", rn.deviceEvents.get(0)[1]);
        }
    }
}
