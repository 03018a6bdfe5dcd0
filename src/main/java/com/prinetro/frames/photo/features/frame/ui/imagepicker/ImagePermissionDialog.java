/*
 * Shows a dialog about image access whose title, subtitle, logo, button text and close behavior
 * all come from an ImagePermissionsDialogType. newInstance stores the type in the fragment
 * arguments and the callback in a field. onCreate reads the type back and onCreateView finds the
 * views. initViewComponents and setTranslates then fill those views and wire the taps, so both
 * must run after those two steps. Taps and cancels report to the ImagePermissionDialogInterface
 * callback, and onResume sizes the window.
 */
package com.prinetro.frames.photo.features.frame.ui.imagepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.common.helpers.BaseDialog;
import com.prinetro.frames.photo.features.editor.common.helpers.BaseDialogPresenter;
import com.prinetro.frames.photo.features.editor.common.utils.DialogUtil;

public final class ImagePermissionDialog extends BaseDialog {

    /**
     * The class's fully qualified name as a string.
     */
    public static final String TAG = "com.prinetro.frames.photo.features.frame.ui.imagepicker.ImagePermissionDialog";
    /**
     * Bundle key for the dialog type; the arguments survive re-creation, unlike the callback
     * field.
     */
    private static final String ARG_TYPE = "type";

    /**
     * Set only by the private constructor, so it is null when the framework builds the dialog
     * through the public one.
     */
    private ImagePermissionDialogInterface permissionsInterface;
    private ImagePermissionsDialogType dialogType;

    /**
     * Filled in onCreateView; null until then, so nothing may touch them earlier.
     */
    private ImageView dialogCloseImageView, dialogLogoImageView;
    private Button dialogActionButton;
    private TextView dialogTitle, dialogSubtitle;

    /**
     * For the fragment manager, which re-creates the dialog after a rotation or a restored process.
     */
    public ImagePermissionDialog() {
    }

    /**
     * Private so that instances are made through newInstance. The type is kept in the arguments,
     * and the texts read the context the dialog is attached to.
     */
    private ImagePermissionDialog(ImagePermissionsDialogType type, ImagePermissionDialogInterface imagePermissionDialogInterface) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARG_TYPE, type);
        setArguments(arguments);
        permissionsInterface = imagePermissionDialogInterface;
    }

    public static synchronized ImagePermissionDialog newInstance(Context context, ImagePermissionsDialogType type, ImagePermissionDialogInterface imagePermissionDialogInterface){
        return new ImagePermissionDialog(type, imagePermissionDialogInterface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so every instance has to come from
        // newInstance or a framework restore of one.
        dialogType = (ImagePermissionsDialogType) requireArguments().getSerializable(ARG_TYPE);
        // A re-created dialog has lost its callback, so it closes instead of taking taps.
        if (permissionsInterface == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        dialogCloseImageView = root.findViewById(R.id.image_picker_dialog_close);
        dialogLogoImageView = root.findViewById(R.id.image_picker_dialog_logo);
        dialogActionButton = root.findViewById(R.id.image_picker_dialog_action_button);
        dialogTitle = root.findViewById(R.id.image_picker_dialog_title);
        dialogSubtitle = root.findViewById(R.id.image_picker_dialog_subtitle);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, passing both the tablet and the phone dimension to
        // DialogUtil.
        DialogUtil.setDialogSize(getContext(), getDialog(), R.dimen.image_picker_tablet, R.dimen.image_picker_phone);
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel reports OK for GALLERY and NONE, and nothing for GALLERY_SETTINGS; unlike the
        // close icon, it never calls onClickDismissButton.
        if(dialogType.allowActionOnClose()){
            permissionsInterface.onClickOkButton();
        }
        super.onCancel(dialog);
    }

    @Override
    protected void initViewComponents() {
        setTranslates();
        dialogLogoImageView.setImageResource(dialogType.getDialogLogo());
        // For GALLERY the close icon calls onClickOkButton and then onClickDismissButton; for
        // GALLERY_SETTINGS it calls only onClickDismissButton.
        dialogCloseImageView.setOnClickListener(view -> {
            if(dialogType.allowActionOnClose()){
                permissionsInterface.onClickOkButton();
            }
            permissionsInterface.onClickDismissButton();
            dismiss();
        });
        // dismiss() does not go through onCancel, so a button tap reports OK exactly once.
        dialogActionButton.setOnClickListener(view -> {
            permissionsInterface.onClickOkButton();
            dismiss();
        });
    }

    @Override
    protected String getOnLoadScreenEventName() {
        return "NotificationsPopUp";
    }

    @Override
    protected int getThemeId() {
        return R.style.AlertDialogTheme;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_sheet_image_permission;
    }

    @Override
    protected void setTranslates() {
        Context context = getContext();
        // Leaves the texts unset when the dialog is not attached to a context.
        if (context == null) {
            return;
        }
        dialogTitle.setText(context.getString(dialogType.getDialogTitle()));
        dialogSubtitle.setText(context.getString(dialogType.getDialogSubtitle()));
        dialogActionButton.setText(context.getString(dialogType.getDialogActionButtonTitle()));
    }

    @Override
    protected BaseDialogPresenter getPresenter() {
        // No presenter backs this dialog.
        return null;
    }

    /**
     * Supplied by the caller through newInstance; a single close tap can call both methods.
     */
    public interface ImagePermissionDialogInterface {
        void onClickOkButton();
        void onClickDismissButton();
    }
}
