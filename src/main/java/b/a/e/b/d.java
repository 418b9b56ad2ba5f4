/*
 * p stack that is filled with new b.a.b.a_2 objects, one per slot.
 */
package b.a.e.b;

class d extends p {

	final a_2 a;

	d(a_2 pool, int capacity, int depth) {
		super(capacity, depth);
		this.a = pool;
	}

	protected b.a.b.a_2 a() {
		return new b.a.b.a_2();
	}

	@Override
	protected Object b() {
		return a();
	}
}
