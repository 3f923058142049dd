/*
 * Robolectric test with no assertions. It sets up a back camera with a flash, runs MainActivity
 * through its full setup, then prints the timer text, flash state, chosen camera id and banner
 * height for a person to read.
 */
package com.dorrivia.flash_kimty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its user does, on a device with a back camera's flash, and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp
{
	@Test
	public void start()
	{
		DeviceCameraManager.backCameraWithFlash();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("timer: " + activity.binding.timerText.getText());
		System.out.println("flash: " + activity.flashState + " (camera " + activity.cameraId + ")");
		System.out.println("banner area height: " + activity.binding.admobLayout.getLayoutParams().height + " px");
	}
}
