package b.a.e.b;

/**
 * Growable pool of b.a.d.a.c objects, each built with the holder's k.
 */
class g extends o {

	final a_2 a;

	g(a_2 pool, int capacity) {
		// Set before super(): the superclass constructor already creates objects through c().
		a = pool;
		super(capacity);
	}

	protected b.a.d.a.d b() {
		return new b.a.d.a.c(this.a.k);
	}

	@Override
	protected Object c() {
		return b();
	}
}
