// Stand-in for the outside physics engine (obfuscated package b.a): only the members the app calls.
package b.a.c;

/** Engine settings. */
public class j {
    /** Initial pool size. */
    public static final int f = 10;
}
