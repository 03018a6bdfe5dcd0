/*
 * Shows a short toast anchored to the bottom of the screen with text from a string resource. On
 * tablets the vertical offset doubles, so the default 100 becomes 200.
 */
package com.prinetro.frames.photo.core.designsystem.theme

import android.content.Context
import android.view.Gravity
import android.widget.Toast

fun Context.showNotification(resId: Int, yOffset: Int = 100,isTablet: Boolean = false) {
    val toast = Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT)
    if (isTablet){
        toast.setGravity(Gravity.BOTTOM, 0, yOffset * 2)
    } else {
        toast.setGravity(Gravity.BOTTOM, 0, yOffset)

    }
    toast.show()
}
