/*
 * Fixed stack of objects built by b(): c() returns the entry at index c and advances c, and
 * a(count) moves c back by count. For example, three c() calls followed by a(2) leave c at 1, so
 * the next c() hands out the second object again.
 */
package b.a.e.b;

/**
 * Fixed-size stack of pre-built objects; a(int) pops several entries at once.
 */
public abstract class p {

    private final int d;
    private final Object[] a;

    private int c;
    private final Object[] e;

    public p(final int capacity, final int depth) {

        this.d = capacity;
        this.a = new Object[capacity];

        for (int i = 0; i < this.a.length; i++) {
            // b() runs inside this constructor before any subclass field is assigned, so overrides
            // must not read those fields.
            this.a[i] = this.b();
        }

        this.c = 0;
        this.e = new Object[depth];
    }

    public final void a(final int count) {
        this.c -= count;
        assert this.c >= 0 : "Beginning of stack reached, push/pops are unmatched";
    }

    protected abstract Object b();

    public final Object c() {

        assert this.c < this.d : "End of stack reached, there is probably a leak somewhere";

        return this.a[this.c++];
    }

}
