// Stand-in for the ad SDK (not served by any registry): one served native ad. Render shows it and
// reports the impression; prepare makes each listed view report a click. The viewer's other acts
// (close, dislike) are not invented: the listeners stay public, for a run or a test to play them.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class g_2 {
    public final e.a.d.b.a info;
    private final e.a.f.b.b.a content;
    public e_2 eventListener;
    public c dislikeListener;

    public g_2(e.a.d.b.a info, e.a.f.b.b.a content) {
        this.info = info;
        this.content = content;
    }

    public void u(e_2 listener) {
        eventListener = listener;
    }

    public void t(c listener) {
        dislikeListener = listener;
    }

    public void r(ATNativeAdView adView, b<e.a.f.b.b.a> renderer) {
        View view = renderer.a(adView.getContext(), 0);
        renderer.b(view, content);
        adView.removeAllViews();
        adView.addView(view);
        eventListener.f(adView, info);
    }

    public void p(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams params) {
        for (View view : clickViews) {
            view.setOnClickListener(clicked -> {
                if (eventListener != null) {
                    eventListener.d(adView, info);
                }
            });
        }
    }

    public void g() {
        eventListener = null;
        dislikeListener = null;
    }
}
