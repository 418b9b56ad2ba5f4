// Stand-in for the outside physics engine (obfuscated package b.a): only the members the app calls.
package b.a.d.a;

/** Base of the engine's pooled objects. */
public abstract class d {
    public d(b.a.e.b_2 pool) {
    }
}
