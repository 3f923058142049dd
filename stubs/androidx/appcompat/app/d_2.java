/*
 * Creates a framework AlertDialog, not an AppCompat one.
 */
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the AppCompat AlertDialog; its Builder makes a framework AlertDialog. */
public class d_2
{
	/** AlertDialog.Builder. */
	public static class a_2
	{
		public final AlertController.b_2 a;

		public a_2(Context context)
		{
			a = new AlertController.b_2(context);
		}

		/** create(). */
		public AlertDialog a()
		{
			return new AlertDialog.Builder(a.a).setTitle(a.d).setMessage(a.f)
					.setPositiveButton(a.g, a.h).create();
		}
	}
}
