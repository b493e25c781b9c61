/*
 * A lazily created singleton for a second interstitial placement, following the same listener and
 * counter flow as FInterstitialAdManager but with no type, no toasts and a five-second request
 * cooldown. When no ad is ready, showAd falls back to loadAd(true); callback h then sees
 * pendingShow and calls showAd again, and that call resets the counters and sets cqgViewShowing.
 * Callbacks e and d report the counters under NATIVE_AD_INTERSTITIAL. init must run before the
 * other methods.
 */
package com.seldevex.ads.toponad;

import android.app.Activity;
import android.os.Handler;

import com.seldevex.fkaxc.events.EventTracker;
import com.seldevex.fkaxc.config.AdPlacementIds;

import e.a.d.b.l;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdManager {
    private static InterstitialAdManager instance;
    private Activity activity;

    public e.a.e.b.a interstitialAd;
    /**
     * showAd sets this when it shows, and reportState clears it.
     */
    public boolean cqgViewShowing=false;//插屏广告是否正在展示
    private int adState=0;
    private int isClick=0;
    private int firmId=0;
    private double ecpm=0;

    /**
     * Cleared by loadAd and set back after 5000 ms by a posted Runnable.
     */
    private boolean canRequest = true;
    private boolean pendingShow = false;

    private InterstitialAdManager() {
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }

        return instance;
    }

    /**
     * Sends no game-state sync event. It only clears cqgViewShowing and sends the four counters
     * with a fixed adName.
     */
    private void reportState() {
        cqgViewShowing=false;

        Map<String, Object> params = new HashMap<>();
        params.put("adState",adState);
        params.put("isClick",isClick);
        params.put("firmId",firmId);
        params.put("ecpm",ecpm);
        params.put("adName","InterstitialAd");
        EventTracker.getInstance().sendEvent("NATIVE_AD_INTERSTITIAL", params);
    }

    public void init(Activity activity) {
        this.activity = activity;

        interstitialAd = new e.a.e.b.a(activity, AdPlacementIds.interstitialPlacementId);
        interstitialAd.h(new e.a.e.b.c() {
            @Override
            public void f(l adError) {
            }

            @Override
            public void g(e.a.d.b.a aTAdInfo) {
                // Sets adState to 1 and copies ecpm and firmId from the info object.
                adState=1;
                ecpm=aTAdInfo.f();
                firmId=aTAdInfo.e();
            }

            @Override
            public void b(e.a.d.b.a aTAdInfo) {

            }

            @Override
            public void i(e.a.d.b.a aTAdInfo) {
                isClick=1;
            }

            @Override
            public void c(e.a.d.b.a aTAdInfo) {
                adState=1;
            }

            @Override
            public void e(e.a.d.b.a aTAdInfo) {
                // Reloads without auto-show before reporting. If the cooldown skips this load, the
                // next showAd has to request again.
                loadAd(false);
                reportState();
            }

            @Override
            public void d(l adError) {
                reportState();
            }

            @Override
            public void h() {
                // 加载完成后按需展示
                if (pendingShow) {
                    // Shows through showAd, which resets the counters and sets cqgViewShowing.
                    showAd();
                }
            }
        });
    }

    public void loadAd(boolean showWhenLoaded) {
        //请求冷却中则跳过
        if (!canRequest) {
            return;
        }
        // Assigned only when a request is sent. For example, a showAd fallback within five seconds
        // of the last request returns before reaching this line, so auto-show is not armed.
        pendingShow = showWhenLoaded;

        interstitialAd.f();

        canRequest = false;

        //5秒后解除请求限制
        Handler handler = new Handler();
        // The handler uses the calling thread's Looper; after 5000 ms canRequest becomes true
        // again.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager.getInstance().canRequest = true;
            }
        }, 5000);
    }

    public void showAd() {
        // When d() returns true, the counters are zeroed before the show so that reportState
        // describes only this show. pendingShow is cleared so that callback h does not show a
        // second time.
        if (interstitialAd.d()) {
            cqgViewShowing=true;
            adState=0;
            isClick=0;
            firmId=0;
            ecpm=0;

            pendingShow = false;

            interstitialAd.i(activity);
        } else {
            // If the cooldown is active, loadAd returns before setting pendingShow, and this call
            // then shows nothing.
            loadAd(true);
        }
    }
}
