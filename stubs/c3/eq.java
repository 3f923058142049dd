/*
 * Flags hold fixed values; c loads nothing.
 */
package c3;

import android.content.Context;

/** Stand-in for the ads library's flags; each keeps its default, as no server sends others. */
public class eq
{
	/** Whether initialization may leave the calling thread. */
	public static final eq H7 = new eq(false);

	public final Object value;

	public eq(Object value)
	{
		this.value = value;
	}

	/** Loads the flags for the context; the stand-in has none to load. */
	public static void c(Context context)
	{
	}
}
