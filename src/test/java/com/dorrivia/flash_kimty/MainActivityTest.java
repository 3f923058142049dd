/*
 * Robolectric tests of MainActivity. Each test installs the DeviceCameraManager camera, starts the
 * activity, and drives it by clicks, back presses and main-looper time. It then checks the screen,
 * the torch, dialogs and started intents. Torch callbacks arrive only when the looper runs, so
 * idle(0) follows each torch change before assertFlash.
 */
package com.dorrivia.flash_kimty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import app.random.RandomProvider;

import java.time.Duration;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private CameraManager camera;
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	/**
	 * Must run before anything reads camera or activity; the camera has to exist before setup so
	 * the activity finds id "0".
	 */
	private MainActivity start()
	{
		camera = DeviceCameraManager.backCameraWithFlash();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return activity = controller.get();
	}

	private static void idle(long millis)
	{
		// Runs main-looper tasks due within the given time and advances the clock; idle(0) runs
		// only what is already due, such as posted torch callbacks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * The three places the flash state shows must agree: the activity's state text, the camera's
	 * torch and the flash button's drawable.
	 */
	private void assertFlash(boolean on)
	{
		assertEquals(on ? "ON" : "OFF", activity.flashState);
		assertEquals(on, shadowOf(camera).getTorchMode("0"));
		assertEquals(on ? R.drawable.lightbutton_on : R.drawable.lightbutton_off,
				shadowOf(activity.binding.buttonFlash.getBackground()).getCreatedFromResId());
	}

	@Test
	public void startShowsTheFlashlightScreen()
	{
		start();
		assertEquals("0", activity.cameraId);
		assertEquals("00:00", activity.binding.timerText.getText().toString());
		assertEquals(View.VISIBLE, activity.binding.timerLayout.getVisibility());
		assertFlash(false);
	}

	@Test
	public void flashButtonSwitchesTheBackTorch()
	{
		start().binding.buttonFlash.performClick();
		idle(0);
		assertFlash(true);
		// Each flash click vibrates for 1 ms.
		assertEquals(1, shadowOf(activity.vibrator).getMilliseconds());
		// A pending timer value is set before switching off, so the test sees that turning the
		// torch off resets the display to 00:00.
		activity.timerMillis = 5000;
		activity.binding.buttonFlash.performClick();
		idle(0);
		assertFlash(false);
		assertEquals("00:00", activity.binding.timerText.getText().toString());
	}

	@Test
	public void backCameraWithoutAFlashIsPassedOver()
	{
		// Camera "1" has no flash, so the activity must keep "0" for the torch.
		DeviceCameraManager.addBackCamera("1", false);
		start().binding.buttonFlash.performClick();
		idle(0);
		assertEquals("0", activity.cameraId);
		assertFlash(true);
	}

	@Test
	public void screenFollowsTheTorchChangedOutside() throws Exception
	{
		start();
		// A change made outside the activity reaches it only through the torch callback, hence the
		// idle before each check.
		camera.setTorchMode("0", true);
		idle(0);
		assertFlash(true);
		camera.setTorchMode("0", false);
		idle(0);
		assertFlash(false);
	}

	@Test
	public void timerCyclesPresetsCountsDownAndTurnsTheTorchOff()
	{
		View timer = start().binding.timerLayout;
		idle(1000);
		String[] cycle = {"01:00", "05:00", "10:00", "30:00", "59:59", "00:00"};
		// Each click moves to the next preset, and the torch stays on throughout. The idle(600)
		// puts each round past the 500 ms window in which a second click is ignored. After 59:59
		// the cycle wraps to 00:00 with no countdown running.
		for (String shown : cycle)
		{
			timer.performClick();
			assertEquals(shown, activity.binding.timerText.getText().toString());
			timer.performClick(); // within 500 ms: ignored
			assertEquals(shown, activity.binding.timerText.getText().toString());
			assertFlash(true);
			idle(600);
		}
		assertNull(activity.countDownTimer);

		// From 00:00 one click picks 01:00. Two seconds later 60 − 2 = 58 seconds show. After
		// another minute the countdown has ended, the torch is off and the preset index is back at
		// 0.
		timer.performClick();
		idle(2000);
		assertEquals("00:58", activity.binding.timerText.getText().toString());
		idle(60000);
		assertFlash(false);
		assertEquals("00:00", activity.binding.timerText.getText().toString());
		assertEquals(0, activity.timerIndex);
	}

	@Test
	public void backTwiceShowsTheRateDialogOnceThenFinishes()
	{
		// The first press shows a toast and sets exitPending, which clears after two seconds. Two
		// quick presses then show the rate dialog and store fivestar_yn as Y instead of finishing.
		start().onBackPressed();
		assertEquals(activity.getString(R.string.string_exit_msg), ShadowToast.getTextOfLatestToast());
		idle(2000);
		assertFalse(activity.exitPending);
		activity.onBackPressed();
		activity.onBackPressed();
		assertEquals("Y", activity.prefs.getString("fivestar_yn", "N"));
		RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog is 85% of the screen width, truncated: a 1080 px screen gives 918.
		assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85),
				dialog.getWindow().getAttributes().width);
		assertFalse(activity.isFinishing());

		// A new activity reads the stored Y, so two presses now finish without the dialog.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.onBackPressed();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateDialogOpensTheStoreOrClosesTheApp()
	{
		start().onBackPressed();
		activity.onBackPressed();
		RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_rate).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.example.flashlight", store.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, store.getFlags());
		dialog.findViewById(R.id.btn_close).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Checks the latest alert's message, presses its OK button, and expects the activity to
	 * finish.
	 */
	private void assertAlertWhoseOkCloses(int message)
	{
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getText(message), shadowOf(alert).getMessage());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deviceWithoutFlashGetsAnAlertWhoseOkCloses()
	{
		// No camera or flash feature is set up here, so the no-flash alert is the one shown.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertAlertWhoseOkCloses(R.string.not_support);
	}

	/** A camera service that refuses to list its cameras. */
	@Implements(CameraManager.class)
	public static class RefusingCameraManager extends DeviceCameraManager
	{
		@Implementation
		@Override
		protected String[] getCameraIdList() throws CameraAccessException
		{
			throw new CameraAccessException(CameraAccessException.CAMERA_DISABLED);
		}
	}

	@Test
	@Config(shadows = RefusingCameraManager.class)
	public void cameraAccessFailureGetsAnAlertWhoseOkCloses()
	{
		start();
		// The failed listing leaves cameraId null.
		assertNull(activity.cameraId);
		assertAlertWhoseOkCloses(R.string.camera_open_fail);
	}

	@Test
	@Config(qualifiers = "w411dp-h838dp-xxhdpi")
	public void bannerGetsTheAdaptiveHeight()
	{
		start();
		assertTrue(d2.m2_2.b().a());
		assertEquals(activity.adView, activity.binding.adViewContainer.getChildAt(0));
		assertEquals(64, activity.adView.adSize.b);
		assertEquals(192, activity.binding.admobLayout.getLayoutParams().height);
	}

	@Test
	public void leavingTurnsALitTorchOff() throws Exception
	{
		start().binding.buttonFlash.performClick();
		// Destroying with the torch lit turns it off, and a later outside change leaves flashState
		// at OFF, so the callback no longer reaches the activity.
		controller.destroy();
		idle(0);
		assertFalse(shadowOf(camera).getTorchMode("0"));
		camera.setTorchMode("0", true);
		idle(0);
		assertEquals("OFF", activity.flashState);
	}

	@Test
	public void randomProviderGivesEachThreadItsOwnGenerator() throws Exception
	{
		boolean[] own = new boolean[1];
		// b() called on another thread must give that thread's ThreadLocalRandom, and b() called
		// here must give this thread's.
		Thread thread = new Thread(() -> own[0] = new RandomProvider().b() == ThreadLocalRandom.current());
		thread.start();
		thread.join();
		assertTrue(own[0]);
		assertSame(ThreadLocalRandom.current(), new RandomProvider().b());
	}
}
