// Stand-in for the ad SDK (not served by any registry): request info for one ad network's splash.
package com.anythink.network.toutiao;

import e.a.d.b.h_2;

public class TTATRequestInfo extends h_2 {
    public final String appId;
    public final String slotId;

    public TTATRequestInfo(String appId, String slotId, boolean personalized) {
        this.appId = appId;
        this.slotId = slotId;
    }
}
