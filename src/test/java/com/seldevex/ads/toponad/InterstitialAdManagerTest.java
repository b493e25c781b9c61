/*
 * A showAd with nothing loaded first loads an ad and then shows it once the load answers on idle.
 * The tests play the ad object's listener calls by hand and read the NATIVE_AD_INTERSTITIAL report
 * from the log. Requests are gated for five seconds on the looper clock.
 */
package com.seldevex.ads.toponad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import e.a.d.b.l;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    InterstitialAdManager manager;
    e.a.e.b.a ad;

    @Before
    public void start() throws Exception {
        Ads.start();
        manager = InterstitialAdManager.getInstance();
        ad = manager.interstitialAd;
    }

    @Test
    public void loadsThenShowsReportsOnCloseAndPreloads() throws Exception {
        manager.showAd();
        Ads.idle();
        e.a.d.b.a shown = ad.showing;
        assertNotNull(shown);

        // The test plays listener.i before listener.e and then expects isClick 1, so the report
        // carries what happened during this one showing.
        ad.listener.i(shown);
        // Calling e only after 5000 ms puts the request made after it outside the five-second
        // gate. So the idle at the end finds d() true and the same ad still in showing.
        Ads.pass(5000);
        ad.listener.e(shown);
        JSONObject report = Ads.last("NATIVE_AD_INTERSTITIAL");
        assertEquals(1, report.getInt("adState"));
        assertEquals(1, report.getInt("isClick"));
        assertEquals(shown.e(), report.getInt("firmId"));
        assertEquals("InterstitialAd", report.getString("adName"));

        Ads.idle();
        assertTrue(ad.d());
        assertEquals(shown, ad.showing);
    }

    @Test
    public void showsWhenReadyReportsVideoErrorAndKeepsTheCooldown() throws Exception {
        manager.loadAd(false);
        Ads.idle();
        manager.showAd();
        assertTrue(manager.cqgViewShowing);
        assertFalse(ad.d());

        ad.listener.d(new l("video error"));
        assertFalse(manager.cqgViewShowing);
        assertEquals(0, Ads.last("NATIVE_AD_INTERSTITIAL").getInt("isClick"));

        // Within five seconds of the last request, showAd sends none.
        manager.showAd();
        Ads.idle();
        assertFalse(ad.d());
        Ads.pass(5000);
        manager.showAd();
        Ads.idle();
        // After the gate, a showAd with nothing ready loads and shows again, which leaves d()
        // false.
        assertNotNull(ad.showing);
        assertFalse(ad.d());
    }

    @Test
    public void aShowOnLoadCountsAsShowingAndDropsTheLastClick() throws Exception {
        manager.showAd();
        Ads.idle();
        ad.listener.i(ad.showing);
        ad.listener.e(ad.showing);
        Ads.pass(5000);

        manager.showAd();
        Ads.idle();
        assertTrue(manager.cqgViewShowing);
        ad.listener.e(ad.showing);
        // isClick is 0 because the click played on the first ad does not carry into the report for
        // the second one.
        assertEquals(0, Ads.last("NATIVE_AD_INTERSTITIAL").getInt("isClick"));
    }
}
