package com.app.ffcs.pkg.communication;

import android.app.Activity;
import android.content.Intent;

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
    public void setCountCountsUpAndZeroClears() {
        try (RnHost rn = new RnHost(Robolectric.buildActivity(Activity.class).setup().get())) {
            rn.module.setCount();
            rn.module.setCount();
            rn.module.setCountZero();
            List<Integer> counts = new ArrayList<>();
            for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
                counts.add(i.getIntExtra("badge_count", -1));
            }
            assertEquals(Arrays.asList(1, 2, 0), counts);
        }
    }
}
