/*
 * Holds the icon and label views of one share grid cell, looked up once when the holder is
 * created; the icon is clipped to its view outline.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.features.editor.R;

class FullScreenShareItemViewHolder extends RecyclerView.ViewHolder{
    ImageView shareItemImage;
    TextView shareText;
    FullScreenShareItemViewHolder(View v) {
        super(v);
        shareItemImage = v.findViewById(R.id.share_item_image);
        shareText = v.findViewById(R.id.share_item_text);
        shareItemImage.setClipToOutline(true);
    }
}
