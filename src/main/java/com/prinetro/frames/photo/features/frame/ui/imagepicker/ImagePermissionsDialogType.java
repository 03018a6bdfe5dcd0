/*
 * Maps each dialog kind to its title, subtitle, logo and button strings, and to whether closing
 * the dialog also counts as OK. NONE gets the camera title and logo but shares the denied-gallery
 * subtitle with GALLERY_SETTINGS. Only GALLERY_SETTINGS turns off the OK-on-close behavior.
 */
package com.prinetro.frames.photo.features.frame.ui.imagepicker;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.prinetro.frames.photo.features.editor.R;

public enum ImagePermissionsDialogType {
    GALLERY,
    GALLERY_SETTINGS,
    NONE;

    @StringRes
    public int getDialogTitle() {
        int title;
        switch (this) {
            case GALLERY:
                title = R.string.request_gallery_permissions_dialog_title;
                break;
            case GALLERY_SETTINGS:
                title = R.string.deny_gallery_permissions_dialog_title;
                break;
            case NONE:
            // The default branch also lets the compiler see title assigned on every path.
            default:
                title = R.string.request_camera_permissions_dialog_title;
                break;
        }

        return title;
    }

    @StringRes
    public int getDialogSubtitle() {
        // Every value other than GALLERY, NONE included, gets the denied subtitle.
        if(this == GALLERY) {
            return R.string.request_gallery_permissions_dialog_subtitle;
        }

        return R.string.deny_gallery_permissions_dialog_subtitle;
    }

    @DrawableRes
    public int getDialogLogo() {
        int logo;
        switch (this) {
            case GALLERY:
                logo = R.drawable.gallery_permission;
                break;
            case GALLERY_SETTINGS:
                logo = R.drawable.deny_image_permission;
                break;
            case NONE:
            default:
                logo = R.drawable.take_photo_permission;
                break;
        }

        return logo;
    }

    @StringRes
    public int getDialogActionButtonTitle() {
        // The same OK text for every type.
        return R.string.permissions_dialog_ok;
    }

    public boolean allowActionOnClose() {
        // False only for GALLERY_SETTINGS, where the dialog's close and cancel paths skip
        // onClickOkButton.
        return this != GALLERY_SETTINGS;
    }
}
