/*
 * Logs under tag Ads.
 */
package c3;

import android.util.Log;

/** Stand-in for the ads library's logger. */
public class a80
{
	public static void b(String message)
	{
		Log.d("Ads", message);
	}

	public static void h(String message, Throwable error)
	{
		Log.w("Ads", message, error);
	}
}
