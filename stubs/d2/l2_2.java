/*
 * Only holds a.
 */
package d2;

/** Stand-in for the ads library's initialization listener of a settings manager. */
public class l2_2
{
	public final m2_2 a;

	public l2_2(m2_2 settings)
	{
		a = settings;
	}
}
