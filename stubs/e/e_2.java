/*
 * Plain Activity; each x call builds a new wrapper.
 */
package e;

import android.app.ActionBar;
import android.app.Activity;

import androidx.fragment.app.x_2;

/** Stand-in for AppCompatActivity, over the framework Activity. */
public class e_2 extends Activity
{
	/** The fragment manager. */
	public x_2 x()
	{
		return new x_2(getFragmentManager());
	}

	/** The action bar, or null when the theme has none. */
	public a_2 B()
	{
		ActionBar bar = getActionBar();
		return bar == null ? null : new a_2(bar);
	}
}
