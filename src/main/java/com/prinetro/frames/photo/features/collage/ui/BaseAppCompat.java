/*
 * Base activity on AppCompatActivity that, when created, sets up an AsyncTaskLoader and a banner
 * height in pixels. It also gives helpers for dp conversion, file Uris and short toasts.
 */
package com.prinetro.frames.photo.features.collage.ui;

import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.prinetro.frames.photo.features.collage.ui.asyntask.AsyncTaskLoader;

import java.io.File;

public class BaseAppCompat
extends AppCompatActivity
implements ActivityCompat.OnRequestPermissionsResultCallback {
    public AsyncTaskLoader asyncTaskLoader;
    public int heightBanner;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.asyncTaskLoader = new AsyncTaskLoader();
        // 55dp expressed in pixels
        this.heightBanner = (int)TypedValue.applyDimension(1, 55.0f, this.getResources().getDisplayMetrics());
    }

    public int dp(float f) {
        // Rounds up, so at density 2.75 a value of 10 gives 27.5, then 28.
        return (int)Math.ceil(this.getResources().getDisplayMetrics().density * f);
    }

    public Uri getUri(File file) {
        // A null file yields null instead of a Uri.
        if (file != null) {
            return Uri.fromFile(file);
        }
        return null;
    }

    public void showToast(String string) {
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this, string, 0).show();
    }
}
