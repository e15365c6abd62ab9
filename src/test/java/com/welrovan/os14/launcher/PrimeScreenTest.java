package com.welrovan.os14.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welrovan.os14.launcher.util.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrimeScreenTest {
    /** The launcher's prime entry opens the prime screen; its buy button asks billing, which sells nothing here. */
    @Test
    public void primeEntryOpensPrimeScreenAndBuyLeavesGateClosed() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        FolderTest.idle();
        ABCPrimeFeaturesPrefActivity.startActivity(launcher);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(PrimeActivityShow.class.getName(), started.getComponent().getClassName());

        PrimeActivityShow prime = Robolectric.buildActivity(PrimeActivityShow.class, started).setup().get();
        PrimeActivityShow.getGotoPrime(prime).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(UIUtil.isPrimeUser(prime));
    }
}
