// Stand-in for the ad SDK (not served by any registry): what the interstitial, reward video and splash
// placements share. A show hands the ready ad to the screen once. The viewer's acts are not invented:
// the listener and the ad on screen stay public, for a run or a test to play them.
package e.a.d.b;

import android.app.Activity;

public abstract class Placement<L> {
    private final String placementId;
    private a ready;
    public L listener;
    public a showing;

    protected Placement(String placementId) {
        this.placementId = placementId;
    }

    public void h(L listener) {
        this.listener = listener;
    }

    public void f() {
        Network.load(placementId, info -> {
            ready = info;
            loaded();
        }, this::failed);
    }

    public boolean d() {
        return ready != null;
    }

    public void i(Activity activity) {
        if (ready == null) {
            return;
        }
        showing = ready;
        ready = null;
        shown(showing);
    }

    protected abstract void loaded();

    protected abstract void failed(l error);

    protected abstract void shown(a info);
}
