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
     * This scales so the longer side becomes n and the aspect ratio is kept. For example, 600×1200
     * with n=300 gives 150×300, and 1200×600 gives 300×150.
     */
    public Bitmap scaleBitmap(Bitmap bitmap, int n) {
        float f = (float)n / bitmap.getWidth();
        int n2 = (int)(bitmap.getHeight() * f);
        if (bitmap.getWidth() < bitmap.getHeight()) {
            // Multiplying before dividing keeps integer division from truncating the ratio to 0
            // first.
            return Bitmap.createScaledBitmap(bitmap, n * bitmap.getWidth() / bitmap.getHeight(), n, true);
        }
        if (bitmap.getWidth() > bitmap.getHeight()) {
            return Bitmap.createScaledBitmap(bitmap, n, n2, true);
        }
        // A square source goes straight to n×n.
        return Bitmap.createScaledBitmap(bitmap, n, n, true);
    }

    public int dp(float f) {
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
        // Gravity 17 is Gravity.CENTER, and the default offsets are halved.
        toast.setGravity(17, toast.getXOffset() / 2, toast.getYOffset() / 2);
        toast.show();
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The base context is swapped before any resources load, so the activity's strings follow
        // the configured language.
        super.attachBaseContext(new ContextWrapper(LanguageConfigService.INSTANCE.setupLanguage(context)));
    }
}
