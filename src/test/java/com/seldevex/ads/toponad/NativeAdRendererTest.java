/*
 * Builds one view with renderer.a and then fills it twice with renderer.b. The first fill uses the
 * regular object and checks each text, each image url and the click-view list. The second fill
 * uses the express object on the same view and must clear the regular parts, leaving only the
 * media view. The image views are ATNativeImageView, so the test compares their stored imageUrl.
 */
package com.seldevex.ads.toponad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeImageView;
import com.seldevex.fkaxc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeAdRendererTest {
    @Test
    public void fillsARegularAdThenOnlyTheMediaViewOfAnExpressAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeAdRenderer renderer = new NativeAdRenderer(activity);
        View view = renderer.a(activity, 0);
        e.a.f.b.b.a regular = new e.a.f.b.b.a(7, false);
        renderer.b(view, regular);

        TextView title = view.findViewById(R.id.native_ad_title);
        TextView desc = view.findViewById(R.id.native_ad_desc);
        TextView button = view.findViewById(R.id.native_ad_install_btn);
        ViewGroup icon = view.findViewById(R.id.native_ad_image);
        ViewGroup content = view.findViewById(R.id.native_ad_content_image_area);
        assertEquals(regular.getTitle(), title.getText().toString());
        assertEquals(regular.getAdFrom(), ((TextView) view.findViewById(R.id.native_ad_from)).getText().toString());
        assertEquals(regular.getAdChoiceIconUrl(), ((ATNativeImageView) view.findViewById(R.id.native_ad_logo)).imageUrl);
        assertEquals(regular.getIconImageUrl(), ((ATNativeImageView) icon.getChildAt(0)).imageUrl);
        assertEquals(regular.getMainImageUrl(), ((ATNativeImageView) content.getChildAt(0)).imageUrl);
        // The list is compared in order: icon image, content image, title, description, install
        // button.
        assertEquals(Arrays.asList(icon.getChildAt(0), content.getChildAt(0), title, desc, button), renderer.getClickViews());

        e.a.f.b.b.a express = new e.a.f.b.b.a(8, true);
        // a returns the same view on a second call, so the express fill below works on the view
        // the regular fill left behind.
        assertSame(view, renderer.a(activity, 0));
        renderer.b(view, express);
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(0, icon.getChildCount());
        assertEquals(1, content.getChildCount());
        // assertSame holds only if getAdMediaView returns the same view each time it is called.
        assertSame(express.getAdMediaView(content, 0), content.getChildAt(0));
        assertTrue(renderer.getClickViews().isEmpty());
    }
}
