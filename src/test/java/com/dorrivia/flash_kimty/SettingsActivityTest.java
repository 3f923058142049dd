/*
 * Robolectric tests of the settings screen and its effect on MainActivity. They open
 * SettingsActivity on its own, reach its rows as the first child of the R.id.settings container,
 * and click them. They then check stored values, the main screen at its next start or resume, and
 * the intents started. Values live in shared preferences, so a change made in one activity shows
 * in the other.
 */
package com.dorrivia.flash_kimty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest
{
	private SettingsActivity settings;

	private static ActivityController<MainActivity> startMain()
	{
		DeviceCameraManager.backCameraWithFlash();
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Opens the settings screen; returns its rows. */
	private ViewGroup openSettings()
	{
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		// The rows sit in the fragment's vertical list in XML order: the flash-start switch, the
		// timer-show switch, then share.
		return (ViewGroup) ((ViewGroup) settings.findViewById(R.id.settings)).getChildAt(0);
	}

	@Test
	public void configButtonOpensTheSettings()
	{
		MainActivity main = startMain().get();
		main.binding.buttonConfig.performClick();
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void settingsShowTheThreeRowsWithTheirValuesAndTheUpArrow()
	{
		ViewGroup rows = openSettings();
		assertEquals(3, rows.getChildCount());
		Switch flashStartOn = (Switch) rows.getChildAt(0);
		assertEquals(settings.getString(R.string.flash_start_on), flashStartOn.getText().toString());
		// The flash-start switch defaults to off and the timer-show switch to on.
		assertFalse(flashStartOn.isChecked());
		assertTrue(((Switch) rows.getChildAt(1)).isChecked());
		assertEquals(settings.getString(R.string.share), ((TextView) rows.getChildAt(2)).getText().toString());

		// Masks only the home-as-up bit, since other display flags may also be set.
		assertEquals(ActionBar.DISPLAY_HOME_AS_UP, settings.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		assertEquals(MainActivity.class.getName(), settings.getParentActivityIntent().getComponent().getClassName());
	}

	@Test
	public void flashStartOnTurnsTheTorchOnAtTheNextStart()
	{
		// Flipping flash-start before MainActivity starts makes the next start turn the torch on.
		// This happens not during setup but within 300 ms of main-looper time.
		openSettings().getChildAt(0).performClick();
		MainActivity main = startMain().get();
		assertEquals("OFF", main.flashState);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals("ON", main.flashState);
	}

	@Test
	public void timerShowOffHidesTheTimerOnResume()
	{
		ActivityController<MainActivity> main = startMain();
		// The switch is flipped while the activity is paused, so it takes effect in onResume,
		// which hides the timer with INVISIBLE rather than GONE.
		main.pause();
		openSettings().getChildAt(1).performClick();
		main.resume();
		assertEquals(View.INVISIBLE, main.get().binding.timerLayout.getVisibility());
	}

	@Test
	public void shareOpensTheChooserWithTheStoreLink()
	{
		MainActivity main = startMain().get();
		// The chooser wraps an ACTION_SEND plain-text intent with the app name as subject and the
		// store link as text.
		openSettings().getChildAt(2).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals("앱 추천", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.example.flashlight",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
