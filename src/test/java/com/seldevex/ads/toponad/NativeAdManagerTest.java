/*
 * NativeAdManager renders a cached ad into the activity, and hide both logs NATIVE_AD_NATIVE and
 * removes the ad. The private fields currentAd and adView are read by name through Ads.field, so
 * renaming them breaks these tests. The served ads are g_2 objects, and the tests call their
 * public listeners directly.
 */
package com.seldevex.ads.toponad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.g_2;
import com.seldevex.fkaxc.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdManagerTest {
    Activity activity;
    NativeAdManager manager;

    @Before
    public void start() throws Exception {
        activity = Ads.start();
        manager = NativeAdManager.getInstance();
    }

    @Test
    public void showsACachedAdAndReportsOnHide() throws Exception {
        // The first showAd finds nothing cached. The load answers on idle, but nothing is rendered
        // until showAd is called again.
        manager.showAd(100);
        Ads.idle();
        assertNull(activity.findViewById(R.id.native_ad_title));

        manager.showAd(100);
        View title = activity.findViewById(R.id.native_ad_title);
        assertNotNull(title);
        // performClick ends in eventListener.d, which g_2.p wires to each click view; the report
        // then has isClick 1.
        title.performClick();
        manager.hide();

        JSONObject report = Ads.last("NATIVE_AD_NATIVE");
        assertEquals(1, report.getInt("adState"));
        assertEquals(1, report.getInt("isClick"));
        assertEquals(((g_2) Ads.field(manager, "currentAd")).info.e(), report.getInt("firmId"));
        assertNull(activity.findViewById(R.id.native_ad_title));
    }

    @Test
    public void closedBlocksShowUntilHideAndDislikeRemovesTheAd() throws Exception {
        ATNativeAdView adView = Ads.field(manager, "adView");
        manager.loadAd(false);
        Ads.idle();
        manager.showAd(0);
        g_2 first = Ads.field(manager, "currentAd");
        first.eventListener.e(adView);

        // Waiting 2000 ms clears the load gate, so the next loadAd sends a request.
        Ads.pass(2000);
        manager.loadAd(false);
        Ads.idle();
        manager.showAd(0);
        // After eventListener.e, a newer ad is loaded and showAd runs again, yet the first ad
        // stays current until hide.
        assertSame(first, Ads.field(manager, "currentAd"));

        manager.hide();
        assertEquals(1, Ads.events("NATIVE_AD_NATIVE").size());
        manager.showAd(0);
        g_2 second = Ads.field(manager, "currentAd");
        assertNotSame(first, second);
        assertNotNull(adView.getParent());

        // The dislike call detaches adView, and the hide after it logs nothing, so the event count
        // stays at 1.
        second.dislikeListener.a(adView, second.info);
        assertNull(adView.getParent());
        manager.hide();
        assertEquals(1, Ads.events("NATIVE_AD_NATIVE").size());
    }
}
