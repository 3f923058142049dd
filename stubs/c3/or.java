/*
 * Both switches fixed at false.
 */
package c3;

/** Stand-in for the ads library's switches: a, initialize on a background thread; b, on the serial one. */
public class or
{
	public static final or a = new or(false);
	public static final or b = new or(false);

	public final Object value;

	public or(Object value)
	{
		this.value = value;
	}

	public Object e()
	{
		return value;
	}
}
