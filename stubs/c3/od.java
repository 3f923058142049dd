/*
 * Plain findViewById lookup.
 */
package c3;

import android.view.View;

/** Stand-in for the ads library's view-binding helper. */
public class od
{
	/** Finds the child view with the given id, or null. */
	public static View g(View root, int id)
	{
		return root.findViewById(id);
	}
}
