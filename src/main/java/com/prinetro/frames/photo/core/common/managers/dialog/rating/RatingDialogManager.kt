/*
 * Declares the rating dialog's manager type using the shared dialog manager contract.
 */
package com.prinetro.frames.photo.core.common.managers.dialog.rating

import com.prinetro.frames.photo.core.common.managers.dialog.utils.DialogManagerInterface

interface RatingDialogManager : DialogManagerInterface
