/*
 * Keeps one shared reward-video controller around an ad object that loadAd builds with a fixed
 * placement id and a listener. showRewardVideo records the requested reward and double-reward
 * flag, zeroes the per-play stats and calls adManager.i(activity) when adManager.d() is true.
 * Otherwise it falls back to showAd, which calls adManager.f() at most once per ten seconds. The
 * listener fills adState, firmId, ecpm and finishedFlag, and its d and h handlers pass them to
 * reportAndReset, which sends them through EventTracker. loadAd must run before showRewardVideo or
 * showAd, since both dereference adManager.
 */
package com.seldevex.ads.toponad;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.seldevex.fkaxc.config.AdPlacementIds;
import com.seldevex.fkaxc.events.EventTracker;

import e.a.d.b.l;

public class RewardVideoManager {

    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static RewardVideoManager instance;
    /**
     * Set by loadAd; used for all toasts and passed to adManager.i.
     */
    private Activity activity;

    public e.a.g.b.a adManager;
    /**
     * Set true by showRewardVideo and cleared by reportAndReset.
     */
    public boolean rewardPending = false;
    public int rewardAmount;
    /**
     * A value of 1 makes the g handler show the double-reward hint; reportAndReset sets it back to
     * 0.
     */
    public int doubleRewardFlag = 0;

    /**
     * adState stays 0 until the c or e handler sets it to 1, and finishedFlag stays 0 until f sets
     * it to 1. showRewardVideo zeroes both.
     */
    private int adState = 0;
    private int finishedFlag = 0;

    /**
     * Copied from the info object passed to c or e, and zeroed together with the other stats
     * before each play.
     */
    private int firmId = 0;
    private double ecpm = 0;

    /**
     * Stored by showAd; when true, the i handler sends a close event and calls
     * adManager.i(activity) again.
     */
    private boolean closeAfterPlay = false;
    /**
     * Gate for showAd, false for ten seconds after each accepted call.
     */
    private boolean loadAllowed = true;

    private RewardVideoManager() {
    }

    public static RewardVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoManager();
        }
        return instance;
    }

    /**
     * Clears only the reward flags. The ad state, finished flag, firm id and ecpm stay as they are
     * until showRewardVideo resets them.
     */
    private void reportAndReset() {
        rewardPending = false;
        doubleRewardFlag = 0;

        // Sends whatever the last play collected; for example, a play where c and f fired reports
        // adState 1, finishedFlag 1, and the stored amount, firm id and ecpm.
        EventTracker.getInstance().reportAdStats(adState, finishedFlag, rewardAmount, "rewardVideoAd", firmId, ecpm);
        EventTracker.getInstance().sendEvent("SYNC_GAME_STATE_IN", null);
    }

    private void showLongToast(String msg) {
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // The same toast is shown again 15 seconds later, through a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.show();
            }
        }, 15000);
    }

    /**
     * Each call replaces the earlier adManager and listener. The activity given here is used by
     * every later toast and show call.
     */
    public void loadAd(Activity paramActivity) {
        this.activity = paramActivity;
        this.adManager = new e.a.g.b.a(paramActivity, AdPlacementIds.REWARD_VIDEO);
        adManager.h(new e.a.g.b.c() {
            @Override
            public void b(l requestError) {
                // Failed to load
                Toast.makeText(activity, "广告拉取失败，请稍候重新尝试 " + requestError.a(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void c(e.a.d.b.a adInfo) {
                adState = 1;
                firmId = adInfo.e();
                ecpm = adInfo.f();
            }

            @Override
            public void d(e.a.d.b.a adInfo) {
                // Goes through showAd, so it is subject to the ten-second gate and sets
                // closeAfterPlay to false before the stats are reported.
                showAd(false);
                reportAndReset();
            }

            @Override
            public void e(e.a.d.b.a adInfo) {
                adState = 1;
                firmId = adInfo.e();
                ecpm = adInfo.f();
            }

            @Override
            public void f(e.a.d.b.a adInfo) {
                finishedFlag = 1;
            }

            @Override
            public void g(e.a.d.b.a adInfo) {

                if (doubleRewardFlag == 1) {
                    showLongToast("看完并点击可获得双倍奖励");
                }

                EventTracker.getInstance().sendEvent( "SYNC_GAME_STATE_OUT", null);
            }

            @Override
            public void h(l requestError, e.a.d.b.a adInfo) {
                // Failed to play
                Toast.makeText(activity, "广告播放失败，请重新尝试 " + requestError.a(), Toast.LENGTH_LONG).show();

                // A failed play is still reported, with whatever stats were gathered before it
                // failed.
                reportAndReset();
            }

            @Override
            public void i() {

                if (closeAfterPlay) {
                    EventTracker.getInstance().sendEvent( "NATIVE_CLOSE_PTHB_VIEW", null);
                    adManager.i(activity);
                }
            }
        });

    }

    public void showAd(boolean closeAfter) {
        if (this.loadAllowed) {
            this.closeAfterPlay = closeAfter;
            adManager.f();
            loadAllowed = false;

            // getInstance() resolves to this same singleton, so the flag is reopened on this
            // instance.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getInstance().loadAllowed = true;
                }
            }, 10000);
        } else {
            // While the gate is closed the request is dropped, not queued.
            Toast.makeText(activity, "广告正在加载中，请等待10秒再试", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * For example, with adManager.d() true, showRewardVideo(50, 1) sets rewardPending true,
     * rewardAmount 50 and doubleRewardFlag 1, zeroes the stats and calls adManager.i(activity).
     * With d() false nothing is recorded and only showAd(false) runs.
     */
    public void showRewardVideo(int amount, int doubleFlag) {
        if (adManager.d()) {
            rewardPending = true;
            rewardAmount = amount;
            doubleRewardFlag = doubleFlag;

            // Zeroed before each show so reportAndReset never sends stats left over from an
            // earlier play.
            adState = 0;
            finishedFlag = 0;
            firmId = 0;
            ecpm = 0;

            EventTracker.getInstance().sendEvent( "NATIVE_CLOSE_PTHB_VIEW", null);

            adManager.i(activity);

        } else {
            showAd(false);
        }
    }
}
