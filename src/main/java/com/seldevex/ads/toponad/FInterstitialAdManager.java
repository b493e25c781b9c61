/*
 * A lazily created singleton drives one interstitial placement. init builds the ad object and
 * registers a listener, loadAd sends a request guarded by a three-second cooldown, and showAd
 * either shows a ready ad or starts a load. The listener callbacks fill the adState, isClick,
 * firmId and ecpm counters that showAd resets, and callbacks e and d both end in reportState,
 * which sends those counters with cqgType to EventTracker. init must run before any other method,
 * because loadAd, showAd and showToast all use the fields it sets.
 */
package com.seldevex.ads.toponad;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.seldevex.fkaxc.events.EventTracker;
import com.seldevex.fkaxc.config.AdPlacementIds;

import e.a.d.b.l;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class FInterstitialAdManager {
    /**
     * Created on the first getInstance call and held in this static field from then on.
     */
    private static FInterstitialAdManager instance;
    private Activity activity;

    public e.a.e.b.a interstitialAd;
    /**
     * A show started from callback h through pendingShow calls the ad directly, not through
     * showAd, so it leaves this flag and the counters untouched.
     */
    public boolean cqgViewShowing = false;//插屏广告是否正在展示
    private int adState = 0;
    private int isClick = 0;
    private int firmId = 0;
    private double ecpm = 0;
    /**
     * Holds the type passed to the last showAd that reached the show branch. Callback b uses it to
     * pick its toast text, and reportState sends it as cqgFiad.
     */
    private int cqgType = 0;

    /**
     * loadAd clears this and a posted Runnable sets it back after 3000 ms. While it is false,
     * loadAd returns without sending a request and without changing pendingShow.
     */
    private boolean canRequest = true;
    private boolean pendingShow = false;

    private FInterstitialAdManager() {
    }

    public static FInterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new FInterstitialAdManager();
        }

        return instance;
    }

    /**
     * Clears cqgViewShowing, then sends the five counters under NATIVE_AD_FINTERSTITIAL, followed
     * by SYNC_GAME_STATE_IN with no params. The values are whatever showAd reset plus whatever the
     * callbacks set afterwards.
     */
    private void reportState() {
        cqgViewShowing = false;

        Map<String, Object> params = new HashMap<>();
        params.put("adState", adState);
        params.put("isClick", isClick);
        params.put("firmId", firmId);
        params.put("ecpm", ecpm);
        params.put("cqgFiad", cqgType);
        params.put("adName", "FInterstitialAd");
        EventTracker.getInstance().sendEvent("NATIVE_AD_FINTERSTITIAL", params);
        EventTracker.getInstance().sendEvent("SYNC_GAME_STATE_IN", null);

    }

    public void init(Activity activity) {
        this.activity = activity;

        // The ad object is bound to the activity passed here, and showAd and showToast reuse the
        // same stored activity.
        interstitialAd = new e.a.e.b.a(activity, AdPlacementIds.fInterstitialPlacementId);
        interstitialAd.h(new e.a.e.b.c() {
            @Override
            public void f(l adError) {
            }

            @Override
            public void g(e.a.d.b.a aTAdInfo) {
                // Sets adState to 1 and copies ecpm and firmId from the info object. It then sends
                // SYNC_GAME_STATE_OUT, the counterpart of the IN event sent by reportState.
                adState = 1;
                ecpm = aTAdInfo.f();
                firmId = aTAdInfo.e();
                EventTracker.getInstance().sendEvent("SYNC_GAME_STATE_OUT", null);
            }

            @Override
            public void b(e.a.d.b.a aTAdInfo) {
                // Only type 1 gets the longer text; every other type, including 0, gets the
                // shorter one.
                if (cqgType == 1) {
                    showToast("\u5e7f\u544a3\u79d2\u540e\u53ef\u5173\u95ed,\u70b9\u51fb\u4e0b\u8f7d\u53ef\u52a0\u5feb\u8fdb\u5ea6");
                }else {
                    showToast("\u5e7f\u544a3\u79d2\u540e\u53ef\u5173\u95ed");
                }
            }

            @Override
            public void i(e.a.d.b.a aTAdInfo) {
                isClick = 1;
            }

            @Override
            public void c(e.a.d.b.a aTAdInfo) {
                adState = 1;
            }

            @Override
            public void e(e.a.d.b.a aTAdInfo) {
                // Starts the next load before reporting, so a later showAd can find an ad. If the
                // cooldown is still running, this load is skipped.
                loadAd(false);
                reportState();
            }

            @Override
            public void d(l adError) {
                // This path reports too, so a call right after showAd sends adState 0 unless
                // callback g or c set it to 1 first.
                reportState();
            }

            @Override
            public void h() {
                // 加载完成后按需展示
                if (pendingShow) {
                    // The show is called directly here, so the counters are not reset and
                    // cqgViewShowing is not set.
                    interstitialAd.i(activity);
                }
            }
        });
    }

    public void loadAd(boolean showWhenLoaded) {
        //请求冷却中则跳过
        if (!canRequest) {
            return;
        }
        // Assigned only when a request is actually sent; during the cooldown the earlier value
        // stays.
        pendingShow = showWhenLoaded;

        interstitialAd.f();

        canRequest = false;

        //3秒后解除请求限制
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getInstance returns this same singleton, so this reopens requests on this
                // manager.
                FInterstitialAdManager.getInstance().canRequest = true;
            }
        }, 3000);
    }

    public void showAd(int type) {
        if (interstitialAd.d()) {
            cqgViewShowing = true;
            adState = 0;
            isClick = 0;
            firmId = 0;
            ecpm = 0;
            // Stored before the show so that callback b and reportState see this show's type.
            cqgType = type;

            pendingShow = false;

            interstitialAd.i(activity);
            // Sent only on the success branch, right after the show call.
            EventTracker.getInstance().sendEvent("NATIVE_CLOSE_CQG_VIEW", null);
        } else {
            // With no ready ad, this loads without auto-show, so the caller has to call showAd
            // again. Type 1 callers are also shown a toast.
            loadAd(false);
            if (type == 1) {
                showToast("\u5e7f\u544a\u6b63\u5728\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
        }
    }

    private void showToast(String str) {
        // The toast is centered. The first Timer shows it at 0 ms and every 3500 ms after that,
        // and the second Timer cancels both the toast and the first Timer at 6000 ms. As a result,
        // show runs twice: at 0 ms and at 3500 ms.
        Toast toast = Toast.makeText(activity, str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3500);
        Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {

            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, 6000);
    }
}
