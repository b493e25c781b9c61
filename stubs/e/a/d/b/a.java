// Stand-in for the ad SDK (not served by any registry): the info of one served ad, only the members
// this project calls. Every served ad gets its own serial number, so two ads never carry the same info.
package e.a.d.b;

public class a {
    private static int served;

    private final int firmId;
    private final double ecpm;

    public a() {
        firmId = ++served;
        ecpm = firmId * 1.5;
    }

    public int e() {
        return firmId;
    }

    public double f() {
        return ecpm;
    }
}
