// Stand-in for the ad SDK (not served by any registry): a reward video placement. A load answers on
// the main looper; a show calls g. Watching to the reward and closing are left to the viewer.
package e.a.g.b;

import android.app.Activity;

public class a extends e.a.d.b.Placement<c> {
    public a(Activity activity, String placementId) {
        super(placementId);
    }

    @Override
    protected void loaded() {
        listener.i();
    }

    @Override
    protected void failed(e.a.d.b.l error) {
        listener.b(error);
    }

    @Override
    protected void shown(e.a.d.b.a info) {
        listener.g(info);
    }
}
