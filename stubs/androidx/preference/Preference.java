/*
 * Reads key, title, summary and defaultValue only from the android: namespace and stores values
 * through its manager's editor. It draws itself as a plain padded TextView row rather than an
 * inflated layout. A row click runs onClick, then the fragment's d.
 */
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the AndroidX Preference: a setting read from the XML's android: attributes, stored
 * in its manager's shared preferences under key r, and shown as a row.
 */
public class Preference
{
	static final String NS = "http://schemas.android.com/apk/res/android";

	public final Context context;
	public String r;
	public CharSequence title;
	public CharSequence summary;
	public final String defaultValue;
	public e_2 manager;

	public Preference(Context context, AttributeSet attrs)
	{
		this.context = context;
		r = attrs.getAttributeValue(NS, "key");
		title = text(attrs, "title");
		summary = text(attrs, "summary");
		defaultValue = attrs.getAttributeValue(NS, "defaultValue");
	}

	private CharSequence text(AttributeSet attrs, String name)
	{
		int id = attrs.getAttributeResourceValue(NS, name, 0);
		return id != 0 ? context.getText(id) : attrs.getAttributeValue(NS, name);
	}

	/** Attaches this to the manager, storing the default value when the key holds none yet. */
	public void q(e_2 manager)
	{
		this.manager = manager;
		if (r != null && defaultValue != null && !manager.b().contains(r))
			persist(parseDefault(defaultValue));
	}

	/** Detaches this from its manager. */
	public void t()
	{
		manager = null;
	}

	/** The default value as this kind of preference stores it. */
	protected Object parseDefault(String value)
	{
		return value;
	}

	protected void persist(Object value)
	{
		SharedPreferences.Editor editor = manager.editor();
		if (value instanceof Boolean)
			editor.putBoolean(r, (Boolean) value);
		else
			editor.putString(r, (String) value);
		manager.save(editor);
	}

	/** Adds this preference's row to the list. */
	public void addRows(LinearLayout list)
	{
		TextView row = rowView();
		row.setText(summary == null ? title : title + "\n" + summary);
		row.setTextSize(18);
		row.setPadding(48, 36, 48, 36);
		row.setOnClickListener(v -> click());
		list.addView(row);
	}

	protected TextView rowView()
	{
		return new TextView(context);
	}

	/** A click on the row: this preference's own action, then the fragment's. */
	public void click()
	{
		onClick();
		manager.fragment.d(this);
	}

	protected void onClick()
	{
	}
}
