// Stand-in for the ad SDK (not served by any registry): the content of one served native ad. A
// regular ad has texts and image urls and no media view; an express ad is only its media view.
package e.a.f.b.b;

import android.view.View;
import android.view.ViewGroup;

public class a {
    private final int serial;
    private final boolean express;
    private View mediaView;

    public a(int serial, boolean express) {
        this.serial = serial;
        this.express = express;
    }

    public String getTitle() {
        return "Ad " + serial;
    }

    public String getDescriptionText() {
        return "Description of ad " + serial;
    }

    public String getCallToActionText() {
        return "Install";
    }

    public String getAdFrom() {
        return "Stand-in network";
    }

    public String getIconImageUrl() {
        return "ad://" + serial + "/icon.png";
    }

    public String getMainImageUrl() {
        return "ad://" + serial + "/main.png";
    }

    public String getAdChoiceIconUrl() {
        return "ad://" + serial + "/choice.png";
    }

    public View getAdIconView() {
        return null;
    }

    public View getAdMediaView(ViewGroup parent, int width) {
        if (express && mediaView == null) {
            mediaView = new View(parent.getContext());
        }
        return mediaView;
    }

    public boolean isNativeExpress() {
        return express;
    }
}
