/*
 * p stack that is filled with new b.a.c.d objects, one per slot.
 */
package b.a.e.b;

class f extends p {

	final a_2 a;

	f(a_2 pool, int capacity, int depth) {
		super(capacity, depth);
		this.a = pool;
	}

	protected b.a.c.d a() {
		return new b.a.c.d();
	}

	@Override
	protected Object b() {
		return a();
	}
}
