/*
 * Tests call start first and then move time only through idle and pass, because in these tests
 * loads answer and cooldowns end only as the main looper's clock moves. What the managers did is
 * read back afterwards from the EventTracker log lines, from toasts, and from private fields by
 * name.
 */
package com.seldevex.ads.toponad;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.seldevex.fkaxc.MainActivity;
import com.seldevex.fkaxc.events.EventTracker;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: starts the app with fresh singletons, moves the main looper's clock and reads back
 * what EventTracker logged.
 */
public final class Ads {
    private Ads() {
    }

    public static MainActivity start() throws Exception {
        // Every listed class must declare a static field named instance, or getDeclaredField
        // throws. Nulling it makes getInstance build a new object, bound to this test's activity.
        for (Class<?> type : new Class<?>[] {InterstitialAdManager.class, FInterstitialAdManager.class,
                NativeAdManager.class, NativeBannerAdManager.class, RewardVideoManager.class, EventTracker.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static void pass(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The params of each logged event of this name, oldest first. */
    public static List<JSONObject> events(String name) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            // The trailing space stops a name from matching a longer one, so NATIVE_AD skips
            // NATIVE_AD_NATIVE lines. For the line "SYNC_GAME_STATE_IN {}", the substring yields
            // {}.
            if (item.msg.startsWith(name + " ")) {
                found.add(new JSONObject(item.msg.substring(name.length() + 1)));
            }
        }
        return found;
    }

    public static JSONObject last(String name) throws Exception {
        List<JSONObject> found = events(name);
        // With no match this calls get(-1) and throws, so a test that uses last also fails when
        // the event was never logged.
        return found.get(found.size() - 1);
    }

    /** The text of the latest toast, once a timer thread has shown at least {@code count}. */
    public static String toast(int count) throws InterruptedException {
        // Polls at most 200 times at 10 ms each, about two seconds in all, and returns the latest
        // text even if the count was never reached.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() < count; i++) {
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}
