// Stand-in for the outside physics engine (obfuscated package b.a): only the members the app calls.
package b.a.d.a;

public class o extends d {
    public o(b.a.e.b_2 pool) {
        super(pool);
    }
}
