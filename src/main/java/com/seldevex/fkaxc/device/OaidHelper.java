/*
 * Passes an identifier from MdidSdkHelper to an OaidCallback. initOaid calls InitSdk with this
 * object as the listener and logs the returned code. Whenever OnSupport is called with a non-null
 * supplier and a callback is set, the value of getOAID is handed to that callback.
 */
package com.seldevex.fkaxc.device;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class OaidHelper implements IIdentifierListener
{
    /**
     * May be null, in which case OnSupport drops the value.
     */
    private OaidCallback callback;

    public OaidHelper(OaidCallback callback)
    {
        this.callback = callback;
    }

    private int initSdk(Context context)
    {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    /**
     * is support obtain OAID。
     *
     * @param isSupport is support oaid
     * @param idSupplier see {@link IdSupplier}
     */
    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier)
    {
        if (null == idSupplier)
        {
            return;
        }
        // isSupport is not checked; the OAID is read whenever a supplier is present.
        String oaid = idSupplier.getOAID();

        if (this.callback != null)
        {
            this.callback.OnIdsAvalid(oaid);
        }
    }

    public void initOaid(Context context)
    {
        int result = initSdk(context);
        // Only the return code is logged here; the identifier itself arrives later through
        // OnSupport.
        Log.d(OaidHelper.class.getSimpleName(), "return value: " + result);
    }



    public interface OaidCallback
    {
        void OnIdsAvalid(@NonNull String oaid);
    }

}
