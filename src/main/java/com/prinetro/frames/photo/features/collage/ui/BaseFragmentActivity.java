/*
 * Base FragmentActivity that creates an AsyncTaskLoader and a banner height in pixels on creation.
 * It gives subclasses helpers to downscale bitmaps, convert dp, build file Uris and show centred
 * toasts. Before creation, its base context is swapped for the one returned by
 * LanguageConfigService.
 */
package com.prinetro.frames.photo.features.collage.ui;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.prinetro.frames.photo.core.common.services.language.LanguageConfigService;
import com.prinetro.frames.photo.features.collage.ui.asyntask.AsyncTaskLoader;

import java.io.File;

public class BaseFragmentActivity
extends FragmentActivity
implements ActivityCompat.OnRequestPermissionsResultCallback {
    public AsyncTaskLoader asyncTaskLoader;
    public int heightBanner;

    /**
     * This scales so the longer side becomes maxSide and the aspect ratio is kept. For example,
     * 600×1200 with maxSide=300 gives 150×300, and 1200×600 gives 300×150.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int maxSide) {
        float scale = (float)maxSide / bitmap.getWidth();
        // Used only in the landscape branch, and the cast truncates: 1000×333 with maxSide=300
        // gives 333×0.3≈99.9, then 99.
        int scaledHeight = (int)(bitmap.getHeight() * scale);
        if (bitmap.getWidth() < bitmap.getHeight()) {
            // Integer arithmetic truncates the width, so 333×1000 with maxSide=300 gives
            // 99900/1000, truncated to 99.
            return Bitmap.createScaledBitmap(bitmap, maxSide * bitmap.getWidth() / bitmap.getHeight(), maxSide, true);
        }
        if (bitmap.getWidth() > bitmap.getHeight()) {
            return Bitmap.createScaledBitmap(bitmap, maxSide, scaledHeight, true);
        }
        // A square source goes straight to maxSide×maxSide.
        return Bitmap.createScaledBitmap(bitmap, maxSide, maxSide, true);
    }

    public int dp(float f) {
        // Rounds up, unlike heightBanner's truncating cast: at density 2.75, 55 gives 151.25, so
        // dp(55) is 152 while heightBanner is 151.
        return (int)Math.ceil(this.getResources().getDisplayMetrics().density * f);
    }

    public Uri getUri(File file) {
        if (file != null) {
            return Uri.fromFile(file);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.asyncTaskLoader = new AsyncTaskLoader();
        // 55dp expressed in pixels
        this.heightBanner = (int)TypedValue.applyDimension(1, 55.0f, this.getResources().getDisplayMetrics());
    }

    public void showToastCenter(String string) {
        Toast toast = Toast.makeText(this, string, 0);
        // 17 is Gravity.CENTER, and the offsets are half the toast's defaults.
        toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The wrapped context becomes this activity's base, so getResources in onCreate and in dp
        // already reads through it.
        super.attachBaseContext(new ContextWrapper(LanguageConfigService.INSTANCE.setupLanguage(context)));
    }
}
