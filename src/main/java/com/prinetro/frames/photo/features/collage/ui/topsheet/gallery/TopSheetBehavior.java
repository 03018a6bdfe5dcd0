/*
 * Positions a CoordinatorLayout child only through translationY: 0 when expanded, minus the height
 * less the peek height when collapsed, and minus the full height when hidden. from() attaches the
 * behavior and places the sheet at its current state, and each layout pass places it again unless
 * a drag or settle is under way. setState animates to expanded, collapsed or hidden over 200 ms,
 * reporting settling, then slides, then the final state to the callback. A drag starts only from
 * expanded, with an upward swipe inside the sheet, when no content in it can scroll further.
 */
package com.prinetro.frames.photo.features.collage.ui.topsheet.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A sheet that hangs from the top of a CoordinatorLayout: expanded it shows whole, collapsed it
 * shows its peek height (0 by default), hidden it is off screen. It follows a vertical drag and
 * settles to expanded or collapsed on release; setState settles there too.
 */
public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /**
     * setState with dragging or settling only records the value and doesn't move the sheet.
     */
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public abstract static class TopSheetCallback {
        public abstract void onStateChanged(@NonNull View topSheet, int newState);

        public abstract void onSlide(@NonNull View topSheet, float slideOffset, @Nullable Boolean isOpening);
    }

    /**
     * Starts collapsed, so with a peek height of 0 the sheet sits fully above the top edge once it
     * is laid out.
     */
    private int state = STATE_COLLAPSED;
    private int peekHeight = 0;
    private V sheet;
    private TopSheetCallback callback;
    private float lastY;
    private float downY;
    private boolean dragging;

    public TopSheetBehavior() {
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) params;
        CoordinatorLayout.Behavior<?> behavior = lp.getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            // A sheet declared without a behavior gets one here.
            behavior = new TopSheetBehavior<V>();
            lp.setBehavior(behavior);
        }
        TopSheetBehavior<V> topSheetBehavior = (TopSheetBehavior<V>) behavior;
        topSheetBehavior.sheet = view;
        // An unmeasured view has height 0, so this places it at 0 until onLayoutChild places it
        // again.
        topSheetBehavior.placeAt(topSheetBehavior.state);
        return topSheetBehavior;
    }

    public void setTopSheetCallback(TopSheetCallback callback) {
        this.callback = callback;
    }

    public void setPeekHeight(int peekHeight) {
        // Takes effect at the next placement, layout or settle; the current position doesn't
        // change.
        this.peekHeight = peekHeight;
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        if (newState == state) return;
        // Before a sheet is known there is nothing to animate, so the state is stored and applied
        // at the next layout.
        if (sheet == null || newState == STATE_DRAGGING || newState == STATE_SETTLING) {
            state = newState;
            return;
        }
        settleTo(newState);
    }

    private float offsetFor(int forState) {
        int height = sheet.getHeight();
        if (forState == STATE_EXPANDED) return 0f;
        if (forState == STATE_HIDDEN) return -height;
        // For example, a height of 600 and a peek of 80 give -520, which leaves 80 px showing at
        // the top.
        return -(height - peekHeight);
    }

    private void placeAt(int forState) {
        if (sheet != null) sheet.setTranslationY(offsetFor(forState));
    }

    private void settleTo(final int target) {
        final float from = sheet.getTranslationY();
        final float to = offsetFor(target);
        // Settling is reported before the animation starts, so listeners see it even for a very
        // short move.
        dispatchState(STATE_SETTLING);
        // Cancelling first means only one settle runs at a time; the listener of a cancelled run
        // sees onAnimationCancel and doesn't report its target.
        sheet.animate().cancel();
        // isOpening is whether the target lies below the start, meaning the sheet moves down into
        // view.
        sheet.animate().translationY(to).setDuration(200)
                .setUpdateListener(animation -> dispatchSlide(to > from))
                .setListener(new AnimatorListenerAdapter() {
                    private boolean canceled;

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        canceled = true;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A cancelled run still gets onAnimationEnd, so the flag keeps it from
                        // jumping to its target and reporting a state it never reached.
                        if (!canceled) {
                            sheet.setTranslationY(to);
                            dispatchState(target);
                        }
                    }
                }).start();
    }

    private void dispatchState(int newState) {
        // A repeat of the current state is not reported to the callback.
        if (state == newState) return;
        state = newState;
        if (callback != null && sheet != null) callback.onStateChanged(sheet, newState);
    }

    private void dispatchSlide(Boolean isOpening) {
        if (callback != null && sheet != null && sheet.getHeight() > 0) {
            // slideOffset is 1 when expanded and 0 when the sheet is fully off screen; for
            // example, -300 on a 600 px sheet gives 0.5.
            callback.onSlide(sheet, 1f + sheet.getTranslationY() / sheet.getHeight(), isOpening);
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The parent lays the child out as usual; the behavior only adjusts its translation
        // afterward.
        parent.onLayoutChild(child, layoutDirection);
        sheet = child;
        if (state != STATE_SETTLING && state != STATE_DRAGGING) placeAt(state);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
            dragging = false;
            return false;
        }
        // The behavior takes the touch only for an upward swipe of more than 24 px from the down
        // point, which starts while expanded and inside the sheet. Otherwise the touch stays with
        // the sheet's content.
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == STATE_EXPANDED
                && parent.isPointInChildBounds(child, (int) ev.getX(), (int) ev.getY())
                && ev.getY() - downY < -24 && !canScrollUp(child)) {
            dragging = true;
            dispatchState(STATE_DRAGGING);
            return true;
        }
        return false;
    }

    /** Whether the sheet's content can still scroll toward its end, which a swipe up does first. */
    private boolean canScrollUp(View view) {
        // Direction 1 asks whether the content can still scroll down, which is what a swipe up
        // would do to it.
        if (view.canScrollVertically(1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Every descendant is searched, so any scrollable view anywhere in the sheet blocks
            // the drag.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent ev) {
        if (!dragging) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // Clamped between the collapsed offset and 0, so a drag can't move the sheet past
                // its peek or pull it below its top position.
                float y = Math.max(offsetFor(STATE_COLLAPSED), Math.min(0f, child.getTranslationY() + dy));
                child.setTranslationY(y);
                dispatchSlide(dy > 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Released past half its height the sheet closes, otherwise it opens again.
                boolean close = child.getTranslationY() < -child.getHeight() / 2f;
                // For example, a 600 px sheet released at -350 collapses, and one released at -250
                // expands.
                settleTo(close ? STATE_COLLAPSED : STATE_EXPANDED);
                return true;
        }
        // Other actions, such as extra pointers, are consumed while a drag is in progress.
        return true;
    }
}
