/*
 * p stack that is filled with new b.a.c.n objects, one per slot.
 */
package b.a.e.b;

class m extends p {

	final a_2 a;

	m(a_2 pool, int capacity, int depth) {
		super(capacity, depth);
		this.a = pool;
	}

	protected b.a.c.n a() {
		return new b.a.c.n();
	}

	@Override
	protected Object b() {
		return a();
	}
}
