// Stand-in for the device-identifier SDK (not served by any registry): gives the device's OAID.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
