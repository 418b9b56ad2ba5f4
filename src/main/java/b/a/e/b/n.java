/*
 * p stack that is filled with new b.a.c.o objects, one per slot.
 */
package b.a.e.b;

class n extends p {

	final a_2 a;

	n(a_2 pool, int capacity, int depth) {
		super(capacity, depth);
		this.a = pool;
	}

	protected b.a.c.o a() {
		return new b.a.c.o();
	}

	@Override
	protected Object b() {
		return a();
	}

}
