/*
 * Drives FInterstitialAdManager through the ad object in its interstitialAd field. A first showAd
 * gets an ad loaded once idle runs, a second showAd shows it, and a listener call on the shown ad
 * makes the manager log NATIVE_AD_FINTERSTITIAL. Toasts are read through Ads.toast, which waits
 * for them to appear.
 */
package com.seldevex.ads.toponad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import e.a.d.b.l;

@RunWith(RobolectricTestRunner.class)
public class FInterstitialAdManagerTest {
    FInterstitialAdManager manager;
    e.a.e.b.a ad;

    @Before
    public void start() throws Exception {
        Ads.start();
        manager = FInterstitialAdManager.getInstance();
        ad = manager.interstitialAd;
    }

    @Test
    public void showsWithToastsSyncEventsAndReportsOnClose() throws Exception {
        // Nothing is loaded yet, so this call only toasts; the idle below lets the load answer,
        // after which the test expects d() to be true.
        manager.showAd(1);
        assertEquals("\u5e7f\u544a\u6b63\u5728\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e\u518d\u8bd5", Ads.toast(1));
        Ads.idle();
        assertTrue(ad.d());

        manager.showAd(1);
        assertEquals("\u5e7f\u544a3\u79d2\u540e\u53ef\u5173\u95ed,\u70b9\u51fb\u4e0b\u8f7d\u53ef\u52a0\u5feb\u8fdb\u5ea6", Ads.toast(2));
        assertTrue(manager.cqgViewShowing);
        assertEquals(1, Ads.events("SYNC_GAME_STATE_OUT").size());
        assertEquals(1, Ads.events("NATIVE_CLOSE_CQG_VIEW").size());

        ad.listener.e(ad.showing);
        JSONObject report = Ads.last("NATIVE_AD_FINTERSTITIAL");
        // In these tests cqgFiad follows the argument of showAd: it is 1 here and 0 in the next
        // test.
        assertEquals(1, report.getInt("cqgFiad"));
        assertEquals(1, report.getInt("adState"));
        assertEquals(ad.showing.e(), report.getInt("firmId"));
        assertEquals(1, Ads.events("SYNC_GAME_STATE_IN").size());
        assertFalse(manager.cqgViewShowing);
    }

    @Test
    public void otherTypesGetTheShortToastOnlyWhenShownAndTheCooldownHolds() throws Exception {
        manager.showAd(0);
        Ads.idle();
        // With argument 0 and nothing loaded, no toast appears at all, unlike the argument 1 case
        // above.
        assertEquals(0, ShadowToast.shownToastCount());

        manager.showAd(0);
        assertEquals("\u5e7f\u544a3\u79d2\u540e\u53ef\u5173\u95ed", Ads.toast(1));
        ad.listener.d(new l("video error"));
        assertEquals(0, Ads.last("NATIVE_AD_FINTERSTITIAL").getInt("cqgFiad"));

        // Within three seconds of the last request, showAd sends none.
        manager.showAd(0);
        Ads.idle();
        assertFalse(ad.d());
        // Every earlier request ran at the same clock time, since idle never moves the clock. So
        // after exactly 3000 ms the gate already lets the next request through.
        Ads.pass(3000);
        manager.showAd(0);
        Ads.idle();
        assertTrue(ad.d());
    }
}
