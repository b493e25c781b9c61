// Stand-in for the ad SDK (not served by any registry): the reward video listener.
package e.a.g.b;

public interface c {
    void i();

    void b(e.a.d.b.l error);

    void c(e.a.d.b.a info);

    void d(e.a.d.b.a info);

    void e(e.a.d.b.a info);

    void f(e.a.d.b.a info);

    void g(e.a.d.b.a info);

    void h(e.a.d.b.l error, e.a.d.b.a info);
}
