// Stand-in for the outside physics engine (obfuscated package b.a): only the members the app calls.
package b.a.a;

/** Listener for the engine's events. */
public interface c {
    void b(b.a.d.a.d item);

    void a(b.a.d.a.d item);

    void a(b.a.d.a.d item, b.a.a.b_2 state);

    void a(b.a.d.a.d item, b.a.b.u update);
}
