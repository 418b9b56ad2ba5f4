package b.a.e.b;

/**
 * Growable pool of b.a.d.a.o objects, each tied to the owning holder.
 */
class b_2 extends o {

	final a_2 a;

	b_2(a_2 pool, int capacity) {
		// Set before super(): the superclass constructor already creates objects through c().
		a = pool;
		super(capacity);
	}

	/**
	 * Every object gets the holder's k, not the holder itself.
	 */
	protected b.a.d.a.d b() {
		return new b.a.d.a.o(this.a.k);
	}

	@Override
	protected Object c() {
		return b();
	}
}
