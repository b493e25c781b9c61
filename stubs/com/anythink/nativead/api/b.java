// Stand-in for the ad SDK (not served by any registry): a native ad renderer, written by the app.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface b<T> {
    View a(Context context, int networkType);

    void b(View view, T ad);
}
