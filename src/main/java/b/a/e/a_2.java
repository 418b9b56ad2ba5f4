package b.a.e;

/**
 * <p>
 * Provides a generic interface for object pools.
 * </p>
 *
 */
public interface a_2
{

	/**
	 * <p>
	 * Gets the next free object in the pool.
	 * </p>
	 *
	 * @return Next free object.
	 */
	public Object a();


	/**
	 * <p>
	 * Releases an object back into the pool.
	 * </p>
	 *
	 * @param object
	 *            Returns an object to the pool.
	 */
	public void a(final Object object);

}
