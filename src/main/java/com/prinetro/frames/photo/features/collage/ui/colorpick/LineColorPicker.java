/*
 * Draws a horizontal strip of equal-width colour cells and keeps one selected index, which
 * setColors, setSelectedColor and touches all share and always keep within the colours array.
 * Touches are turned into a selection, and the listener is called only when the index actually
 * moves.
 */
package com.prinetro.frames.photo.features.collage.ui.colorpick;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colour cells; touching one selects it (drawn taller) and reports its colour.
 */
public class LineColorPicker extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private int[] colors = {Color.WHITE};
    private int selectedIndex = 0;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineColorPicker(Context context) {
        super(context);
    }

    public LineColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        // A null or empty array becomes a single white cell, so getColor and onDraw always have at
        // least one colour to read.
        this.colors = colors != null && colors.length > 0 ? colors : new int[]{Color.WHITE};
        // Clamping keeps an old selection valid: with index 5 and a new 3-colour list, the
        // selection becomes 2, and no listener call is made.
        selectedIndex = Math.min(selectedIndex, this.colors.length - 1);
        invalidate();
    }

    public void setSelectedColor(int color) {
        // Selects the first matching cell; a colour not in the list leaves both the selection and
        // the drawing unchanged.
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] == color) {
                selectedIndex = i;
                invalidate();
                return;
            }
        }
    }

    public int getColor() {
        return colors[selectedIndex];
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / colors.length;
        int inset = getHeight() / 5;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            // Unselected cells lose a fifth of the view's height at top and bottom, so only the
            // selected cell fills the full height.
            int top = i == selectedIndex ? 0 : inset;
            canvas.drawRect(i * cell, top, (i + 1) * cell, getHeight() - top, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            if (getWidth() <= 0) return true;
            // Maps x to a cell: with width 300 and 6 colours, x 125 gives 125*6/300 = 2.5,
            // truncated to 2. The clamp below keeps drags past either edge on the first or last
            // cell.
            int index = (int) (event.getX() * colors.length / getWidth());
            index = Math.max(0, Math.min(colors.length - 1, index));
            if (index != selectedIndex || action == MotionEvent.ACTION_UP) {
                boolean changed = index != selectedIndex;
                selectedIndex = index;
                invalidate();
                if (changed && listener != null) listener.onColorChanged(colors[index]);
            }
            if (action == MotionEvent.ACTION_UP) performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
