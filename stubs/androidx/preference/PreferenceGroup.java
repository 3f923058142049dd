/*
 * Hands attach, detach and row building to its children in list order and adds no row of its own.
 */
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** Stand-in for the AndroidX PreferenceGroup: preferences that attach, detach and show together. */
public class PreferenceGroup extends Preference
{
	public final ArrayList<Preference> children = new ArrayList<>();

	public PreferenceGroup(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/** Finds the preference with the key in this group or below, or null. */
	public Preference E(String key)
	{
		for (Preference child : children)
		{
			Preference found = key.equals(child.r) ? child
					: child instanceof PreferenceGroup ? ((PreferenceGroup) child).E(key) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	@Override
	public void q(e_2 manager)
	{
		super.q(manager);
		for (Preference child : children)
			child.q(manager);
	}

	@Override
	public void t()
	{
		super.t();
		for (Preference child : children)
			child.t();
	}

	@Override
	public void addRows(LinearLayout list)
	{
		for (Preference child : children)
			child.addRows(list);
	}
}
