/*
 * One lazily created instance serves every caller. sendEvent does the writing, and reportAdStats
 * only packs its six arguments into a map and hands it to sendEvent. The test helper Ads reads the
 * lines back by this tag and by the event name followed by one space, so the tests depend on that
 * format.
 */
package com.seldevex.fkaxc.events;

import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports ad and game-state events on the device log, one line per event: the name, then the
 * params as a JSON object.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";
    /**
     * Ads.start sets this field to null by reflection, using the name instance, before each test,
     * so the field must keep that name.
     */
    private static EventTracker instance;

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }

        return instance;
    }

    public void sendEvent(String name, Map<String, Object> params) {
        JSONObject json = params == null ? new JSONObject() : new JSONObject(params);
        Log.i(TAG, name + " " + json);
    }

    public void reportAdStats(int adState, int isFinish, int rewardAmount, String adName, int firmId, double ecpm) {
        Map<String, Object> params = new HashMap<>();
        params.put("adState", adState);
        params.put("isFinish", isFinish);
        params.put("rewardAmount", rewardAmount);
        params.put("adName", adName);
        params.put("firmId", firmId);
        params.put("ecpm", ecpm);
        sendEvent("NATIVE_AD_REWARDVIDEO", params);
    }
}
