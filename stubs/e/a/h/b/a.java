// Stand-in for the ad SDK (not served by any registry): a splash placement. A load answers on the
// main looper; a show calls d, counts down, then calls the dismiss e.
package e.a.h.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Map;

public class a {
    public static final int COUNTDOWN_MS = 5000;

    private final String placementId;
    private final b listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private e.a.d.b.a ready;
    public Map<String, Object> localExtra;

    public a(Activity activity, String placementId, e.a.d.b.h_2 requestInfo, b listener, int timeoutMs) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void d(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean a() {
        return ready != null;
    }

    public void b() {
        e.a.d.b.Network.load(placementId, info -> {
            ready = info;
            listener.onAdLoaded();
        }, listener::c);
    }

    public void e(Activity activity, ViewGroup container) {
        if (ready == null) {
            return;
        }
        e.a.d.b.a shown = ready;
        ready = null;
        listener.d(shown);
        handler.postDelayed(() -> listener.e(shown), COUNTDOWN_MS);
    }

    public void c() {
        handler.removeCallbacksAndMessages(null);
    }
}
