/*
 * Base class for full-screen-style dialog fragments. It inflates the subclass layout once, gives
 * the window a transparent background and no title, and builds the dialog with the subclass theme.
 * It calls initViewComponents once the view exists. An optional presenter is attached in onStart
 * and detached in onStop, so it is bound only while the dialog is visible. Subclasses supply the
 * layout, theme, presenter and other hooks through the abstract methods.
 */
package com.prinetro.frames.photo.features.editor.common.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.prinetro.frames.photo.features.editor.common.utils.DialogUtil;

public abstract class BaseDialog extends DialogFragment {
    /**
     * Read only by the custom dialog's back handler. While it stays false, back presses are
     * swallowed.
     */
    private boolean needToFinishActivityOnBackPressed;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @SuppressLint("MissingSuperCall")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // An existing view is reused instead of inflating again, so a second pass keeps the same
        // view hierarchy.
        if (getView() != null) {
            view = getView();
        } else {
            // attachToRoot is false because the fragment manager adds the returned view itself.
            // Attaching here would add it twice.
            view = inflater.inflate(getLayoutId(), container, false);
        }

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Both the dialog and its window can be null, so each is checked before the background
            // is changed.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        DialogUtil.setDialogParams(getDialog(), false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewComponents();
    }

    protected abstract void initViewComponents();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity(), getThemeId()) {
            @Override
            public void onBackPressed() {
                Activity activity = getActivity();

                if (activity != null && needToFinishActivityOnBackPressed) {
                    activity.finish();
                }
            }
        };
        // Must be requested before any content is set on the dialog, which is why it runs right
        // after construction.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Pairs with the detach in onStop, so every start/stop cycle attaches and detaches the
        // presenter once.
        attachPresenter();
    }

    @Override
    public void onStop() {
        // The presenter is detached before super.onStop(). A null presenter is allowed for dialogs
        // that have none.
        if (getPresenter() != null) {
            getPresenter().detach();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void attachPresenter() {
        if (getPresenter() != null) {
            getPresenter().attach(this);
        }
    }

    protected abstract int getLayoutId();

    protected abstract BaseDialogPresenter getPresenter();

    protected abstract int getThemeId();

    protected abstract String getOnLoadScreenEventName();

    protected abstract void setTranslates();
}
