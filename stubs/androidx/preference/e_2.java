/*
 * Always uses the package's _preferences file. While e is set, writes gather in editor d and save
 * leaves them unapplied.
 */
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the AndroidX PreferenceManager: the default shared preferences of a fragment's screen. */
public class e_2
{
	public final Context context;
	public final b_2 fragment;
	/** The editor that collects values while e (no commit) is set. */
	public SharedPreferences.Editor d;
	public boolean e;
	/** The screen shown. */
	public PreferenceScreen g;

	public e_2(Context context, b_2 fragment)
	{
		this.context = context;
		this.fragment = fragment;
	}

	/** The default shared preferences' name. */
	public static String a(Context context)
	{
		return context.getPackageName() + "_preferences";
	}

	public SharedPreferences b()
	{
		return context.getSharedPreferences(a(context), Context.MODE_PRIVATE);
	}

	/** While e is set, d (made on first use); else a new editor. */
	public SharedPreferences.Editor editor()
	{
		if (!e)
			return b().edit();
		if (d == null)
			d = b().edit();
		return d;
	}

	/** Applies the editor, unless e is set: d is applied by its owner then. */
	public void save(SharedPreferences.Editor editor)
	{
		if (!e)
			editor.apply();
	}
}
