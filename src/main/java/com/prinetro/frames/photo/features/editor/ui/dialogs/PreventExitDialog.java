/*
 * Builds and shows a full-screen dialog asking whether to leave, and reports only the exit choice
 * to a PreventExitDialogDismiss listener. Each showDialog call creates a fresh Dialog and inflates
 * a new layout. It stores the dialog and both buttons in fields that the two setup helpers then
 * wire, so those helpers must run after showDialog has found the buttons. The close icon, the stay
 * button, a back press and a touch outside the content all just dismiss the dialog.
 */
package com.prinetro.frames.photo.features.editor.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.ui.custom.MainIcon;

public final class PreventExitDialog {

    private final Activity activity;
    private Dialog dialog;
    private Button exitButton;
    private Button stayButton;


    public PreventExitDialog(final Activity activity){
        this.activity = activity;
    }

    public void showDialog(PreventExitDialogDismiss listener) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, because the dialog supplies its own frame through
        // setContentView.
        View view = layoutInflater.inflate(R.layout.dialog_prevent_exit, null, false);
        Window window = dialog.getWindow();
        stayButton = view.findViewById(R.id.prevent_stay_button);
        exitButton = view.findViewById(R.id.prevent_exit_button);

        MainIcon closeIcon = view.findViewById(R.id.iv_close);

        dialog.setContentView(view);

        if (window != null) {
            // The window fills the screen with a transparent background, so only the inflated
            // layout's own drawing shows.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();

        closeIcon.setOnClickListener(v -> dialog.dismiss());

        setupStayButton();
        setupExitButton(listener);
    }


    private void setupStayButton(){
        stayButton.setOnClickListener(v -> {
            if(dialog != null){
                dialog.dismiss();
            }
        });
    }

    private void setupExitButton(final PreventExitDialogDismiss listener){
        exitButton.setOnClickListener(v -> {
            if(dialog != null){
                dialog.dismiss();
                // Dismissed before the listener runs, so a listener that finishes the activity
                // does so with the dialog already gone.
                listener.onPressedExitButton();
            }
        });
    }


    public interface PreventExitDialogDismiss {
        void onPressedExitButton();
    }
}
