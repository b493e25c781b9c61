// Stand-in for the ad SDK (not served by any registry): a native placement. A load answers on the
// main looper with one new regular ad, which a() hands out once.
package com.anythink.nativead.api;

import android.content.Context;

import java.util.Map;

public class a {
    private final String placementId;
    private final f_2 listener;
    private g_2 ready;
    public Map<String, Object> localExtra;

    public a(Context context, String placementId, f_2 listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void c(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void b() {
        e.a.d.b.Network.load(placementId, info -> {
            ready = new g_2(info, new e.a.f.b.b.a(info.e(), false));
            listener.a();
        }, listener::b);
    }

    public g_2 a() {
        g_2 ad = ready;
        ready = null;
        return ad;
    }
}
