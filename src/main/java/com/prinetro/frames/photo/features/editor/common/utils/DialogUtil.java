/*
 * Sizes dialog windows. One method picks a width from a dimension resource by screen class; the
 * other stretches the window across the screen and centers it. Each does nothing when the dialog
 * or its window is null.
 */
package com.prinetro.frames.photo.features.editor.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {

  private DialogUtil() {}

  public static void setDialogSize(Context context, Dialog dialog, int largeScreenSpec,
                                   int smallScreenSpec) {
    if (context != null && dialog != null && dialog.getWindow() != null) {
      Window window = dialog.getWindow();
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      Resources resources = context.getResources();
      Configuration configuration = resources != null ? resources.getConfiguration() : null;

      if (configuration != null) {
        int smallestScreenWidth = configuration.smallestScreenWidthDp;
        // The split is at 600dp: a smallest width of 411dp takes smallScreenSpec, and 720dp takes
        // largeScreenSpec.
        int spec = smallestScreenWidth < 600 ? smallScreenSpec : largeScreenSpec;
        // spec must be a dimension resource id; it is converted to whole pixels.
        layoutParams.width = context.getResources().getDimensionPixelSize(spec);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Writing the params back is what applies the new size.
        window.setAttributes(layoutParams);
      }
    }
  }

  /**
   * Sets the dialog's layout
   */
  public static void setDialogParams(Dialog dialog, boolean isFullscreen) {
    Window window = dialog != null ? dialog.getWindow() : null;
    if (window != null) {
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          isFullscreen ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);
    }
  }
}
