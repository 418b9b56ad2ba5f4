// Stand-in for the outside physics engine (obfuscated package b.a): only the members the app calls.
package b.a.c;

/** RGB colour, each part 0..1. */
public class a_2 {
    public float x;
    public float y;
    public float z;

    public a_2(float r, float g, float b) {
        this.x = r;
        this.y = g;
        this.z = b;
    }
}
