// Stand-in for myTarget (com.my.target:mytarget-sdk), which no registry here serves: a load with a slot id other than 0 shows a plain placeholder labelled "Ad" (on the main thread); slot 0 has
// no ad.
package com.my.target.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.my.target.common.models.IAdLoadingError;

public class MyTargetView extends FrameLayout {
    private int slotId;
    private AdSize adSize;
    private MyTargetViewListener listener;
    private boolean destroyed;

    public MyTargetView(Context context) {
        super(context);
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public MyTargetViewListener getListener() {
        return listener;
    }

    public void setListener(MyTargetViewListener listener) {
        this.listener = listener;
    }

    public void load() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            MyTargetViewListener l = listener;
            if (destroyed || l == null) return;
            if (slotId == 0) {
                l.onNoAd(new IAdLoadingError() {
                    public int getCode() {
                        return 1000;
                    }

                    public String getMessage() {
                        return "No ad: slot id 0";
                    }
                }, this);
                return;
            }
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(Color.LTGRAY);
            label.setGravity(Gravity.CENTER);
            // The placeholder fills the view whatever AdSize was set, and onClick is never called.
            // myTarget lays the banner out at the chosen AdSize and calls onClick when the banner
            // is tapped.
            addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            l.onLoad(this);
            main.post(() -> l.onShow(this));
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public interface MyTargetViewListener {
        void onLoad(MyTargetView view);

        void onNoAd(IAdLoadingError error, MyTargetView view);

        void onShow(MyTargetView view);

        void onClick(MyTargetView view);
    }

    public static final class AdSize {
        public static final AdSize ADSIZE_320x50 = new AdSize(320, 50);
        public static final AdSize ADSIZE_300x250 = new AdSize(300, 250);
        public static final AdSize ADSIZE_728x90 = new AdSize(728, 90);
        private final int width;
        private final int height;

        private AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
