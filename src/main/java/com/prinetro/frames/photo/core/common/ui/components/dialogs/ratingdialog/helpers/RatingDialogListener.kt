/*
 * Callbacks through which dialog content reports closing and analytics events.
 */
package com.prinetro.frames.photo.core.common.ui.components.dialogs.ratingdialog.helpers

data class RatingDialogListener(
    val closeDialog: (wantStay: Boolean) -> Unit,
    val logEvent: (event: String, map: Map<String, String>) -> Unit,
)
