/*
 * An activity that sizes a container to the current orientation, requests a splash ad into it, and
 * finishes itself from callbacks c and e. onCreate passes the container's width and height as
 * extras, then shows at once if splashAd.a() is true and otherwise calls b(). onAdLoaded shows
 * into the same container. finishOnce keeps finish from running twice, and onDestroy calls c() on
 * the ad object.
 */
package com.seldevex.ads.toponad;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.network.toutiao.TTATRequestInfo;
import com.seldevex.fkaxc.R;
import com.seldevex.fkaxc.config.AdPlacementIds;

import e.a.d.b.h_2;
import e.a.d.b.l;

import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity implements e.a.h.b.b {
    FrameLayout adContainer;
    e.a.h.b.a splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);
        adContainer = findViewById(R.id.splash_ad_container);
        ViewGroup.LayoutParams adLayoutParams = adContainer.getLayoutParams();
        // In landscape the container gets 90% of the display width and the full height, so
        // 2400x1080 gives 2160x1080. In portrait it gets the full width and 85% of the height, so
        // 1080x2400 gives 1080x2040.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Locks the activity to the orientation detected above, allowing only sensor flips
            // within it, so a rotation cannot switch between the two sizes computed here.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            adLayoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            adLayoutParams.height = getResources().getDisplayMetrics().heightPixels;

        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            adLayoutParams.width = getResources().getDisplayMetrics().widthPixels;
            adLayoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.85);
        }

        //头条广告源的请求信息
        h_2 iNetworkRequestInfo = new TTATRequestInfo("YOUR_TT_APP_ID", "YOUR_TT_SLOT_ID", false);
        
        // The source id and the splash ad object below both use the same placement id.
        iNetworkRequestInfo.setAdSourceId(AdPlacementIds.splashPlacementId);

        //创建开屏广告位对象
        splashAd = new e.a.h.b.a(this, AdPlacementIds.splashPlacementId, iNetworkRequestInfo, this, 5000);

        //开屏广告的宽高
        Map<String, Object> customMap = new HashMap<>();
        // These are the values just written into adLayoutParams, so the request matches the
        // container's size.
        customMap.put("key_width", adLayoutParams.width);
        customMap.put("key_height", adLayoutParams.height);
        splashAd.d(customMap); //传递自定义信息，建议在load前调用

        //已就绪则直接展示，否则加载广告
        if (splashAd.a()) {
            splashAd.e(this, adContainer);
        } else {
            splashAd.b();
        }

    }

    /**
     * Initialized when the activity is constructed, so it is false before any callback can run.
     */
    boolean finished = false;


    @Override
    public void onAdLoaded() {
        // Shows into the same container that onCreate sized.
        splashAd.e(this, adContainer);
    }

    @Override
    public void c(l adError) {
        finishOnce();
    }

    /**
     * Both c and e call this; the flag means finish runs at most once even if both fire.
     */
    public void finishOnce() {
        if (!finished) {
            finished = true;
            finish();
        }
    }

    @Override
    public void d(e.a.d.b.a aTAdInfo) {

    }

    @Override
    public void e(e.a.d.b.a aTAdInfo) {
        finishOnce();
    }

    @Override
    public void b(e.a.d.b.a aTAdInfo) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // splashAd is null only if onCreate did not reach its assignment.
        if (splashAd != null) {
            splashAd.c();
        }
    }

}
