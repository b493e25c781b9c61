// Stand-in for the device-identifier SDK (not served by any registry): answers an identifier request.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
