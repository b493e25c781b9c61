// Stand-in for the ad SDK (not served by any registry): an interstitial placement. A load answers on
// the main looper; a show calls g and b. Closing and clicking are left to the viewer.
package e.a.e.b;

import android.app.Activity;

public class a extends e.a.d.b.Placement<c> {
    public a(Activity activity, String placementId) {
        super(placementId);
    }

    @Override
    protected void loaded() {
        listener.h();
    }

    @Override
    protected void failed(e.a.d.b.l error) {
        listener.f(error);
    }

    @Override
    protected void shown(e.a.d.b.a info) {
        listener.g(info);
        listener.b(info);
    }
}
