/*
 * A text layer whose size comes from the laid-out text. resizeText measures and lays out the text
 * and fixes width and height. draw and the size getters lay it out on first use only. After
 * setText, setFont or setTextAlign, the caller must call resizeText before the new text and size
 * take effect.
 */
package com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text layer: the text is laid out with its colour, font and alignment, and resizeText sizes
 * the sticker to the laid-out text.
 */
public class TextSticker extends Sticker {

    private static final float TEXT_SIZE_SP = 32f;

    private final Context context;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private final int padding;
    private String text;
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout staticLayout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        this.context = context;
        // 32 sp is converted to pixels with the display metrics, so the text size depends on the
        // device density and font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
        textPaint.setColor(Color.WHITE);
        // Padding is a quarter of that pixel size and is fixed here once; with a text size of 64
        // px it is 16 px on each side.
        padding = (int) (textPaint.getTextSize() / 4);
    }

    @Override
    public void draw(Canvas canvas) {
        if (staticLayout == null) resizeText();
        canvas.save();
        canvas.concat(getMatrix());
        // The text starts inside the padding, which width and height include on both sides.
        canvas.translate(padding, padding);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /** Lays the text out again and takes the size of the result. */
    public TextSticker resizeText() {
        // Null text is laid out as an empty string. The -1 limit keeps trailing empty lines, and
        // the widest line sets the layout width.
        String value = text == null ? "" : text;
        float lineWidth = 0;
        for (String line : value.split("\n", -1)) {
            lineWidth = Math.max(lineWidth, textPaint.measureText(line));
        }
        // At least 1, so empty text still gets a layout. Example: a widest line of 200.3 px with
        // padding 16 gives a layout 201 wide and a sticker width of 233.
        int layoutWidth = Math.max(1, (int) Math.ceil(lineWidth));
        staticLayout = StaticLayout.Builder.obtain(value, 0, value.length(), textPaint, layoutWidth)
                .setAlignment(textAlign)
                .setIncludePad(true)
                .build();
        width = layoutWidth + 2 * padding;
        height = staticLayout.getHeight() + 2 * padding;
        return this;
    }

    @Override
    public int getWidth() {
        if (staticLayout == null) resizeText();
        return width;
    }

    @Override
    public int getHeight() {
        if (staticLayout == null) resizeText();
        return height;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public int getColor() {
        return textPaint.getColor();
    }

    /** The colour as "#RRGGBB". */
    public String getHexColor() {
        // The mask drops the alpha byte: 0x80FF0000 becomes #FF0000.
        return String.format("#%06X", 0xFFFFFF & getColor());
    }

    public Typeface getFont() {
        return textPaint.getTypeface();
    }

    public TextSticker setFont(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public Typeface getTypeface() {
        return getFont();
    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Layout.Alignment textAlign) {
        this.textAlign = textAlign;
    }

    public Context getContext() {
        return context;
    }
}
