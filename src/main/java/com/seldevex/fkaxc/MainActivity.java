/*
 * Runs once at launch: each ad manager is fetched from its shared singleton and handed this
 * activity, the reward video manager gets it through loadAd instead of init, and SplashActivity is
 * then opened on top. MainActivityTest expects the interstitial and reward objects to exist
 * afterwards, and two ad containers to sit in this activity's content view.
 */
package com.seldevex.fkaxc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldevex.ads.toponad.FInterstitialAdManager;
import com.seldevex.ads.toponad.InterstitialAdManager;
import com.seldevex.ads.toponad.NativeAdManager;
import com.seldevex.ads.toponad.NativeBannerAdManager;
import com.seldevex.ads.toponad.RewardVideoManager;
import com.seldevex.ads.toponad.SplashActivity;

/**
 * Launcher: creates the ad managers with this activity, then opens the splash screen.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAdManager.getInstance().init(this);
        FInterstitialAdManager.getInstance().init(this);
        NativeAdManager.getInstance().init(this);
        NativeBannerAdManager.getInstance().init(this);
        RewardVideoManager.getInstance().loadAd(this);
        startActivity(new Intent(this, SplashActivity.class));
    }
}
