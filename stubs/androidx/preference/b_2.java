/*
 * Builds its rows itself in a LinearLayout, not a RecyclerView. Handler message 1 rebuilds them,
 * and onViewCreated builds them only when c0 is already set.
 */
package androidx.preference;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for PreferenceFragmentCompat, over the framework Fragment: its manager's screen as a
 * vertical list of rows.
 */
public abstract class b_2 extends Fragment
{
	public e_2 a0;
	/** c0: a screen is set; d0: the view exists. */
	public boolean c0;
	public boolean d0;
	/** Message 1 shows the screen's rows. */
	public final Handler f0 = new Handler(Looper.getMainLooper(), msg -> {
		if (msg.what == 1)
			showRows();
		return true;
	});
	public LinearLayout list;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		a0 = new e_2(Z(), this);
		Bundle args = getArguments();
		h0(args == null ? null : args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
	}

	public abstract void h0(String rootKey);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		list = new LinearLayout(Z());
		list.setOrientation(LinearLayout.VERTICAL);
		return list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		if (c0)
			showRows();
		d0 = true;
	}

	private void showRows()
	{
		list.removeAllViews();
		if (a0.g != null)
			a0.g.addRows(list);
	}

	public Context Z()
	{
		return getActivity();
	}

	/** A click on a preference; true when handled. */
	public boolean d(Preference preference)
	{
		return false;
	}
}
