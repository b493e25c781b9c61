// Stand-in for the ad SDK (not served by any registry): the interstitial listener.
package e.a.e.b;

public interface c {
    void h();

    void f(e.a.d.b.l error);

    void g(e.a.d.b.a info);

    void b(e.a.d.b.a info);

    void i(e.a.d.b.a info);

    void c(e.a.d.b.a info);

    void e(e.a.d.b.a info);

    void d(e.a.d.b.l error);
}
