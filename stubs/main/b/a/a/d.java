// Stand-in for the outside physics engine (obfuscated package b.a): only the members the app calls.
package b.a.a;

/** Base of the engine's debug drawer. */
public abstract class d {
    public d(b.a.c.f transform) {
    }
}
