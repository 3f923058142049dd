package androidx.fragment.app;

import android.app.Fragment;

/** Stand-in for the AndroidX FragmentTransaction. */
public abstract class f0
{
	/** replace(containerId, fragment). */
	public abstract f0 e(int containerId, Fragment fragment);

	/** commit(). */
	public abstract int c();
}
