/*
 * Robolectric shadow of CameraManager that keeps an in-memory torch state per camera id and tells
 * registered torch callbacks of each change by posting to the main looper. A test must therefore
 * idle the main looper before it checks any effect of a torch change. The static helpers add a
 * back camera, with or without a flash, and they must run before an activity starts so that the
 * activity can find it.
 */
package com.dorrivia.flash_kimty;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The host's part: a CameraManager that, like a device, keeps each camera's torch state and tells
 * the torch callbacks of a change later, on the main looper, and only on a change.
 */
@Implements(CameraManager.class)
public class DeviceCameraManager extends ShadowCameraManager
{
	/**
	 * Torch state by camera id; an id that was never set counts as off through getTorchMode.
	 */
	private final Map<String, Boolean> torches = new HashMap<>();
	private final ArrayList<CameraManager.TorchCallback> callbacks = new ArrayList<>();

	@Implementation
	@Override
	protected void setTorchMode(String cameraId, boolean enabled)
	{
		// Setting the state a camera already has posts nothing, so callbacks hear only real
		// changes: two calls with true post once.
		if (getTorchMode(cameraId) == enabled)
			return;
		torches.put(cameraId, enabled);
		Handler main = new Handler(Looper.getMainLooper());
		// Loops over a copy of the callback list, and each posted task checks membership again. A
		// callback unregistered before the looper runs the task is therefore not told.
		for (CameraManager.TorchCallback callback : new ArrayList<>(callbacks))
			main.post(() -> {
				if (callbacks.contains(callback))
					callback.onTorchModeChanged(cameraId, enabled);
			});
	}

	@Override
	public boolean getTorchMode(String cameraId)
	{
		return torches.getOrDefault(cameraId, false);
	}

	@Implementation
	@Override
	protected void registerTorchCallback(CameraManager.TorchCallback callback, Handler handler)
	{
		// The handler argument is ignored, so every callback runs on the main looper, and a
		// callback registered twice is told twice.
		callbacks.add(callback);
	}

	@Implementation
	@Override
	protected void unregisterTorchCallback(CameraManager.TorchCallback callback)
	{
		callbacks.remove(callback);
	}

	/** Gives the device the camera-flash feature and a back camera "0" with a flash; returns its manager. */
	public static CameraManager backCameraWithFlash()
	{
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
		return addBackCamera("0", true);
	}

	/** Adds a back camera, after those already there, that has a flash or not; returns the manager. */
	public static CameraManager addBackCamera(String id, boolean flash)
	{
		// Each call builds fresh characteristics, so one camera's flash flag never affects
		// another's.
		CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
		ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
		shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, flash);
		shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
		CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
		shadowOf(manager).addCamera(id, characteristics);
		return manager;
	}
}
