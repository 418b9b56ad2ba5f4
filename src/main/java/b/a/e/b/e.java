/*
 * p stack that is filled with new b.a.c.i objects, one per slot.
 */
package b.a.e.b;

class e extends p {

	final a_2 a;

	e(a_2 pool, int capacity, int depth) {
		super(capacity, depth);
		this.a = pool;
	}

	protected b.a.c.i a() {
		return new b.a.c.i();
	}

	@Override
	protected Object b() {
		return a();
	}
}
