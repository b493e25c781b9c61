// Stand-in for the ad SDK (not served by any registry): an ad error, only the members this project calls.
package e.a.d.b;

public class l {
    private final String message;

    public l(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
