// Stand-in for the ad SDK (not served by any registry): the native load listener.
package com.anythink.nativead.api;

public interface f_2 {
    void a();

    void b(e.a.d.b.l error);
}
