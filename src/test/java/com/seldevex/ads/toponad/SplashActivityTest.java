/*
 * Builds SplashActivity directly, without Ads.start, and checks how it sizes adContainer from the
 * display and passes that height to the splash ad. It then checks that the activity finishes once
 * the clock passes COUNTDOWN_MS, or when the test calls c with an l object.
 */
package com.seldevex.ads.toponad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import e.a.d.b.l;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void loadsShowsAndFinishesWhenTheAdIsDismissed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DisplayMetrics metrics = splash.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams size = splash.adContainer.getLayoutParams();
        assertEquals(metrics.widthPixels, size.width);
        // The cast truncates. On a screen 1920 pixels high the container is (int) 1632.0 = 1632
        // pixels, and the same value goes into localExtra under key_height.
        assertEquals((int) (metrics.heightPixels * 0.85), size.height);
        assertEquals(size.height, splash.splashAd.localExtra.get("key_height"));

        Ads.idle();
        // idle runs what is due without moving the clock, so the activity stays open until the
        // countdown time has passed.
        assertFalse(splash.isFinishing());
        Ads.pass(e.a.h.b.a.COUNTDOWN_MS);
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSizesTheContainerAndFinishesOnFailure() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DisplayMetrics metrics = splash.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams size = splash.adContainer.getLayoutParams();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, splash.getRequestedOrientation());
        // In landscape the width is cut instead: a width of 1920 pixels gives 1728, and the height
        // stays full.
        assertEquals((int) (metrics.widthPixels * 0.9), size.width);
        assertEquals(metrics.heightPixels, size.height);

        splash.c(new l("timeout"));
        assertTrue(splash.isFinishing());
    }
}
