/*
 * Fakes a Wi-Fi connection with a chosen MAC address and lowers Build.VERSION.SDK_INT to 22. It
 * then checks what MacAddressUtils.getMacAddress returns, and restores the SDK level after each
 * test.
 */
package com.seldevex.fkaxc.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MacAddressUtilsTest {
    /**
     * JUnit builds a new instance for each test, so this captures the level before any change;
     * otherwise the static field would keep 22 for tests run later.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private Context wifiWithMac(String mac) {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress(mac);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // LOLLIPOP_MR1 is API 22, one below Android 6.0, which is API 23.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        return context;
    }

    @Test
    public void readsTheWifiMacBeforeAndroid6() {
        assertEquals("02:11:22:33:44:55", MacAddressUtils.getMacAddress(wifiWithMac("02:11:22:33:44:55")));
    }

    @Test
    public void aMissingAddressIsZero() {
        assertEquals("0", MacAddressUtils.getMacAddress(wifiWithMac(null)));
    }
}
