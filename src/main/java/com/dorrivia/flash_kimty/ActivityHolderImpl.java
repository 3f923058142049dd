/*
 * Wraps the main activity so that RateDialog, which casts its holder back to this type, can reach
 * it.
 */
package com.dorrivia.flash_kimty;

public final class ActivityHolderImpl
    implements RateDialog.ActivityHolder
  {

    public final MainActivity activity;

    public ActivityHolderImpl(MainActivity activity)
    {
      this.activity = activity;
    }
  }
