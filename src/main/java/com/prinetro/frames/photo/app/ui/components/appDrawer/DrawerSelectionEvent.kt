/*
 * Defines the events the drawer UI sends to AppDrawerVM.onEvent; the contact case carries an
 * address.
 */
package com.prinetro.frames.photo.app.ui.components.appDrawer

import android.content.pm.PackageManager

sealed class DrawerSelectionEvent {

    data class ContactUsSelectionEvent(
        val email: String,
        val packageManager: PackageManager
    ) : DrawerSelectionEvent()

}
