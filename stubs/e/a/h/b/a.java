// Stand-in for the ad SDK (not served by any registry): a splash placement. A load answers on the
// main looper; a show calls d, counts down, then calls the dismiss e.
package e.a.h.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.Map;

public class a extends e.a.d.b.Placement<b> {
    public static final int COUNTDOWN_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    public Map<String, Object> localExtra;

    public a(Activity activity, String placementId, e.a.d.b.h_2 requestInfo, b listener, int timeoutMs) {
        super(placementId);
        h(listener);
    }

    public void d(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean a() {
        return d();
    }

    public void b() {
        f();
    }

    public void e(Activity activity, ViewGroup container) {
        i(activity);
    }

    public void c() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void loaded() {
        listener.onAdLoaded();
    }

    @Override
    protected void failed(e.a.d.b.l error) {
        listener.c(error);
    }

    @Override
    protected void shown(e.a.d.b.a info) {
        listener.d(info);
        handler.postDelayed(() -> listener.e(info), COUNTDOWN_MS);
    }
}
