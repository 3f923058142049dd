/*
 * Keeps only the builder fields, with no dialog logic.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the AppCompat AlertController; only its AlertParams are used. */
public class AlertController
{
	/** AlertParams: a context, d title, f message, g positive text, h positive listener. */
	public static class b_2
	{
		public final Context a;
		public CharSequence d;
		public CharSequence f;
		public CharSequence g;
		public DialogInterface.OnClickListener h;

		public b_2(Context context)
		{
			a = context;
		}
	}
}
