/*
 * Runs a one-screen flashlight: a button toggles the back camera's torch, a timer row cycles
 * through preset durations that switch the torch off when they run out, and an ad view fills the
 * bottom container. onCreate binds the views, loads preferences, picks the first back-facing
 * camera with a flash and registers TorchListener, which passes torch changes on to flashOn and
 * flashOff. Those two methods own the button and background images and flashState, and flashOff
 * also resets the timer and cancels FlashTimer. Exiting takes two back presses within two seconds,
 * and while fivestar_yn is still N that exit shows RateDialog instead of closing.
 */
package com.dorrivia.flash_kimty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;

import c3.a80;
import c3.eq;
import c3.nz;
import c3.od;
import c3.or;
import c3.s70;

import d2.i2_2;
import d2.j2_2;
import d2.l2_2;
import d2.m2_2;
import d2.m_2;

import databinding.ActivityMainBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import x1.f_2;
import x1.g_2;

/**
 * Handles its own clicks: onClick dispatches on the view id for the flash button, the settings
 * button and the timer row.
 */
public class MainActivity extends e.e_2 implements View.OnClickListener
{
	/**
	 * Set by the first back press and cleared by the handler's message 0 two seconds later; while
	 * it is true, the next back press exits or shows the rate dialog.
	 */
	public boolean exitPending = false;
	
	/**
	 * Set in onCreate and read by SettingsFragment for the store value and to start the share
	 * chooser, so it refers to the most recently created instance.
	 */
	public static MainActivity instance;
	
	public ActivityMainBinding binding;
	public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Mirrors the fivestar_yn preference, where N means the rate dialog has not been shown;
     * onBackPressed re-reads the preference before deciding.
     */
    public String fivestarYn = "N";
   
    /**
     * Picks the store links in RateDialog and the share text in SettingsFragment; google is the
     * only value ever assigned.
     */
    public String store = "google";
    
	public boolean flashStartOn = false;
	/**
	 * Holds either ON or OFF, and only flashOn and flashOff write it; every toggle and timer
	 * decision compares against these strings.
	 */
	public String flashState = "OFF";
	
	public Vibrator vibrator;
	/**
	 * Vibration length in milliseconds for the tap feedback in flashOn and flashOff.
	 */
	public int vibrateDuration = 1;

	/**
	 * The value the timer text shows: the chosen preset, then the rounded remaining time on each
	 * tick.
	 */
	public long timerMillis = 0;
	/**
	 * Presets in milliseconds are off, 1, 5, 10 and 30 minutes, and 59:59; the largest stays under
	 * an hour because mm:ss would show 60 minutes as 00:00.
	 */
	public long[] timerPresets = new long[]{0, 60000, 300000, 600000, 1800000, 3599000};
	/**
	 * Index into timerPresets; 0 means no countdown.
	 */
	public int timerIndex = 0;
	/**
	 * Null whenever no countdown runs; every replacement cancels the old timer first.
	 */
	public FlashTimer countDownTimer = null;
	
    /**
     * Elapsed realtime of the last accepted timer tap, used to drop taps that come within 500 ms
     * of it.
     */
    public Long lastClickTime = 0L;

	public g_2 adView;
		
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
		int missingId;
		// missingId holds the id being looked up, so when the labelled block is left early,
		// binding stays null and the exception below names that first missing view.
		bindViews:
		{
			missingId = R.id.ad_view_container;
			FrameLayout adViewContainer = (FrameLayout) od.g(rootView, R.id.ad_view_container);
			if (adViewContainer == null)
				break bindViews;
			missingId = R.id.admob_layout;
			LinearLayout admobLayout = (LinearLayout) od.g(rootView, R.id.admob_layout);
			if (admobLayout == null)
				break bindViews;
			missingId = R.id.button_config;
			ImageButton buttonConfig = (ImageButton) od.g(rootView, R.id.button_config);
			if (buttonConfig == null)
				break bindViews;
			missingId = R.id.button_flash;
			ImageButton buttonFlash = (ImageButton) od.g(rootView, R.id.button_flash);
			if (buttonFlash == null)
				break bindViews;
			missingId = R.id.layout_flash;
			LinearLayout layoutFlash = (LinearLayout) od.g(rootView, R.id.layout_flash);
			if (layoutFlash == null)
				break bindViews;
			missingId = R.id.timer_layout;
			LinearLayout timerLayout = (LinearLayout) od.g(rootView, R.id.timer_layout);
			if (timerLayout == null)
				break bindViews;
			missingId = R.id.timer_text;
			TextView timerText = (TextView) od.g(rootView, R.id.timer_text);
			if (timerText == null)
				break bindViews;
			binding = new ActivityMainBinding((ConstraintLayout) rootView, adViewContainer, admobLayout, buttonConfig, buttonFlash, layoutFlash, timerLayout, timerText);
		}
		if (binding == null)
		{
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
		}
        setContentView(rootView);
        instance = this;
        
        // The fivestar_yn, flash_start_on and timer_show settings are all read from this one
        // preferences file.
        prefs = getSharedPreferences(androidx.preference.e_2.a(this), MODE_PRIVATE);
        // One editor is kept for the activity's life; onBackPressed writes fivestar_yn through it.
        prefsEditor = prefs.edit();
        
        fivestarYn = prefs.getString("fivestar_yn", "N");
        flashStartOn = prefs.getBoolean("flash_start_on", false);
        
		torchCallback = new TorchListener();
        
        // Without a camera flash only an alert is shown, and cameraManager and cameraId are not
        // set here.
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
		{
            androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(MainActivity.this);
            AlertController.b_2 params = builder.a;
            params.d = params.a.getText(R.string.not_support_title);
            params.f = params.a.getText(R.string.not_support);
            params.g = params.a.getText(R.string.string_ok);
            params.h = new r4.c_2(MainActivity.this);
            builder.a().show();
        }
        else
		{
        	// 카메라 제어를 위한 서비스 취득
    		cameraManager = (CameraManager)getSystemService(Context.CAMERA_SERVICE);

    		// With a null handler the callbacks arrive on this thread's looper, so they run on the
    		// main thread after onCreate has returned.
    		cameraManager.registerTorchCallback(torchCallback, null);

    		// cameraId is null in a new instance, so the lookup always runs here.
    		if (cameraId == null)
    		{
    			try
    			{
    				String[] ids = cameraManager.getCameraIdList();
    				
    				for (String id : ids)
    				{
    					CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);

    					Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
    					Integer lensDirection = characteristics.get(CameraCharacteristics.LENS_FACING);

						// The first back-facing camera with a flash wins; if none match,
						// cameraId stays null.
						if (flashAvailable != null && flashAvailable && lensDirection == CameraCharacteristics.LENS_FACING_BACK)
						{
    						cameraId = id;
    						break;
						}
    				}
    			}
    			catch (CameraAccessException e)
    			{
    				// When the lookup fails, no camera is picked and an alert reports that the
    				// camera could not be opened.
    				cameraId = null;
					androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(MainActivity.this);
					AlertController.b_2 params = builder.a;
					params.d = params.a.getText(R.string.not_support_title);
					params.f = params.a.getText(R.string.camera_open_fail);
					params.g = params.a.getText(R.string.string_ok);
					params.h = new r4.b_2(MainActivity.this);
					builder.a().show();
    			}
    		}
		}        
        
        binding.buttonFlash.setOnClickListener(this);
		binding.buttonConfig.setOnClickListener(this);
		binding.timerLayout.setOnClickListener(this);

		//광고 초기화
		r4.a_2 initListener = r4.a_2.a;
		m2_2 adsSettings = m2_2.b();
		boolean startInitialization = false;
		// Under the lock, startInitialization becomes true only when neither c nor d is set, and
		// that branch also sets c, so a repeated pass while c stays set only adds initListener to
		// b.
		synchronized(adsSettings.a)
		{
			if(adsSettings.c)
			{
				adsSettings.b.add(initListener);
			}
			else
			{
				if(adsSettings.d)
				{
					adsSettings.a();
				}
				else
				{
					adsSettings.c = true;
					adsSettings.b.add(initListener);
					startInitialization = true;
				}
			}
		}
		if(startInitialization)
		{
			// The slower setup runs after the first lock is released, under the separate lock e.
			synchronized(adsSettings.e)
            {
                try
                {
                    adsSettings.e(this);
                    adsSettings.f.Q2(new l2_2(adsSettings));
                    adsSettings.f.y3(new nz());
                }
                catch(RemoteException e)
                {
                    a80.h("MobileAdsSettingManager initialization failed", e);
                }
				eq.c(this);
				// Chooses where the rest of the setup runs: one of two executors when the matching
				// flag and eq.H7 both hold, otherwise adsSettings.d(this) on the calling thread.
				if((Boolean) or.a.e() &&
						(Boolean) m_2.d.c.a(eq.H7))
				{
					a80.b("Initializing on bg thread");
					s70.a.execute(new i2_2(adsSettings, this));
				}
				else if((Boolean) or.b.e() &&
						(Boolean) m_2.d.c.a(eq.H7))
				{
					s70.b.execute(new j2_2(adsSettings, this));
				}
				else
				{
					a80.b("Initializing on calling thread");
					adsSettings.d(this);
				}
            }
		}
		
		adView = new g_2(this);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        binding.adViewContainer.addView(adView);

		x1.e_2 adRequest = new x1.e_2(new x1.e_2.a_2());
	   
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
	
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Screen width in dp; for example, 1080 px at density 2.625 gives 411.
		int adWidth = (int) (widthPixels / density);

		// Falls back to this activity's own resources when there is no application context, and -1
		// marks that no screen height could be read.
		Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
		DisplayMetrics screenMetrics;
		int screenHeightDp;
		if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
				&& resources.getConfiguration() != null)
		{
			screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
		}
		else
		{
			screenHeightDp = -1;
		}

		f_2 adSize;
		if (screenHeightDp == -1)
		{
			adSize = f_2.q;
		}
		else
		{
			// banner height follows the width, at most 90dp and 15% of the screen height, at least 50dp
			int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
			int adHeight;
			// Example: a screen 411 dp wide and 891 dp tall gives maxHeight min(90, 134) = 90 and
			// adHeight round(411 / 320 * 50) = 64, so the size is 411 x 64; on a screen 300 dp
			// tall maxHeight is 45, and the floor of 50 wins.
			if (adWidth > 655)
				adHeight = Math.round(adWidth / 728.0f * 90.0f);
			else if (adWidth > 632)
				adHeight = 81;
			else if (adWidth > 526)
				adHeight = Math.round(adWidth / 468.0f * 60.0f);
			else if (adWidth > 432)
				adHeight = 68;
			else
				adHeight = Math.round(adWidth / 320.0f * 50.0f);
			adSize = new f_2(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
		}
		adSize.d_4 = true;

		LinearLayout.LayoutParams layparam = (LinearLayout.LayoutParams)binding.admobLayout.getLayoutParams();
		layparam.width = LinearLayout.LayoutParams.MATCH_PARENT;
		// The container height is the ad size's b value scaled by the display density, and it is
		// set before the ad request goes out.
		layparam.height = Math.round(adSize.b * getResources().getDisplayMetrics().density);		
		binding.admobLayout.setLayoutParams(layparam);

		adView.setAdSize(adSize);
		adView.a(adRequest);

		vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

		// When the flash_start_on setting is on, the torch is switched on 300 ms after creation on
		// the main thread.
		if (flashStartOn && flashState.equals("OFF"))
		{
			new Handler().postDelayed(new Runnable()
					{
					@Override
					public void run()
					{
					flashOn();
					}
				}, 300);
		}

		// Message 0, sent two seconds after the first back press, ends the exit window.
		handler = new Handler(){

				@Override
				public void handleMessage(Message msg)
				{
				if (msg.what == 0)
				{
				exitPending = false;
				}

				}

				};
    }

	/**
	 * Passes torch changes from any source, this app's own setTorchMode calls included, to flashOn
	 * or flashOff; both of those vibrate and call setTorchMode again.
	 */
	public final class TorchListener extends CameraManager.TorchCallback
	{
		@Override
		public final void onTorchModeChanged(String cameraId, boolean enabled)
		{
			if (enabled)
			{
				flashOn();
			}
			else
			{
				flashOff();
			}
		}

		@Override
		public final void onTorchModeUnavailable(String cameraId)
		{
			super.onTorchModeUnavailable(cameraId);
		}
	}

	/**
	 * Counts down the chosen preset: each tick redraws the remaining time and the finish turns the
	 * torch off.
	 */
	public final class FlashTimer extends CountDownTimer
	{
		public FlashTimer(long millisInFuture)
		{
			// Ticks every 1000 ms.
			super(millisInFuture, 1000);
		}

		@Override
		public final void onFinish()
		{
			// timerIndex is also reset here because flashOff, which resets it too, runs only when
			// the torch is on; otherwise the text keeps its last value.
			if(flashState.equals("ON"))
				flashOff();
			timerIndex = 0;
		}

		@Override
		public final void onTick(long millisUntilFinished)
		{
			// Shows the remaining time passed in, rounded up to whole seconds, so the first tick
			// shows the full preset and 00:00 shows only at the finish.
			timerMillis = (millisUntilFinished + 999) / 1000 * 1000;
			// For example, 299,987 ms left gives (299987 + 999) / 1000 * 1000 = 300000, shown as
			// 05:00.
			updateTimerText();
		}
	}

	/**
	 * The back camera chosen in onCreate; it stays null when no camera matches or the lookup
	 * fails.
	 */
	public String cameraId;
	public TorchListener torchCallback = null;
	/**
	 * Static, so it is shared by all instances, and it is assigned only when the device reports a
	 * flash.
	 */
	public static CameraManager cameraManager = null;

	/**
	 * On a CameraAccessException the torch stays off, so the button and state stay OFF.
	 */
	public final void flashOn()
	{
		// The vibration comes before the torch call, so the feedback is given even when that call
		// fails.
		vibrator.vibrate(vibrateDuration);
		try
		{
			cameraManager.setTorchMode(cameraId, true);
		}
		catch (CameraAccessException e)
		{
			e.printStackTrace();
			return;
		}
		binding.buttonFlash.setBackgroundResource(R.drawable.lightbutton_on);
		binding.layoutFlash.setBackgroundResource(R.drawable.back_on);
		flashState = "ON";
	}

	public final void flashOff()
	{
		vibrator.vibrate(vibrateDuration);
		try
		{
			cameraManager.setTorchMode(cameraId, false);
		}
		catch (CameraAccessException e)
		{
			e.printStackTrace();
		}
		// Unlike flashOn, a failed setTorchMode does not stop the update: the button and the state
		// still switch to OFF.
		binding.buttonFlash.setBackgroundResource(R.drawable.lightbutton_off);
		binding.layoutFlash.setBackgroundResource(R.drawable.back_off);
		flashState = "OFF";
		
		// Switching off also sets the timer back to 00:00 and cancels any countdown, so a manual
		// or external switch-off (the latter arriving through TorchListener) ends the timer.
		timerIndex = 0;
		timerMillis = timerPresets[timerIndex];
		updateTimerText();
		if(countDownTimer != null)
		{
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}

	public Handler handler;
	
	@Override
	public final void onBackPressed()
	{
		if (!exitPending)
		{
			Toast.makeText(this, R.string.string_exit_msg, Toast.LENGTH_SHORT).show();
			exitPending = true;

			handler.sendEmptyMessageDelayed(0, 2000);
		}
		else
		{
			// Re-reads the preference instead of trusting the field, and commits Y synchronously
			// before the dialog shows, so later confirmed exits finish directly.
			fivestarYn = prefs.getString("fivestar_yn", "N");
			Log.i("flashapp", "fivestar_yn:"+fivestarYn);
			if(fivestarYn.equals("N"))
			{
				prefsEditor.putString("fivestar_yn", "Y");
				prefsEditor.commit();

				// The dialog is 85% by 70% of the screen in pixels; for example, 1080 x 2340 gives
				// 918 x 1638.
				int w = (int)(getResources().getDisplayMetrics().widthPixels * 0.85);
				int h = (int)(getResources().getDisplayMetrics().heightPixels * 0.70);

				RateDialog rateDlg = new RateDialog(this, w, h);
				rateDlg.setCanceledOnTouchOutside(true);
				// RateDialog casts owner back to ActivityHolderImpl to finish this activity or to
				// start the store intent from it.
				rateDlg.owner = new ActivityHolderImpl(this);
				rateDlg.show();
			}
			else
			{
				finish();
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.button_flash:
				if (flashState.equals("OFF"))
					flashOn();
				else
					flashOff();
			break;
			case R.id.button_config:
				startActivity(new Intent(this, SettingsActivity.class));
			break;
			case R.id.timer_layout:
				// Taps within 500 ms of the last accepted tap are ignored; lastClickTime starts at
				// 0, so the first tap passes.
				long elapsedTime = SystemClock.elapsedRealtime() - lastClickTime;
				if (elapsedTime > 500)
				{
					if(countDownTimer != null)
					{
						countDownTimer.cancel();
						countDownTimer = null;
					}

					// Cycles through the six presets: from index 5 the next tap wraps to 0, which
					// shows 00:00 and starts no countdown, and leaves the torch as it is.
					timerIndex++;
					if(timerIndex == timerPresets.length)
					{
						timerIndex = 0;
					}

					timerMillis = timerPresets[timerIndex];

					updateTimerText();

					if (timerMillis > 0)
					{
						// Any preset above 0 switches the torch on first.
						if(flashState.equals("OFF"))
						{
							flashOn();
						}

						Log.i("flashapp", "timerFlash:"+countDownTimer);
						if(countDownTimer != null)
						{
							Log.i("flashapp", "timerFlash.cancel()");
							countDownTimer.cancel();
							countDownTimer = null;
						}

						// No countdown while the torch could not be switched on.
						if(flashState.equals("ON"))
						{
							countDownTimer = new FlashTimer(timerMillis);
							countDownTimer.start();
						}
					}
					lastClickTime = SystemClock.elapsedRealtime();
				}
			break;
		}
	}

	/**
	 * Formats timerMillis as the minutes and seconds of a duration, building a new formatter on
	 * each call; for example, 300000 gives 05:00.
	 */
	public final void updateTimerText()
	{
		SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
		// the value is a duration, so it must not be shifted by the local time zone
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		String timerTime = formatter.format(new Date(timerMillis));
		binding.timerText.setText(timerTime);
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// Read on every resume, so a change made on the settings screen shows on return; INVISIBLE
		// keeps the row's space in the layout.
		if(prefs.getBoolean("timer_show", true))
			binding.timerLayout.setVisibility(View.VISIBLE);
		else
			binding.timerLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onStart()
	{
		super.onStart();
	}
	
	@Override
	public final void onStop()
	{
		super.onStop();
	}
		
	@Override
	public final void onDestroy()
	{
		if(cameraManager != null)
		{
			// Unregistering first keeps the switch-off made by flashOff from coming back into this
			// activity through TorchListener.
			cameraManager.unregisterTorchCallback(torchCallback);
			if(flashState.equals("ON"))
				flashOff();
		}
		super.onDestroy();
	}
}
