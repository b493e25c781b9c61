// Stand-in for the ad SDK's network (not served by any registry): answers a load on the main looper,
// never inside the call, with a new ad, or with an error when the placement id is empty.
package e.a.d.b;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class Network {
    private Network() {
    }

    public static void load(String placementId, Consumer<a> loaded, Consumer<l> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                failed.accept(new l("no placement id"));
            } else {
                loaded.accept(new a());
            }
        });
    }
}
