/*
 * Plain LinearLayout; layout constraints are ignored.
 */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for ConstraintLayout: the main screen's root, a plain vertical ViewGroup. */
public class ConstraintLayout extends LinearLayout
{
	public ConstraintLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
