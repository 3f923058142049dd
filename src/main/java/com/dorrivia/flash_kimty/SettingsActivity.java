/*
 * Hosts a settings screen built from the root_preferences XML and handles its share entry.
 * SettingsFragment inflates the preferences, optionally narrows them to a sub-screen, and makes
 * the result the current screen. Tapping the entry whose key is share opens a chooser carrying the
 * store link picked by MainActivity.instance's store value.
 */
package com.dorrivia.flash_kimty;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.f0;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

public class SettingsActivity extends e.e_2
{
  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.settings_activity);

    // The fragment is added only on a fresh start, because after recreation the fragment manager
    // restores it and adding it again would stack a second copy.
    if (savedInstanceState == null)
    {
      f0 transaction = new androidx.fragment.app.a_2(x());
      transaction.e(R.id.settings, new SettingsFragment());
      transaction.c();
    }

    final e.a_2 actionBar = B();
    if (actionBar != null)
    {
      actionBar.a(true);
    }
  }

  public static class SettingsFragment extends androidx.preference.b_2
  {
    @Override
    public final void h0(String rootKey)
    {
      androidx.preference.e_2 manager = this.a0;
      if (manager == null)
      {
        throw new RuntimeException("This should be called after super.onCreate.");
      }
      Context context = Z();
      // The flag e is set while the XML is inflated and attached to the manager, and cleared after
      // any pending editor changes are applied.
      manager.e = true;
      w0.e_2 inflater = new w0.e_2(context, manager);
      XmlResourceParser parser = context.getResources().getXml(R.xml.root_preferences);
      Preference inflated;
      try
      {
        // The parser is closed even when inflation throws.
        inflated = inflater.c(parser);
      }
      finally
      {
        parser.close();
      }
      PreferenceScreen screen = (PreferenceScreen) inflated;
      Preference root = screen;
      root.q(manager);
      SharedPreferences.Editor editor = manager.d;
      if (editor != null)
      {
        editor.apply();
      }
      manager.e = false;

      // show only the sub screen with the given key
      if (rootKey != null)
      {
        root = screen.E(rootKey);
        if (!(root instanceof PreferenceScreen))
        {
          throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
        }
      }

      PreferenceScreen newScreen = (PreferenceScreen) root;
      PreferenceGroup oldScreen = manager.g;
      boolean changed = false;
      // Only a different screen replaces the current one: the old screen gets t(), the new one is
      // stored in g, and message 1 is queued only when d0 is set and no such message is pending.
      if (newScreen != oldScreen)
      {
        if (oldScreen != null)
        {
          oldScreen.t();
        }
        manager.g = newScreen;
        changed = true;
      }
      if (changed && newScreen != null)
      {
        c0 = true;
        if (d0 && !f0.hasMessages(1))
        {
          f0.obtainMessage(1).sendToTarget();
        }
      }
    }

    @Override
    public final boolean d(Preference preference)
    {
      // This branch needs MainActivity.instance to exist, and the share text is left out when the
      // store value matches none of the three.
      if(preference.r.equals("share"))
      {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, MainActivity.instance.getResources().getString(R.string.app_name));
        if(MainActivity.instance.store.equals("google"))
          shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.flashlight");
        else if(MainActivity.instance.store.equals("samsung"))
          shareIntent.putExtra(Intent.EXTRA_TEXT, "https://galaxystore.samsung.com/detail/com.example.flashlight");
        else if(MainActivity.instance.store.equals("onestore"))
          shareIntent.putExtra(Intent.EXTRA_TEXT, "https://m.onestore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=0000000000");
        MainActivity.instance.startActivity(Intent.createChooser(shareIntent, "앱 추천"));
      }

      // Every tap, share included, still goes on to the base handling.
      return super.d(preference);

    }
  }
}
