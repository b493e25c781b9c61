/*
 * RewardVideoManager keeps its ad object in adManager, and the tests play that object's listener
 * calls by hand. A showRewardVideo with nothing loaded only loads. The next one plays, with a
 * toast and a SYNC_GAME_STATE_OUT event. After the listener calls, the manager logs a
 * NATIVE_AD_REWARDVIDEO report and a SYNC_GAME_STATE_IN event. Requests are gated for ten seconds
 * on the looper clock.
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
import org.robolectric.shadows.ShadowToast;

import e.a.d.b.l;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoManagerTest {
    RewardVideoManager manager;
    e.a.g.b.a ad;

    @Before
    public void start() throws Exception {
        Ads.start();
        manager = RewardVideoManager.getInstance();
        ad = manager.adManager;
    }

    @Test
    public void playsWithTheDoubleRewardToastAndReportsOnClose() throws Exception {
        manager.showRewardVideo(50, 1);
        Ads.idle();
        assertTrue(ad.d());

        manager.showRewardVideo(50, 1);
        assertTrue(manager.rewardPending);
        // The toast is read directly rather than through Ads.toast, so it must already be shown
        // when showRewardVideo returns.
        assertEquals("看完并点击可获得双倍奖励", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Ads.events("SYNC_GAME_STATE_OUT").size());

        e.a.d.b.a shown = ad.showing;
        // The calls e, f and d are played in this order; the report after them has isFinish 1 and
        // the rewardAmount of 50 passed above.
        ad.listener.e(shown);
        ad.listener.f(shown);
        ad.listener.d(shown);
        JSONObject report = Ads.last("NATIVE_AD_REWARDVIDEO");
        assertEquals(1, report.getInt("adState"));
        assertEquals(1, report.getInt("isFinish"));
        assertEquals(50, report.getInt("rewardAmount"));
        assertEquals(shown.e(), report.getInt("firmId"));
        assertEquals(1, Ads.events("SYNC_GAME_STATE_IN").size());
        assertFalse(manager.rewardPending);
        // The preload on close falls within ten seconds of the last one, so only the toast shows.
        assertEquals("广告正在加载中，请等待10秒再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showAdAfterTheGateLoadsThenPlays() throws Exception {
        manager.showAd(true);
        Ads.idle();
        assertNotNull(ad.showing);
        assertEquals(1, Ads.events("NATIVE_CLOSE_PTHB_VIEW").size());

        manager.showAd(true);
        Ads.idle();
        assertFalse(ad.d());
        // At 10000 ms after the first request the gate lets the next one through, and the test
        // then expects d() to be true after showAd(false).
        Ads.pass(10000);
        manager.showAd(false);
        Ads.idle();
        assertTrue(ad.d());
    }

    @Test
    public void loadAndPlayFailuresToast() throws Exception {
        ad.listener.b(new l("no fill"));
        // The toast is a fixed text, then a space, then the message of the error object.
        assertEquals("广告拉取失败，请稍候重新尝试 no fill", ShadowToast.getTextOfLatestToast());

        manager.showAd(false);
        Ads.idle();
        manager.showRewardVideo(20, 0);
        ad.listener.h(new l("decode"), ad.showing);
        assertEquals("广告播放失败，请重新尝试 decode", ShadowToast.getTextOfLatestToast());
        JSONObject report = Ads.last("NATIVE_AD_REWARDVIDEO");
        assertEquals(20, report.getInt("rewardAmount"));
        assertEquals(0, report.getInt("isFinish"));
        assertFalse(manager.rewardPending);
    }
}
