package b.a.e.a;

import b.a.c.n;

import java.util.HashMap;

/**
 * <p>
* Provides a cache for arrays. Use this for an array that you plan on sharing.
* 
 * <p>
 * </p>
 *
 */
public class a_2
{

	/**
	 * Keyed by boxed length. Holds one array per length for the life of this cache.
	 */
	private final HashMap b = new HashMap();


	/**
	 * <p>
	 * Gets an array of a given length, either from the cache or creates it.
	 *
	 * <p>
	 * </p>
	 *
	 * @param length
	 *            The length of the array you require.
	 * @return An array of n points.
	 */
	public n[] a(final int length)
	{
		// Checked only with assertions enabled. Otherwise a length of zero caches an empty array
		// and a negative length fails in b().
		assert length > 0;

		// Built once per length. Later callers get the same array and the same n objects, so a
		// write by one caller is seen by the next.
		if (!this.b.containsKey(length)) this.b.put(length, this.b(length));

		assert ((n[]) this.b.get(length)).length == length : "Array not built of correct length";
		return (n[]) this.b.get(length);
	}


	/**
	 * <p>
	 * Builds an array of a given length.
	 * 
	 *
	 * <p>
	 * </p>
	 *
	 * @param length
	 *            Length of the array to create.
	 * @return Array of points of specified length.
	 */
	protected n[] b(final int length)
	{
		final n[] array = new n[length];

		for (int i = 0; i < array.length; i++)
		{
			array[i] = new n();
		}

		return array;
	}
}
