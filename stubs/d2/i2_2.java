/*
 * run just calls a.d(b).
 */
package d2;

import android.content.Context;

/** Stand-in for the ads library's task that initializes on another thread. */
public class i2_2 implements Runnable
{
	public final m2_2 a;
	public final Context b;

	public i2_2(m2_2 settings, Context context)
	{
		a = settings;
		b = context;
	}

	@Override
	public void run()
	{
		a.d(b);
	}
}
