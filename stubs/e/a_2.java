/*
 * Forwards to the framework ActionBar.
 */
package e;

import android.app.ActionBar;

/** Stand-in for the AppCompat ActionBar, over the framework ActionBar. */
public class a_2
{
	public final ActionBar bar;

	public a_2(ActionBar bar)
	{
		this.bar = bar;
	}

	/** setDisplayHomeAsUpEnabled. */
	public void a(boolean showHomeAsUp)
	{
		bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}
}
