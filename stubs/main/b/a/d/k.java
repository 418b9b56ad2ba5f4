// Stand-in for the outside physics engine (obfuscated package b.a): only the members the app calls.
package b.a.d;

/** The physics world; every call is a no-op. */
public class k {
    public k(b.a.c.n gravity) {
    }

    public void a(boolean on) {
    }

    public void b(boolean on) {
    }

    public void c(boolean on) {
    }

    public void d(boolean on) {
    }

    public void e(boolean on) {
    }

    public void f(boolean on) {
    }

    public void a(b.a.a.d drawer) {
    }

    public void a(b.a.a.c listener) {
    }

    public void b() {
    }

    public void a(float step, int velocityIterations, int positionIterations) {
    }
}
