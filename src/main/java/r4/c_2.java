/*
 * Dialog click listener that finishes the activity it was given. It does this whichever button was
 * pressed and ignores the dialog argument.
 */
package r4;

import android.content.DialogInterface;

import com.dorrivia.flash_kimty.MainActivity;

/** OK of the no-flash alert: closes the screen. */
public class c_2 implements DialogInterface.OnClickListener
{
	public final MainActivity a;

	public c_2(MainActivity activity)
	{
		a = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		a.finish();
	}
}
