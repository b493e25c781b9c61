// Stand-in for the ad SDK (not served by any registry): the native ad dislike listener.
package com.anythink.nativead.api;

public interface c {
    void a(ATNativeAdView view, e.a.d.b.a info);
}
