// Stand-in for the ad SDK (not served by any registry): request info for one ad network.
package e.a.d.b;

public class h_2 {
    public String adSourceId;

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }
}
