/*
 * Shows a dimmed dialog of fixed size with close and rate buttons; the owner holder gives it the
 * main activity to finish or to launch a store page from. Close dismisses the dialog and finishes
 * that activity. Rate opens the link chosen by the activity's store value, and does nothing when
 * that value matches none of the three.
 */
package com.dorrivia.flash_kimty;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import e.e_2;

public final class RateDialog extends Dialog implements View.OnClickListener
  {
    public interface ActivityHolder
    {
    }

    /**
     * Must be an ActivityHolderImpl and set before any click, since onClick casts it.
     */
    public ActivityHolder owner;

    /**
     * Window size in pixels, applied in onCreate.
     */
    public int width;
    public int height;

    public RateDialog(Context context, int width, int height)
    {
      super(context);
      e_2 activity = (e_2) context;
      this.width = width;
      this.height = height;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);

      // The content goes first: setting it lays out the floating window as wrap_content, which
      // would undo the size below.
      setContentView(R.layout.rate_dlg);

      WindowManager.LayoutParams params = new WindowManager.LayoutParams();
      params.width = width;
      params.height = height;
      // The window gets a fresh LayoutParams, so only the size, the dim flag and the 50% dim are
      // set, and other attributes keep their defaults.
      params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
      params.dimAmount = 0.5f;

      getWindow().setAttributes(params);

      LinearLayout btn = this.findViewById(R.id.btn_close);
      btn.setOnClickListener(this);

      btn = this.findViewById(R.id.btn_rate);
      btn.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v)
    {
      switch(v.getId())
      {
        case R.id.btn_close:
          // Closing also finishes the main activity, because this dialog takes the place of the
          // exit it was opened from.
          this.dismiss();
          ((ActivityHolderImpl)owner).activity.finish();
          break;
        case R.id.btn_rate:
          Intent intent = null;
          if(((ActivityHolderImpl)owner).activity.store.equals("google"))
          {
            intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.example.flashlight"));
          }
          else if(((ActivityHolderImpl)owner).activity.store.equals("samsung"))
          {
            intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("samsungapps://ProductDetail/com.example.flashlight"));
          }
          else if(((ActivityHolderImpl)owner).activity.store.equals("onestore"))
          {
            intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("onestore://common/product/0000000000"));
          }
          if(intent != null)
          {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((ActivityHolderImpl)owner).activity.startActivity(intent);
          }
          break;
      }
    }
  }
