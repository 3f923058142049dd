/*
 * Wraps the framework FragmentManager.
 */
package androidx.fragment.app;

import android.app.FragmentManager;

/** Stand-in for the AndroidX FragmentManager, over the framework FragmentManager. */
public class x_2
{
	public final FragmentManager m;

	public x_2(FragmentManager m)
	{
		this.m = m;
	}
}
