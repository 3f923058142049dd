/*
 * Holds the main screen's views as final fields. MainActivity and the tests reach the timer text,
 * the flash and settings buttons, the flash and timer areas and the banner container through these
 * fields rather than by id lookups.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of layout activity_main. */
public final class ActivityMainBinding
{
	public final FrameLayout adViewContainer;
	public final LinearLayout admobLayout;
	public final ImageButton buttonConfig;
	public final ImageButton buttonFlash;
	public final LinearLayout layoutFlash;
	public final LinearLayout timerLayout;
	public final TextView timerText;

	/**
	 * Stores each view exactly as passed and checks nothing, so a null argument leaves its field
	 * null.
	 */
	public ActivityMainBinding(ConstraintLayout rootView, FrameLayout adViewContainer, LinearLayout admobLayout,
			ImageButton buttonConfig, ImageButton buttonFlash, LinearLayout layoutFlash, LinearLayout timerLayout,
			TextView timerText)
	{
		this.adViewContainer = adViewContainer;
		this.admobLayout = admobLayout;
		this.buttonConfig = buttonConfig;
		this.buttonFlash = buttonFlash;
		this.layoutFlash = layoutFlash;
		this.timerLayout = timerLayout;
		this.timerText = timerText;
	}
}
