/*
 * Identical to i2_2.
 */
package d2;

import android.content.Context;

/** Stand-in for the ads library's task that initializes on the serial executor. */
public class j2_2 extends i2_2
{
	public j2_2(m2_2 settings, Context context)
	{
		super(settings, context);
	}
}
