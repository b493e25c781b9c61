/*
 * Launches MainActivity through Ads.start and checks the launcher's whole effect: the
 * SplashActivity intent it fires, and the ad objects and containers the managers leave behind.
 */
package com.seldevex.fkaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.seldevex.ads.toponad.Ads;
import com.seldevex.ads.toponad.FInterstitialAdManager;
import com.seldevex.ads.toponad.InterstitialAdManager;
import com.seldevex.ads.toponad.RewardVideoManager;
import com.seldevex.ads.toponad.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startCreatesTheManagersAndOpensTheSplash() throws Exception {
        MainActivity activity = Ads.start();
        // getNextStartedActivity takes the intent off the shadow's queue. If onCreate started
        // nothing, the intent is null and the print below throws before any assertion runs.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Started " + activity.getClass().getName() + ", which opened " + next.getComponent().getClassName());

        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // These call getInstance after start has reset the singletons, so they see the managers
        // that onCreate just built.
        assertNotNull(InterstitialAdManager.getInstance().interstitialAd);
        assertNotNull(FInterstitialAdManager.getInstance().interstitialAd);
        assertNotNull(RewardVideoManager.getInstance().adManager);
        // The native ad and the banner each add their container to the content view.
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
