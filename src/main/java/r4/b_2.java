/*
 * Reuses c_2 unchanged: any click finishes the activity passed in.
 */
package r4;

import com.dorrivia.flash_kimty.MainActivity;

/** OK of the camera-open-failure alert: closes the screen, as c_2 does. */
public final class b_2 extends c_2
{
	public b_2(MainActivity activity)
	{
		super(activity);
	}
}
