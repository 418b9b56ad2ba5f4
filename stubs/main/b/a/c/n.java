// Stand-in for the outside physics engine (obfuscated package b.a): only the members the app calls.
package b.a.c;

/** 2D vector (x = a, y = b_3). */
public class n {
    public float a;
    public float b_3;

    public n() {
    }

    public n(float x, float y) {
        this.a = x;
        this.b_3 = y;
    }
}
