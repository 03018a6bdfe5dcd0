package com.prinetro.frames.photo.core.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Util class for displaying UI.
 */
public class UiUtil {

    /**
     * Holds the last toast shown so that the next call can cancel it. It is only read and written
     * inside the main-thread post below.
     */
    private static Toast toast;

    private UiUtil() {
    }

    /**
     * show a toast message for a pre-defined time.
     *
     * @param activity - the activity to show message.
     * @param text     - the message to show.
     */
    public static void showToast(final Context activity, final String text) {
        // A null context or empty text shows nothing.
        if (activity == null || StringUtil.isEmpty(text)) {
            return;
        }

        // Posting to the main looper lets callers on any thread request a toast.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(() -> {

            if (toast != null) {
                toast.cancel();
            }

            toast = Toast.makeText(activity, text, Toast.LENGTH_LONG);
            toast.show();

        });
    }

    /**
     * check current device type.
     *
     * @param context - the context.
     * @return true if it is tablet otherwise false.
     */
    public static boolean isTablet(final Context context) {
        // Because the check is >=, both the large and xlarge size classes count as tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Hide the soft keyboard.
     *
     * @param activity - the activity to hide keyboard.
     */
    public static void hideKeyboard(final Activity activity) {
        if (activity == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, a temporary View stands in so that the call below has a non-null
        // view to read a token from.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
