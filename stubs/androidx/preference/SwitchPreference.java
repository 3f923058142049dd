/*
 * State lives only in shared preferences; the row is a framework Switch.
 */
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;
import android.widget.TextView;

/** Stand-in for the AndroidX SwitchPreference: a stored boolean, flipped by a click on its row. */
public class SwitchPreference extends Preference
{
	public Switch view;

	public SwitchPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public boolean isChecked()
	{
		return manager.b().getBoolean(r, false);
	}

	@Override
	protected Object parseDefault(String value)
	{
		return Boolean.valueOf(value);
	}

	@Override
	protected TextView rowView()
	{
		view = new Switch(context);
		view.setChecked(isChecked());
		return view;
	}

	@Override
	protected void onClick()
	{
		boolean checked = !isChecked();
		persist(checked);
		view.setChecked(checked);
	}
}
