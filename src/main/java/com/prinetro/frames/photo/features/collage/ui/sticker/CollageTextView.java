package com.prinetro.frames.photo.features.collage.ui.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.Layout;

import com.prinetro.frames.photo.features.editor.ui.framepreview.styckertypes.TextSticker;
import com.prinetro.frames.photo.features.editor.ui.text.TextState;

/**
 * A text sticker over the collage: the text editor's text (TextState) kept as a TextSticker and
 * shown as its rendering. A tap selects it; a tap on it while selected opens the text editor.
 */
public class CollageTextView extends CollageItemView {
    private final TextSticker textSticker;

    public CollageTextView(Context context, TextState textState, float collageWidth, float collageHeight) {
        super(context, null, collageWidth, collageHeight);
        textSticker = new TextSticker(context);
        textSticker.setText(textState.getText());
        textSticker.setTextColor(textState.getColor() != null ? textState.getColor() : Color.WHITE);
        if (textState.getTypeface() != null) textSticker.setFont(textState.getTypeface());
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.resizeText();
        bitmap = createTransparentBitmap(textSticker.getWidth(), textSticker.getHeight());
        placeAtCenter();
    }

    public TextSticker getTextSticker() {
        return textSticker;
    }

    /** Renders the text sticker into a transparent width x height bitmap. */
    public Bitmap createTransparentBitmap(int width, int height) {
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        textSticker.getMatrix().reset();
        textSticker.draw(new Canvas(result));
        return result;
    }

    @Override
    public void setInEdit(boolean inEdit) {
        boolean wasInEdit = isInEdit();
        super.setInEdit(inEdit);
        if (wasInEdit && !inEdit && operationListener != null) operationListener.textStickerToggled(false, this);
    }

    @Override
    protected void onTap() {
        if (isInEdit() && operationListener != null) {
            operationListener.onTextEdit(this);
        } else {
            super.onTap();
        }
    }
}
