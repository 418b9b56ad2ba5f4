/*
 * p stack that is filled with new b.a.c.c objects, one per slot.
 */
package b.a.e.b;

class c extends p {

	final a_2 a;

	c(a_2 pool, int capacity, int depth) {
		super(capacity, depth);
		this.a = pool;

	}

	protected b.a.c.c a() {
		return new b.a.c.c();
	}

	@Override
	protected Object b() {
		return a();
	}

}
