/*
 * Tracks the first two touch pointers by id. When the second finger goes down, the line from the
 * first finger to the second becomes the baseline. Each move then measures how far the current
 * line between them has turned from that baseline and reports it through the listener. The angle
 * is in degrees, from -180 to 180, and is positive when the fingers turn counter-clockwise on
 * screen.
 */
package com.prinetro.frames.photo.features.collage.ui.collageview;

import android.view.MotionEvent;

/**
 * Reports the angle turned by two fingers since the second one went down, in degrees.
 */
public class RotationGestureDetector {
    private static final int INVALID_POINTER_ID = -1;
    private float fX, fY, sX, sY;
    private int ptrID1 = INVALID_POINTER_ID, ptrID2 = INVALID_POINTER_ID;
    private float mAngle;
    private final OnRotationGestureListener mListener;

    public interface OnRotationGestureListener {
        void OnRotation(RotationGestureDetector rotationDetector);
    }

    public RotationGestureDetector(OnRotationGestureListener listener) {
        mListener = listener;
    }

    public float getAngle() {
        return mAngle;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ptrID1 = event.getPointerId(event.getActionIndex());
                break;
            // Any later pointer that goes down becomes the second finger and restarts the
            // baseline, so the angle is measured from the latest pairing.
            case MotionEvent.ACTION_POINTER_DOWN:
                ptrID2 = event.getPointerId(event.getActionIndex());
                if (ptrID1 == INVALID_POINTER_ID) break;
                sX = event.getX(event.findPointerIndex(ptrID1));
                sY = event.getY(event.findPointerIndex(ptrID1));
                fX = event.getX(event.findPointerIndex(ptrID2));
                fY = event.getY(event.findPointerIndex(ptrID2));
                mAngle = 0f;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ptrID1 != INVALID_POINTER_ID && ptrID2 != INVALID_POINTER_ID) {
                    int i1 = event.findPointerIndex(ptrID1), i2 = event.findPointerIndex(ptrID2);
                    // Either pointer may be missing from this event, in which case
                    // findPointerIndex gives -1 and the move is skipped.
                    if (i1 < 0 || i2 < 0) break;
                    mAngle = angleBetweenLines(fX, fY, sX, sY, event.getX(i2), event.getY(i2), event.getX(i1), event.getY(i1));
                    if (mListener != null) mListener.OnRotation(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                ptrID1 = INVALID_POINTER_ID;
                ptrID2 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                ptrID2 = INVALID_POINTER_ID;
                break;
            case MotionEvent.ACTION_CANCEL:
                ptrID1 = INVALID_POINTER_ID;
                ptrID2 = INVALID_POINTER_ID;
                break;
        }
        return true;
    }

    private static float angleBetweenLines(float fX, float fY, float sX, float sY, float nfX, float nfY, float nsX, float nsY) {
        float angle1 = (float) Math.atan2(fY - sY, fX - sX);
        float angle2 = (float) Math.atan2(nfY - nsY, nfX - nsX);
        // Example: a baseline pointing right (0°) that now points straight down (atan2 gives 90°)
        // yields -90. The remainder and the two checks fold a difference of 270 into -90.
        float angle = ((float) Math.toDegrees(angle1 - angle2)) % 360;
        if (angle < -180f) angle += 360.0f;
        if (angle > 180f) angle -= 360.0f;
        return angle;
    }
}
