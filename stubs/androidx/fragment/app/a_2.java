/*
 * Forwards replace and commit to a framework transaction.
 */
package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

/** Stand-in for the AndroidX BackStackRecord, over a framework FragmentTransaction. */
public class a_2 extends f0
{
	public final FragmentTransaction t;

	public a_2(x_2 manager)
	{
		t = manager.m.beginTransaction();
	}

	@Override
	public f0 e(int containerId, Fragment fragment)
	{
		t.replace(containerId, fragment);
		return this;
	}

	@Override
	public int c()
	{
		return t.commit();
	}
}
