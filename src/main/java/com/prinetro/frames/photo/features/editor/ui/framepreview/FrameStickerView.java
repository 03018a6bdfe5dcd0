/*
 * A FrameLayout that draws a layered list of stickers over its child views, with index 0 at the
 * bottom; FramesCustomSticker instances are handled apart from the user's movable stickers.
 * Touches run a mode machine: ACTION_DOWN picks a corner icon of the selection or the topmost
 * sticker under the finger, and ACTION_MOVE drags, zooms and rotates with two fingers, or forwards
 * to the icon. ACTION_UP turns a still touch into a click or double tap. Each gesture rebuilds the
 * sticker's matrix from a copy taken at touch-down. Slot pairs live in a separate list that links
 * frame pieces and placed images.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinetro.frames.photo.core.common.services.analytics.AnalyticsService;
import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.BitmapStickerIcon;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.DrawableSticker;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.Sticker;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.TextSticker;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameBackgroundImage;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotAddBtn;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotBackground;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotImage;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FrameSlotPair;
import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.frames.FramesCustomSticker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The frame editor's canvas: draws the frame pieces and the user's stickers in order, selects a
 * sticker by touch, moves it with one finger, zooms and rotates it with two or with the zoom icon,
 * and runs the corner icons of the selected sticker. It also keeps the frame's slot pairs.
 */
public class FrameStickerView extends FrameLayout {

    /**
     * Every call site checks for a missing listener first, so with none set these events are
     * simply dropped.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerEdit(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker, float x, float y);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);
    }

    /** Told whether the selection border and icons are drawn after a tap. */
    public interface OnHiddenIconsListener {
        void onIconsVisibilityChanged(boolean isDraw);
    }

    /**
     * Bit flags for flipCurrentSticker; passing 3 sets both bits and flips both ways.
     */
    public static final int FLIP_HORIZONTALLY = 1;
    public static final int FLIP_VERTICALLY = 2;

    /**
     * NONE is the state between gestures and DRAG starts with every ACTION_DOWN. ZOOM starts when
     * a second finger lands on a movable selected sticker, and ICON when the down hits a corner
     * icon.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM_WITH_TWO_FINGER = 2;
    private static final int MODE_ICON = 3;
    /**
     * Milliseconds measured from the previous ACTION_UP of any gesture, not only from a previous
     * click.
     */
    private static final long DOUBLE_TAP_TIMEOUT = 200;

    /**
     * Read once from XML attributes: whether the border and icons are drawn, and whether a touched
     * sticker that is not a FramesCustomSticker moves to the top of the list.
     */
    private final boolean showIcons;
    private final boolean showBorder;
    private final boolean bringToFrontCurrentSticker;

    /**
     * Drawn first to last and hit-tested last to first, so the end of the list is the top layer.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>(4);
    /**
     * A pair refers to stickers that also sit in the layer list, so removing a slot must remove
     * from both, as removeUnnecessarySlots does.
     */
    private final List<FrameSlotPair> frameSlotPairs = new ArrayList<>();

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * downMatrix is the sticker's matrix at the gesture start. moveMatrix is rebuilt from it on
     * every move, so each event applies the total change since the down instead of adding up
     * steps.
     */
    private final Matrix downMatrix = new Matrix();
    private final Matrix moveMatrix = new Matrix();
    /**
     * Distance in pixels a finger must travel before a touch counts as a drag rather than a tap.
     */
    private final int touchSlop;

    /**
     * Pivot for scaling and rotating: the midpoint of the two fingers, or the sticker's centre for
     * the icon gesture.
     */
    private PointF midPoint = new PointF();
    private float downX;
    private float downY;
    private float oldDistance;
    private float oldRotation;
    private int currentMode = MODE_NONE;
    private boolean moved;
    private long lastClickTime;

    private BitmapStickerIcon currentIcon;
    private Sticker handlingSticker;
    private FrameSlotPair selectedSlot;
    /**
     * Starts true. A tap on empty space or on a FramesCustomSticker turns it off, and so does a
     * sheet closing.
     */
    private boolean borderVisible = true;
    private boolean locked;
    /**
     * When set, the end of a drag or zoom shifts a sticker that is not a FramesCustomSticker so
     * that its centre stays inside the view.
     */
    private boolean constrained;

    private OnStickerOperationListener onStickerOperationListener;
    private OnHiddenIconsListener hiddenIconsListener;
    private AnalyticsService analyticsService;

    public FrameStickerView(Context context) {
        this(context, null);
    }

    public FrameStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Defaults: icons and border shown, no bring-to-front, and a white border at alpha 160 of
        // 255.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StickerView);
        try {
            showIcons = a.getBoolean(R.styleable.StickerView_showIcons, true);
            showBorder = a.getBoolean(R.styleable.StickerView_showBorder, true);
            bringToFrontCurrentSticker = a.getBoolean(R.styleable.StickerView_bringToFrontCurrentSticker, false);
            borderPaint.setColor(a.getColor(R.styleable.StickerView_borderColor, Color.WHITE));
            borderPaint.setAlpha(a.getInteger(R.styleable.StickerView_borderAlpha, 160));
            borderPaint.setStrokeWidth(3f);
            iconPaint.setColor(a.getColor(R.styleable.StickerView_backgroundColor, Color.WHITE));
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            a.recycle();
        }
        setWillNotDraw(false);
    }

    // ---- drawing ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always appear above any child views.
        super.dispatchDraw(canvas);
        drawStickers(canvas, true);
    }

    private void drawStickers(Canvas canvas, boolean withControls) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The controls are skipped for snapshots, while locked or hidden, with no selection, for a
        // FramesCustomSticker, and when the selection is no longer in the list.
        if (!withControls || locked || !borderVisible || handlingSticker == null
                || handlingSticker instanceof FramesCustomSticker || !stickers.contains(handlingSticker)) {
            return;
        }
        // The mapped corners come as x,y pairs: 0-1 top-left, 2-3 top-right, 4-5 bottom-left and
        // 6-7 bottom-right. The four lines join them into the outline.
        float[] p = handlingSticker.getMappedBoundPoints();
        if (showBorder) {
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        }
        if (showIcons) {
            for (BitmapStickerIcon icon : icons) {
                placeIcon(icon, p);
                icon.draw(canvas, iconPaint);
            }
        }
    }

    /**
     * Any position other than the first three constants is placed at the bottom-right corner.
     */
    private void placeIcon(BitmapStickerIcon icon, float[] p) {
        switch (icon.getPosition()) {
            case BitmapStickerIcon.LEFT_TOP:
                icon.setX(p[0]);
                icon.setY(p[1]);
                break;
            case BitmapStickerIcon.RIGHT_TOP:
                icon.setX(p[2]);
                icon.setY(p[3]);
                break;
            case BitmapStickerIcon.LEFT_BOTTOM:
                icon.setX(p[4]);
                icon.setY(p[5]);
                break;
            default:
                icon.setX(p[6]);
                icon.setY(p[7]);
                break;
        }
    }

    /** The frame as it is now, without the selection border and icons, at the view's size. */
    @NonNull
    public Bitmap getImageBitmap() {
        // Only the stickers are drawn, not the child views. Before layout the width or height is
        // 0, and createBitmap throws for a zero size.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawStickers(canvas, false);
        return bitmap;
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the view is unlocked it takes every touch away from its children, so its own
        // onTouchEvent runs the gesture.
        return !locked || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onTouchDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The zoom starts only if the second finger (pointer index 1) is also on the
                // selected sticker. Otherwise the mode stays DRAG and the first finger keeps
                // dragging.
                if (event.getPointerCount() >= 2 && isMovable(handlingSticker)
                        && handlingSticker.contains(event.getX(1), event.getY(1))) {
                    oldDistance = calculateDistance(event);
                    oldRotation = calculateRotation(event);
                    midPoint = calculateMidPoint(event);
                    downMatrix.set(handlingSticker.getMatrix());
                    currentMode = MODE_ZOOM_WITH_TWO_FINGER;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                handleCurrentMode(event);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture. Because the mode drops to NONE, the
                // remaining finger does not resume dragging.
                if (currentMode == MODE_ZOOM_WITH_TWO_FINGER && handlingSticker != null
                        && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                currentMode = MODE_NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                currentMode = MODE_NONE;
                break;
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        return true;
    }

    private void onTouchDown(MotionEvent event) {
        currentMode = MODE_DRAG;
        moved = false;
        downX = event.getX();
        downY = event.getY();
        // Icons are tested before stickers, so a corner icon that overlaps another sticker wins.
        currentIcon = findCurrentIconTouched();
        if (currentIcon != null) {
            currentMode = MODE_ICON;
            // handlingSticker is non-null here, because findCurrentIconTouched returns null when
            // nothing is selected. The distance and angle from the centre to the finger are what
            // zoomAndRotateCurrentSticker later compares against.
            midPoint = handlingSticker.getMappedCenterPoint();
            oldDistance = calculateDistance(midPoint.x, midPoint.y, downX, downY);
            oldRotation = calculateRotation(midPoint.x, midPoint.y, downX, downY);
            downMatrix.set(handlingSticker.getMatrix());
            currentIcon.onActionDown(this, event);
            return;
        }
        // A down on empty space clears the selection.
        handlingSticker = findHandlingSticker(downX, downY);
        if (handlingSticker != null) {
            downMatrix.set(handlingSticker.getMatrix());
            // FramesCustomSticker instances keep their layer so the frame's stacking stays intact.
            if (bringToFrontCurrentSticker && !(handlingSticker instanceof FramesCustomSticker)) {
                stickers.remove(handlingSticker);
                stickers.add(handlingSticker);
            }
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchedDown(handlingSticker);
            }
        }
        invalidate();
    }

    private void onTouchUp(MotionEvent event) {
        long now = SystemClock.uptimeMillis();
        if (currentMode == MODE_ICON && currentIcon != null && handlingSticker != null) {
            currentIcon.onActionUp(this, event);
        } else if (currentMode == MODE_DRAG && !moved) {
            if (handlingSticker != null) {
                boolean draw = !(handlingSticker instanceof FramesCustomSticker);
                borderVisible = draw;
                if (hiddenIconsListener != null) hiddenIconsListener.onIconsVisibilityChanged(draw);
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerClicked(handlingSticker, event.getX(), event.getY());
                    // Example: an up at 1150 ms, after a previous up at 1000 ms, gives 150, which
                    // is less than 200, so both a click and a double tap are reported.
                    if (now - lastClickTime < DOUBLE_TAP_TIMEOUT) {
                        onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
                    }
                }
            } else {
                borderVisible = false;
                if (hiddenIconsListener != null) hiddenIconsListener.onIconsVisibilityChanged(false);
            }
        } else if (currentMode == MODE_DRAG && handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDragFinished(handlingSticker);
        }
        currentMode = MODE_NONE;
        currentIcon = null;
        lastClickTime = now;
        invalidate();
    }

    private void handleCurrentMode(MotionEvent event) {
        switch (currentMode) {
            case MODE_DRAG:
                // Nothing moves until the finger leaves the slop circle; with a slop of 24 px, a
                // 10 px wobble stays a tap. Once the slop is passed, moved stays true for the rest
                // of the gesture.
                if (!moved && Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) return;
                moved = true;
                // A selection that cannot move still marks the touch as moved, so the up reports a
                // drag end instead of a click.
                if (isMovable(handlingSticker)) {
                    moveMatrix.set(downMatrix);
                    moveMatrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    handlingSticker.setMatrix(moveMatrix);
                    if (constrained && !(handlingSticker instanceof FramesCustomSticker)) {
                        constrainSticker(handlingSticker);
                    }
                }
                break;
            case MODE_ZOOM_WITH_TWO_FINGER:
                if (isMovable(handlingSticker) && event.getPointerCount() >= 2) {
                    float newDistance = calculateDistance(event);
                    float newRotation = calculateRotation(event);
                    moveMatrix.set(downMatrix);
                    // The scale is the ratio of the finger spreads: 100 px apart at the start and
                    // 150 px now gives 1.5 about the midpoint. The rotation is the change in angle
                    // of the line between the fingers.
                    moveMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
                    moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
                    handlingSticker.setMatrix(moveMatrix);
                }
                break;
            case MODE_ICON:
                if (handlingSticker != null && currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                }
                break;
        }
    }

    /** Scales and rotates the current sticker about its centre, following the touch point. */
    public void zoomAndRotateCurrentSticker(@NonNull MotionEvent event) {
        // This relies on an earlier icon down having set downMatrix, midPoint and oldDistance. A
        // starting distance of zero, which means a touch exactly on the centre, is skipped so
        // there is no division by zero.
        if (handlingSticker == null || oldDistance == 0f) return;
        float newDistance = calculateDistance(midPoint.x, midPoint.y, event.getX(), event.getY());
        float newRotation = calculateRotation(midPoint.x, midPoint.y, event.getX(), event.getY());
        moveMatrix.set(downMatrix);
        moveMatrix.postScale(newDistance / oldDistance, newDistance / oldDistance, midPoint.x, midPoint.y);
        moveMatrix.postRotate(newRotation - oldRotation, midPoint.x, midPoint.y);
        handlingSticker.setMatrix(moveMatrix);
        invalidate();
    }

    /**
     * Only drawable stickers other than icons, text stickers and slot images can be dragged or
     * zoomed. Null is not movable.
     */
    private boolean isMovable(Sticker sticker) {
        return sticker instanceof DrawableSticker && !(sticker instanceof BitmapStickerIcon)
                || sticker instanceof TextSticker || sticker instanceof FrameSlotImage;
    }

    @Nullable
    private BitmapStickerIcon findCurrentIconTouched() {
        // Uses the same conditions as drawStickers, so only icons that are drawn can be hit. The
        // icons are placed again first because their positions are otherwise set only while
        // drawing.
        if (!showIcons || !borderVisible || handlingSticker == null
                || handlingSticker instanceof FramesCustomSticker || !stickers.contains(handlingSticker)) {
            return null;
        }
        float[] p = handlingSticker.getMappedBoundPoints();
        for (BitmapStickerIcon icon : icons) {
            placeIcon(icon, p);
            if (icon.isTouched(downX, downY)) return icon;
        }
        return null;
    }

    /**
     * The topmost sticker under the point. The frame image on top lets touches through to the
     * slots below it, and a slot image counts only inside its slot.
     */
    @Nullable
    private Sticker findHandlingSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker instanceof FrameBackgroundImage) continue;
            // A slot image that belongs to no slot pair is tested against its own bounds, like any
            // other sticker.
            if (sticker instanceof FrameSlotImage && isInSlot((FrameSlotImage) sticker)) {
                if (((FrameSlotImage) sticker).isImageInsidePlaceholder(x, y)) return sticker;
                continue;
            }
            if (sticker.contains(x, y)) return sticker;
        }
        return null;
    }

    private boolean isInSlot(FrameSlotImage image) {
        for (FrameSlotPair pair : frameSlotPairs) {
            if (pair.getFrameSlotImage() == image) return true;
        }
        return false;
    }

    /**
     * Only the centre is kept inside, by changing the sticker's own matrix. For example, a centre
     * at (-30, 500) in a 1080-wide view is shifted 30 px right, which still leaves half the
     * sticker off-screen.
     */
    private void constrainSticker(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float moveX = 0;
        float moveY = 0;
        if (center.x < 0) moveX = -center.x;
        if (center.x > getWidth()) moveX = getWidth() - center.x;
        if (center.y < 0) moveY = -center.y;
        if (center.y > getHeight()) moveY = getHeight() - center.y;
        sticker.getMatrix().postTranslate(moveX, moveY);
    }

    private float calculateDistance(MotionEvent event) {
        return calculateDistance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    private float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    private float calculateRotation(MotionEvent event) {
        return calculateRotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    private float calculateRotation(float x1, float y1, float x2, float y2) {
        // Gives the angle in degrees of the line from the second point to the first, between -180
        // and 180. Only the difference between two such angles is ever used.
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    private PointF calculateMidPoint(MotionEvent event) {
        return new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
    }

    // ---- stickers ----

    /** Adds a sticker on top; a plain sticker is centred and sized to a third of the view. */
    @NonNull
    public FrameStickerView addSticker(@NonNull Sticker sticker) {
        return addSticker(stickers.size(), sticker);
    }

    /** Adds a sticker at a layer index (on top when the index is out of range). */
    @NonNull
    public FrameStickerView addSticker(int index, @NonNull Sticker sticker) {
        // A FramesCustomSticker keeps the matrix it arrives with; every other sticker is reset and
        // centred.
        if (!(sticker instanceof FramesCustomSticker)) {
            placeInCenter(sticker);
        }
        // Example: with 3 stickers, an index of 5 or -1 becomes 3, which is the top.
        if (index < 0 || index > stickers.size()) index = stickers.size();
        stickers.add(index, sticker);
        // The newly added sticker becomes the selection.
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    /** Puts back a sticker that keeps its own matrix, as after a frame switch. */
    public void addExistingSticker(@NonNull Sticker sticker) {
        // Unlike addSticker, this skips placement, the selection and the listener.
        stickers.add(sticker);
        invalidate();
    }

    private void placeInCenter(Sticker sticker) {
        float width = getWidth();
        float height = getHeight();
        // A sticker with zero size keeps its matrix as it is.
        if (sticker.getWidth() <= 0 || sticker.getHeight() <= 0) return;
        // Before layout the view has no size, so the scale stays 1. Example: a 1080x1920 view and
        // a 500x250 sticker give 1080/3/500 = 0.72. The sticker then measures 360x180 and is
        // offset by (360, 870).
        float scale = width <= 0 || height <= 0 ? 1f
                : Math.min(width, height) / 3f / Math.max(sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().reset();
        sticker.getMatrix().postScale(scale, scale);
        sticker.getMatrix().postTranslate((width - sticker.getWidth() * scale) / 2f,
                (height - sticker.getHeight() * scale) / 2f);
    }

    public boolean remove(@Nullable Sticker sticker) {
        // Returns false for null or for a sticker that is not in the list, and the listener is not
        // told.
        if (sticker == null || !stickers.remove(sticker)) return false;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        if (handlingSticker == sticker) handlingSticker = null;
        invalidate();
        return true;
    }

    public boolean removeCurrentSticker() {
        return remove(handlingSticker);
    }

    public int indexOfSticker(@NonNull Sticker sticker) {
        return stickers.indexOf(sticker);
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @NonNull
    public List<Sticker> getStickersAdded() {
        // Returns a read-only snapshot, so later layer changes do not show through it.
        return Collections.unmodifiableList(new ArrayList<>(stickers));
    }

    /** Clears the stickers and the slots, as before a new frame is drawn. */
    public void reset() {
        // The listeners, icons and settings are kept.
        stickers.clear();
        frameSlotPairs.clear();
        selectedSlot = null;
        handlingSticker = null;
        invalidate();
    }

    @Nullable
    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public void setHandlingSticker(@Nullable Sticker sticker) {
        this.handlingSticker = sticker;
        invalidate();
    }

    public void deselectCurrentSticker() {
        handlingSticker = null;
        invalidate();
    }

    /** 1 flips the current sticker horizontally, 2 vertically, about its centre. */
    public void flipCurrentSticker(int direction) {
        // The flip is applied before the existing matrix, about the sticker's centre in its own
        // coordinates, so the sticker mirrors in place without moving on screen.
        Sticker sticker = handlingSticker;
        if (sticker == null) return;
        float cx = sticker.getWidth() / 2f;
        float cy = sticker.getHeight() / 2f;
        // Both bits may be set. Each flip toggles its flag, so flipping twice restores the
        // sticker.
        if ((direction & FLIP_HORIZONTALLY) > 0) {
            sticker.getMatrix().preScale(-1, 1, cx, cy);
            sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
        }
        if ((direction & FLIP_VERTICALLY) > 0) {
            sticker.getMatrix().preScale(1, -1, cx, cy);
            sticker.setFlippedVertically(!sticker.isFlippedVertically());
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(sticker);
        }
        invalidate();
    }

    public void editCurrentSticker() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerEdit(handlingSticker);
        }
    }

    /**
     * The two-finger zoom path never applies the constraint itself, so it is applied here once, at
     * the end of the zoom.
     */
    public void onZoomFinished(@NonNull Sticker sticker) {
        if (constrained && !(sticker instanceof FramesCustomSticker)) constrainSticker(sticker);
        invalidate();
    }

    /** A sheet was closed: the selection border and icons are hidden. */
    public void onBottomSheetClose() {
        borderVisible = false;
        invalidate();
    }

    public void setVisibilityOfBorder(boolean visible, @Nullable Sticker sticker) {
        borderVisible = visible;
        // Hiding keeps the current selection, while showing with a sticker also selects that
        // sticker.
        if (visible && sticker != null) handlingSticker = sticker;
        invalidate();
    }

    /** Moves every plain sticker whose centre lies outside the view back to its edge. */
    public void moveStickersToVisibleArea() {
        for (Sticker sticker : stickers) {
            if (!(sticker instanceof FramesCustomSticker)) constrainSticker(sticker);
        }
        invalidate();
    }

    // ---- slots ----

    @NonNull
    public List<FrameSlotPair> getFrameSlotPairs() {
        // Returns the live list rather than a copy.
        return frameSlotPairs;
    }

    public void addSlotPair(@NonNull FrameSlotPair pair) {
        frameSlotPairs.add(pair);
    }

    /** The slot last tapped (or chosen for a restored image). */
    public FrameSlotPair getSelectedSlot() {
        return selectedSlot;
    }

    /**
     * Matches each piece of a pair by identity. A sticker found in no pair leaves the previous
     * slot selected.
     */
    public void setClickedSlot(@NonNull FramesCustomSticker sticker) {
        for (FrameSlotPair pair : frameSlotPairs) {
            if (pair.getFrameSlotBackground() == sticker || pair.getFrameSlotAddBtn() == sticker
                    || pair.getFrameSlotImage() == sticker) {
                selectedSlot = pair;
                return;
            }
        }
    }

    /** Puts the image into the selected slot, clipped to it. */
    public void setImagesToSlot(@NonNull FrameSlotImage frameSlotImage) {
        // Nothing happens unless a slot was tapped first. The image is set on the pair and clipped
        // to the slot's background, but this method does not add it to the layer list.
        if (selectedSlot == null) return;
        selectedSlot.setFrameSlotImage(frameSlotImage);
        frameSlotImage.setPlaceholderSticker(selectedSlot.getFrameSlotBackground());
        invalidate();
    }

    /** Keeps only the last slotCount slots (those of the frame loaded last), removing the others. */
    public void removeUnnecessarySlots(int slotCount) {
        // Posted to run later on the view's message queue. Pairs are removed from the front, so
        // earlier frames' slots go first; for example, 7 pairs with slotCount 4 lose the first 3.
        post(() -> {
            while (frameSlotPairs.size() > slotCount) {
                FrameSlotPair pair = frameSlotPairs.remove(0);
                stickers.remove(pair.getFrameSlotBackground());
                stickers.remove(pair.getFrameSlotAddBtn());
                if (pair.getFrameSlotImage() != null) stickers.remove(pair.getFrameSlotImage());
                if (selectedSlot == pair) selectedSlot = null;
            }
            invalidate();
        });
    }

    /** The add buttons still shown, in layer order. */
    @NonNull
    public List<FrameSlotAddBtn> getAddButtonsStickers() {
        List<FrameSlotAddBtn> result = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (sticker instanceof FrameSlotAddBtn) result.add((FrameSlotAddBtn) sticker);
        }
        return result;
    }

    public boolean isAtLeastOneImageAdded() {
        for (FrameSlotPair pair : frameSlotPairs) {
            if (pair.getFrameSlotImage() != null) return true;
        }
        return false;
    }

    // ---- settings ----

    @NonNull
    public List<BitmapStickerIcon> getIcons() {
        return icons;
    }

    /**
     * The given list is copied into the view's own list, so later changes to the argument have no
     * effect.
     */
    public void setIcons(@NonNull List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void clearIcons() {
        icons.clear();
        invalidate();
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        // Locking hides the controls and hands touches to the default FrameLayout handling.
        this.locked = locked;
        invalidate();
    }

    public boolean isConstrained() {
        return constrained;
    }

    public void setConstrained(boolean constrained) {
        // Takes effect at the end of the next drag or zoom; stickers already placed are not moved.
        this.constrained = constrained;
    }

    public void setHiddeIconsListener(@Nullable OnHiddenIconsListener listener) {
        this.hiddenIconsListener = listener;
    }

    public void initAnalytics(@NonNull AnalyticsService analyticsService) {
        this.analyticsService = analyticsService;
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }
}
