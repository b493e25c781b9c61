/*
 * A lazily created singleton shows a native ad in a display-wide container that is adHeightDp tall
 * and anchored to the bottom of the activity content. init creates the container, loader, ad view
 * and renderer. showAd renders a cached ad or starts a load, and renderAd swaps the new ad into
 * adView and wires listeners that fill the counters. hide detaches the view, reports the counters
 * under NATIVE_AD_NATIVE and preloads the next ad. The closed flag, set by listener callback e,
 * blocks showAd until hide clears it.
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
import com.seldevex.fkaxc.events.EventTracker;

import e.a.d.b.l;

import java.util.HashMap;
import java.util.Map;

public class NativeAdManager {
    private static NativeAdManager instance;

    /**
     * Both init and renderAd read this, so a change after init affects the params renderAd uses to
     * re-add adView but not the container's size.
     */
    public static int adHeightDp=200;
    /**
     * Applied to all four sides of adView, once, in init.
     */
    public static int adPadding;

    private RelativeLayout container = null;
    private com.anythink.nativead.api.a adLoader;

    private ATNativeAdView adView ;
    private NativeAdRenderer adRenderer;
    private Activity activity;

    //展现的广告
    private g_2 currentAd;
    private int adState = 0;
    private int isClick = 0;
    private int firmId = 0;
    private double ecpm = 0;
    /**
     * Set by listener callback e. While it is true, showAd returns at once, and only hide resets
     * it.
     */
    private boolean closed = false;
    /**
     * Set by loadAd when a request goes out; loader callback a renders only when it is true.
     */
    private boolean showWhenLoaded = false;

    private boolean canRequest = true;

    private NativeAdManager() {
    }

    public static NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }

        return instance;
    }

    /**
     * Ignores a null ad. Otherwise it re-attaches adView if needed, replaces currentAd, installs
     * both listeners, binds the ad and shows the container.
     */
    private void renderAd(g_2 ad) {
        if (ad == null) {
            return;
        }
        // Uses the full display width in pixels and adHeightDp converted through dpToPx.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = dpToPx(adHeightDp);


        // adView is re-added only when hide or the c listener below has detached it; an attached
        // view keeps the params it already has.
        if (adView != null && adView.getParent() == null) {
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(width, height);
            container.addView(adView, adParams);
        }

        // The ad being replaced gets g() called before the new one takes its place.
        if (currentAd != null) {
            currentAd.g();
        }

        currentAd = ad;
        //设置广告交互监听
        ad.u(new com.anythink.nativead.api.e_2() {

            @Override
            public void e(ATNativeAdView atNativeAdView) {
                // Marks the ad as closed, which makes later showAd calls return until hide runs.
                adState = 1;
                closed = true;
            }

            @Override
            public void b(ATNativeAdView atNativeAdView, int i) {
                adState = 1;
            }

            @Override
            public void f(ATNativeAdView atNativeAdView, e.a.d.b.a aTAdInfo) {
                adState = 1;
                // Copies firmId and ecpm from the info object.
                firmId = aTAdInfo.e();
                ecpm = aTAdInfo.f();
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

        // This listener removes whichever view it is given from its parent; the check at the top
        // of renderAd adds adView back on the next render.
        ad.t(new com.anythink.nativead.api.c() {
            @Override
            public void a(ATNativeAdView atNativeAdView, e.a.d.b.a aTAdInfo) {
                //当点击dislike时，将atNativeAdView从parent中移除;
                if (atNativeAdView.getParent() != null) {
                    ((ViewGroup) atNativeAdView.getParent()).removeView(atNativeAdView);
                }
            }
        });
        // Called only after both listeners are set; p also receives the renderer's click views.
        ad.r(adView, adRenderer);
        ad.p(adView, adRenderer.getClickViews(), null);
        container.setVisibility(View.VISIBLE);

    }

    /**
     * Resets closed and showWhenLoaded. It reports only if adView was attached, so a hide with
     * nothing on screen sends no event. It then hides the container and loads without auto-show.
     */
    public void hide() {
        closed = false;
        showWhenLoaded = false;
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            reportState();
        }
        container.setVisibility(View.GONE);

        loadAd(false);

    }

    public int dpToPx(float dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 33 dp at density 2.75 gives 90.75, plus 0.5 is
        // 91.25, which casts to 91 instead of the 90 plain truncation would give.
        return (int) (dp * density + 0.5f);
    }

    public void init(Activity activity) {
        this.activity = activity;
        // The container must exist before hide or renderAd run, since both use it without a null
        // check.
        container = new RelativeLayout(this.activity);

        //信息流广告加载监听
        com.anythink.nativead.api.f_2 adListener = new com.anythink.nativead.api.f_2() {

            @Override
            public void b(l adError) {
            }

            @Override
            public void a() {

                // Loads started by hide or by a showAd fallback pass false, so their ad stays in
                // the loader until the next showAd picks it up.
                if (showWhenLoaded) {
                    renderAd(adLoader.a());
                }
            }
        };

        //初始化信息流广告位，设置广告监听
        adLoader = new com.anythink.nativead.api.a(activity,
                AdPlacementIds.nativePlacementId,
                adListener);

        int adWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int adHeight = dpToPx(adHeightDp);

        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", adWidth);
        localExtra.put("key_height", adHeight);
        // The same width and height given to the loader here size the container below.
        adLoader.c(localExtra);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
        // Anchored at the bottom; showAd can lift it by setting a negative Y.
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        activity.addContentView(container, layoutParams);

        container.setVisibility(View.GONE);

        adView = new ATNativeAdView(activity);
        adView.setPadding(adPadding, adPadding, adPadding, adPadding);

        adRenderer = new NativeAdRenderer(activity);
    }

    public void loadAd(boolean show){
        //请求冷却中则跳过
        if (!canRequest) {
            return;
        }

        // Stored only when a request is sent; during the cooldown the previous value stays.
        showWhenLoaded = show;

        adLoader.b();

        canRequest = false;

        //两秒后解除请求限制
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                NativeAdManager.getInstance().canRequest = true;
            }
        }, 2000);
    }

    public void showAd(int y) {
        if (closed) {
            return;
        }

        // The counters are reset before checking for an ad, so a showAd that finds nothing cached
        // still clears them.
        adState = 0;
        isClick = 0;
        firmId = 0;
        ecpm = 0;

        // Only a positive y moves the container. For example, y = 120 calls setY(-120), while 0 or
        // a negative value keeps the current Y.
        if (y > 0) {
            container.setY(-1 * y);
        }

        // A non-null result from a() is rendered. Otherwise a load starts without auto-show, so
        // the caller has to call showAd again.
        g_2 ad = adLoader.a();
        if (ad != null) {
            renderAd(ad);
        } else {
            loadAd(false);
        }
    }

    /**
     * Public; hide calls it only when adView was attached.
     */
    public void reportState() {
        Map<String, Object> params = new HashMap<>();
        params.put("adState", adState);
        params.put("isClick", isClick);
        params.put("firmId", firmId);
        params.put("ecpm", ecpm);
        params.put("adName", "NativeAd");

        EventTracker.getInstance().sendEvent("NATIVE_AD_NATIVE",params);
    }
}
