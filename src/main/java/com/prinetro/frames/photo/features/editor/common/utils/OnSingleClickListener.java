/*
 * Passes a click on to onSingleClick only when more than minClickInterval milliseconds of uptime
 * have passed since the previous click.
 */
package com.prinetro.frames.photo.features.editor.common.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {

  private long mLastClickTime;
  private final long minClickInterval;

  protected OnSingleClickListener(long minClickInterval) {
    this.minClickInterval = minClickInterval;
  }

  @Override public final void onClick(View v) {
    final long currentClickTime = SystemClock.uptimeMillis();
    final long elapsedTime = currentClickTime - mLastClickTime;
    // The time is updated even for ignored clicks: with an interval of 500, taps at 1000, 1400 and
    // 1800 fire only the first.
    mLastClickTime = currentClickTime;

    // Do nothing if double click
    if (elapsedTime <= minClickInterval) return;

    onSingleClick(v);
  }

  public abstract void onSingleClick(View v);
}
