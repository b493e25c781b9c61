/*
 * Before each test, a show with nothing loaded renders the first ad once the load answers on idle.
 * The banner then keeps that ad through further loads and shows until hide, and the next show
 * after hide renders a newer ad into the same views.
 */
package com.seldevex.ads.toponad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.anythink.nativead.api.g_2;
import com.seldevex.fkaxc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeBannerAdManagerTest {
    Activity activity;
    NativeBannerAdManager manager;

    @Before
    public void showTheFirstAd() throws Exception {
        activity = Ads.start();
        manager = NativeBannerAdManager.getInstance();
        manager.show();
        Ads.idle();
    }

    @Test
    public void showLoadsAndRendersStaysUntilHiddenThenShowsTheNextAd() throws Exception {
        View title = activity.findViewById(R.id.native_ad_title);
        assertNotNull(title);
        assertTrue(title.isShown());
        g_2 first = Ads.field(manager, "currentAd");

        // Waiting 2000 ms clears the load gate, so this loadAd sends a request; the ad it brings
        // does not replace the current one.
        Ads.pass(2000);
        manager.loadAd(false);
        Ads.idle();
        manager.show();
        assertSame(first, Ads.field(manager, "currentAd"));

        manager.hide();
        assertFalse(title.isShown());
        manager.show();
        assertNotSame(first, Ads.field(manager, "currentAd"));
        // The title view found before hide is shown again, so the banner reuses its view rather
        // than building a new one.
        assertTrue(title.isShown());
    }

    @Test
    public void aShowRightAfterHideRendersThePendingLoadEvenAfterDislike() throws Exception {
        g_2 first = Ads.field(manager, "currentAd");
        first.dislikeListener.a(Ads.field(manager, "adView"), first.info);

        Ads.pass(2000);
        // With no idle between hide and show, the test expects the new ad to be in place only
        // after the idle lets the load answer.
        manager.hide();
        manager.show();
        Ads.idle();
        assertNotSame(first, Ads.field(manager, "currentAd"));
        View title = activity.findViewById(R.id.native_ad_title);
        assertNotNull(title);
        assertTrue(title.isShown());
    }
}
