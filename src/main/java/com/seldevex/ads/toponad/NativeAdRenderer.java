/*
 * Renders a native ad into one inflated layout that is reused across calls. a inflates the layout
 * once, caches it in adItemView and detaches it from any former parent so it can be attached
 * again. b then fills a view of that layout from the ad, first resetting every text, image
 * container and logo. Template-rendered ads get only the media view inside the content area, with
 * the other widgets hidden; other ads get an icon, choice logo, media or main image, title,
 * description, call-to-action and source label. b also rebuilds clickableViews, which
 * getClickViews returns as the live list, so callers should read it after b has run.
 */
package com.seldevex.ads.toponad;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.seldevex.fkaxc.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRenderer implements com.anythink.nativead.api.b<e.a.f.b.b.a> {
    /**
     * Used to construct the ATNativeImageView instances in b, not the context passed to a.
     */
    Context context;

    /**
     * Single cached root view, inflated on the first call to a and returned by every later call.
     */
    View adItemView;
    //注册点击view的集合
    List<View> clickableViews = new ArrayList<>();

    public NativeAdRenderer(final Context context) {
        this.context = context;
    }

    @Override
    public View a(Context context, int networkType) {
        if (adItemView == null) {
            // With a null root the layout params declared on the XML root are not applied until
            // the view is added to a parent.
            adItemView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }

        //因为是本地复用的View，那么就需要执行removeView这一步操作。
        if (adItemView.getParent() != null) {
            ((ViewGroup) adItemView.getParent()).removeView(adItemView);
        }

        return adItemView;
    }

    /**
     * Returns the field itself. b clears and refills it on each bind, so it holds only the current
     * ad's views and stays empty after a template ad.
     */
    public List<View> getClickViews() {
        return clickableViews;
    }

    /**
     * v must contain every id looked up below, or the first use of a missing widget throws a
     * NullPointerException.
     */
    @Override
    public void b(View v, e.a.f.b.b.a ad) {
        // Cleared first so views registered for a previous ad are not carried over.
        clickableViews.clear();
        TextView mTitle = v.findViewById(R.id.native_ad_title);
        TextView mDesc = v.findViewById(R.id.native_ad_desc);
        TextView mInstallBtn = v.findViewById(R.id.native_ad_install_btn);
        TextView mAdFrom = v.findViewById(R.id.native_ad_from);

        FrameLayout mContentImage = v.findViewById(R.id.native_ad_content_image_area);
        FrameLayout mIconView = v.findViewById(R.id.native_ad_image);
        ATNativeImageView mLogoImage = v.findViewById(R.id.native_ad_logo);

        //务必调用清空方法
        mTitle.setText("");
        mDesc.setText("");
        mInstallBtn.setText("");
        mAdFrom.setText("");

        // Because the root view is reused, this drops the icon and media views added by the
        // previous bind.
        mContentImage.removeAllViews();
        mIconView.removeAllViews();
        mLogoImage.setImageDrawable(null);

        // Requested before the branch so both paths can use it. The width is the area's current
        // laid-out width, which is 0 before the first layout pass.
        View mediaView = ad.getAdMediaView(mContentImage, mContentImage.getWidth());
        if (ad.isNativeExpress()) { //isNativeExpress表示是否是模板渲染View

            mTitle.setVisibility(View.GONE);
            mDesc.setVisibility(View.GONE);
            mInstallBtn.setVisibility(View.GONE);
            mLogoImage.setVisibility(View.GONE);
            mIconView.setVisibility(View.GONE);

            // A view can have only one parent, and addView would throw IllegalStateException while
            // mediaView is still attached elsewhere.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            mContentImage.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Returning here leaves clickableViews empty and the hidden widgets holding their
            // cleared values.
            return;
        } else {
            // Visibility is restored because a template ad bound earlier to the same reused view
            // hid these widgets.
            mTitle.setVisibility(View.VISIBLE);
            mDesc.setVisibility(View.VISIBLE);
            mInstallBtn.setVisibility(View.VISIBLE);
            mLogoImage.setVisibility(View.VISIBLE);
            mIconView.setVisibility(View.VISIBLE);
        }

        ATNativeImageView mIconImage;

        //先从广告信息中获取icon的View
        View adIconView = ad.getAdIconView();

        // Created on every bind, even when the ad supplies its own icon view, in which case it is
        // never attached.
        mIconImage = new ATNativeImageView(context);

        if (adIconView == null) { //没有icon的View，则使用默认的ATNativeImageView加载图片
            mIconView.addView(mIconImage);
            mIconImage.setImage(ad.getIconImageUrl());
            // Only this fallback icon is registered as clickable; an icon view supplied by the ad
            // is attached but not added to the list.
            clickableViews.add(mIconImage);
        } else {
            mIconView.addView(adIconView);
        }

        //AdChoice标
        if (!TextUtils.isEmpty(ad.getAdChoiceIconUrl())) {
            // When the URL is empty, the logo stays visible with the drawable cleared above.
            mLogoImage.setImage(ad.getAdChoiceIconUrl());
        }

        if (mediaView != null) {//判断是否有MediaView
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            mContentImage.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else { //使用mainImageView展示Banner大图
            // With no media view, the main image fills the content area and is registered as
            // clickable.
            ATNativeImageView mContentImageView = new ATNativeImageView(context);
            mContentImageView.setImage(ad.getMainImageUrl());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mContentImageView.setLayoutParams(lp);
            mContentImage.addView(mContentImageView,lp);
            clickableViews.add(mContentImageView);
        }
        mTitle.setText(ad.getTitle());
        mDesc.setText(ad.getDescriptionText());
        mInstallBtn.setText(ad.getCallToActionText());

       // The label is hidden when getAdFrom() is null or empty. In that case its text also stays
       // as the empty string set above.
       int visibility =  TextUtils.isEmpty(ad.getAdFrom()) ? View.GONE : View.VISIBLE;

        if (!TextUtils.isEmpty(ad.getAdFrom())) {
            mAdFrom.setText(ad.getAdFrom() != null ? ad.getAdFrom() : "");
        }
        mAdFrom.setVisibility(visibility);
        // For a non-template ad the list holds, in order, the fallback icon if used, the main
        // image if used, then title, description and button.
        clickableViews.add(mTitle);
        clickableViews.add(mDesc);
        clickableViews.add(mInstallBtn);
    }

}
