package b.a.e.b;

/**
 * Growable pool of b.a.d.a.m objects, each built with the holder's k.
 */
class j extends o {

	final a_2 a;

	j(a_2 pool, int capacity) {
		// Set before super(): the superclass constructor already creates objects through c().
		a = pool;
		super(capacity);
	}

	protected b.a.d.a.d b() {
		return new b.a.d.a.m(this.a.k);
	}

	@Override
	protected Object c() {
		return b();
	}
}
