/*
 * Writes ANDROID_ID into the secure settings and runs OaidHelper.initOaid with a callback that
 * records each id it receives. MdidSdkHelper.InitSdk reads that same setting and calls OnSupport
 * with a supplier of it, but only when the setting is non-empty.
 */
package com.seldevex.fkaxc.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OaidHelperTest {
    private List<String> oaidFor(String androidId) {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // A list is used rather than a single value, so a duplicate callback makes the
        // singletonList comparison fail.
        List<String> received = new ArrayList<>();
        new OaidHelper(received::add).initOaid(context);
        return received;
    }

    @Test
    public void handsTheDeviceIdToTheCallback() {
        assertEquals(Collections.singletonList("8f2c41d0a7b3e965"), oaidFor("8f2c41d0a7b3e965"));
    }

    @Test
    public void noDeviceIdMeansNoCallback() {
        assertTrue(oaidFor(null).isEmpty());
    }
}
