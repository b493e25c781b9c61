// Stand-in for the ad SDK (not served by any registry): the splash listener.
package e.a.h.b;

public interface b {
    void onAdLoaded();

    void c(e.a.d.b.l error);

    void d(e.a.d.b.a info);

    void e(e.a.d.b.a info);

    void b(e.a.d.b.a info);
}
