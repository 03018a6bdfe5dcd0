package com.prinetro.frames.photo.features.editor.ui.bottomsheets.stickers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the editors' bottom sheets (stickers, colours, crop ratios, edit tools).
 */
public class BottomSheetViewPager extends ViewPager {

    public BottomSheetViewPager(@NonNull Context context) {
        super(context);
    }

    public BottomSheetViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
