// Stand-in for the device-identifier SDK (not served by any registry). It does the device's part from
// the device itself: the id is the context's Settings.Secure.ANDROID_ID.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static final int SUCCESS = 0;
    public static final int NO_DEVICE_ID = 1;

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            listener.OnSupport(false, null);
            return NO_DEVICE_ID;
        }
        listener.OnSupport(true, () -> id);
        return SUCCESS;
    }
}
