// Stand-in for the ad SDK (not served by any registry): the native ad event listener.
package com.anythink.nativead.api;

public interface e_2 {
    void e(ATNativeAdView view);

    void b(ATNativeAdView view, int progress);

    void f(ATNativeAdView view, e.a.d.b.a info);

    void d(ATNativeAdView view, e.a.d.b.a info);

    void c(ATNativeAdView view);
}
