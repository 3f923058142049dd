/*
 * Flags return fixed values.
 */
package d2;

import c3.eq;

/** Stand-in for the ads library's client singleton; d.c reads a flag's value. */
public class m_2
{
	public static final m_2 d = new m_2();

	public final Flags c = new Flags();

	public static class Flags
	{
		public Object a(eq flag)
		{
			return flag.value;
		}
	}
}
