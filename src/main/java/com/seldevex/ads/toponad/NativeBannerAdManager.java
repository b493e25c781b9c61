/*
 * A lazily created singleton shows a display-wide native banner, bannerHeightDp tall, anchored to
 * the bottom of the activity content. init builds the container with adView already attached. show
 * renders a cached ad, or loads with auto-show so that loader callback a renders it later. hide
 * hides the container and preloads without auto-show. The shown flag stops show from rendering
 * again until hide clears it.
 */
package com.seldevex.ads.toponad;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.g_2;
import com.seldevex.fkaxc.config.AdPlacementIds;

import e.a.d.b.l;

import java.util.HashMap;
import java.util.Map;

public class NativeBannerAdManager {
    private static NativeBannerAdManager instance;
    /**
     * Read only in init, where it sizes both the loader extras and the container.
     */
    public static int bannerHeightDp = 85;
    public static int adPadding;

    private RelativeLayout container = null;
    private com.anythink.nativead.api.a adLoader;

    private ATNativeAdView adView;
    private NativeAdRenderer adRenderer;
    private Activity activity;

    //展现的广告
    private g_2 currentAd;
    /**
     * renderAd sets this and hide clears it; while it is true, show does nothing.
     */
    private boolean shown = false;
    private boolean showWhenLoaded = false;
    private boolean canRequest = true;
    private int adState;
    private int isClick;

    private NativeBannerAdManager() {
    }

    public static NativeBannerAdManager getInstance() {
        if (instance == null) {
            instance = new NativeBannerAdManager();
        }

        return instance;
    }

    /**
     * Nothing is detached or reported here, so adView stays inside the hidden container. The null
     * check makes a hide before init do nothing.
     */
    public void hide() {
        shown = false;
        if (container != null) {
            container.setVisibility(View.GONE);
            loadAd(false);
        }
    }

    public int dpToPx(float dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        // For example, 85 dp at density 1.5 gives 127.5, plus 0.5 is 128.0, which casts to 128.
        return (int) (dp * density + 0.5f);
    }

    public void init(Activity activity) {
        this.activity = activity;
        container = new RelativeLayout(this.activity);

        //信息流广告加载监听
        com.anythink.nativead.api.f_2 adListener = new com.anythink.nativead.api.f_2() {

            @Override
            public void b(l adError) {
            }

            @Override
            public void a() {
                // Set on every callback a, including loads that are not rendered.
                adState = 1;

                // Renders only when the latest loadAd call asked to show. Loads from hide stay
                // cached for the next show.
                if (showWhenLoaded) {
                    renderAd(adLoader.a());
                }
            }
        };


        //初始化信息流广告位，设置广告监听
        adLoader = new com.anythink.nativead.api.a(activity,
                AdPlacementIds.bannerPlacementId,
                adListener);

        int adWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int adHeight = dpToPx(bannerHeightDp);

        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", adWidth);
        localExtra.put("key_height", adHeight);
        adLoader.c(localExtra);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        activity.addContentView(container, layoutParams);

        container.setVisibility(View.GONE);

        adView = new ATNativeAdView(activity);
        adView.setPadding(adPadding, adPadding, adPadding, adPadding);

        // Y is set to 0 here, and no later code in this class moves it.
        container.setY(0);

        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(adWidth, adHeight);
        // adView is attached once here with display-wide, banner-height params.
        container.addView(adView, adParams);
        adRenderer = new NativeAdRenderer(activity);
    }

    public void loadAd(boolean show) {
        // The show flag applies to the pending load; a call within two seconds of the last request
        // sends no new one.
        this.showWhenLoaded = show;
        if (!canRequest) {
            return;
        }


        adLoader.b();
        // Cleared right after the request; the Runnable below restores it after 2000 ms on the
        // calling thread's Looper.
        canRequest = false;

        //两秒后解除请求限制
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NativeBannerAdManager.getInstance().canRequest = true;
            }
        }, 2000);
    }

    /**
     * Ignores a null ad. Otherwise it replaces currentAd, installs both listeners, re-attaches
     * adView if needed, binds the ad, shows the container and sets shown.
     */
    public void renderAd(g_2 ad) {
        if (ad == null) {
            return;
        }

        if (currentAd != null) {
            currentAd.g();
        }

        currentAd = ad;
        //设置广告交互监听
        ad.u(new com.anythink.nativead.api.e_2() {

            @Override
            public void e(ATNativeAdView atNativeAdView) {
                adState = 1;
            }

            @Override
            public void b(ATNativeAdView atNativeAdView, int i) {
            }

            @Override
            public void f(ATNativeAdView atNativeAdView, e.a.d.b.a aTAdInfo) {
                adState = 1;
            }

            @Override
            public void d(ATNativeAdView atNativeAdView, e.a.d.b.a aTAdInfo) {
                isClick = 1;
            }

            @Override
            public void c(ATNativeAdView atNativeAdView) {
                adState = 1;
            }
        });

        // This listener detaches the view it is given, which is the case the parent check below
        // handles.
        ad.t(new com.anythink.nativead.api.c() {
            @Override
            public void a(ATNativeAdView atNativeAdView, e.a.d.b.a aTAdInfo) {
                //当点击dislike时，将atNativeAdView从parent中移除;
                if (atNativeAdView.getParent() != null) {
                    ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                }
            }
        });
        // A dislike detaches adView; it is re-attached with the layout params it kept.
        if (adView.getParent() == null) {
            container.addView(adView);
        }
        ad.r(adView, adRenderer);
        ad.p(adView, adRenderer.getClickViews(), null);
        container.setVisibility(View.VISIBLE);
        // Set last, so a null ad leaves shown false and a later show can try again.
        shown = true;

    }

    public void show() {
        // Returns early while an ad is shown; hide must run first for a new render.
        if (shown)
            return;

        if (container == null)
            return;

        g_2 ad = adLoader.a();
        if (ad != null) {
            renderAd(ad);
        } else {
            // For example, hide at 0 s sends a request, and show at 1 s finds nothing cached and
            // only sets the flag, so the ad from hide's load is rendered when callback a fires.
            loadAd(true);
        }
    }
}
