/*
 * Growable pool: a() returns the entry at index c and advances c, and rebuilds the array at 2*d
 * when c reaches d; a(Object) stores the returned object in the slot below c.
 */
package b.a.e.b;

/**
 * Pool of pre-built objects that doubles its size whenever it runs out.
 */
public abstract class o implements b.a.e.a_2
{

	private int d;
	private int c = 0;
	private Object[] a = null;


	/**
	 * growth must be above zero; with 0, d stays 0 after doubling and a() throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public o(final int growth)
	{

		this.c = 0;
		this.a(growth);
	}


	private void a(final int growth)
	{

		final Object[] bigger = new Object[growth];

		if (this.a != null) System.arraycopy(this.a, 0, bigger, 0, this.d);

		for (int i = 0; i < bigger.length; i++)
		{
			bigger[i] = this.c();

		}

		this.a = bigger;
		this.d = bigger.length;
	}


	@Override
	public final Object a()
	{
		if (this.c >= this.d) this.a(this.d * 2);
		return this.a[this.c++];
	}


	@Override
	public final void a(final Object object)
	{
		assert this.c > 0;

		this.a[--this.c] = object;
	}


	protected abstract Object c();

}
