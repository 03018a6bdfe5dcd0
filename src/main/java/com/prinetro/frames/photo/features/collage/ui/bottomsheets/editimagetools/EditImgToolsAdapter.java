/*
 * Lists the collage editing tools as wide rows of icon and title, each built from the resource ids
 * in a ToolState. A tap is reported to an OnEditImgToolLayerCallBack as the row position plus the
 * flag 0. BottomSheetEditImageTools hands the same callback to EditImgFiltersAdapter, which
 * reports with 1, so the flag tells the two lists apart.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.features.editor.R;

public class EditImgToolsAdapter extends RecyclerView.Adapter<EditImgToolsAdapter.EditImgToolsVH> {

    private final ToolState[] tools;
    private final OnEditImgToolLayerCallBack callback;
    private final Context context;
    private final LayoutInflater layoutInflater;

    public EditImgToolsAdapter(ToolState[] tools, Context context, OnEditImgToolLayerCallBack callback) {
        this.tools = tools;
        this.callback = callback;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public EditImgToolsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_image_edit_tool_wide, parent, false);
        return new EditImgToolsVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditImgToolsVH holder, int position) {
        ToolState toolState = tools[position];
        holder.image.setImageDrawable(ContextCompat.getDrawable(context, toolState.getImage()));
        // The title is a string resource id resolved through ContextCompat; the icon is a drawable
        // resource id.
        holder.text.setText(ContextCompat.getString(context, toolState.getTitle()));
        // Holders are kept out of the recycle pool, so each row view stays tied to the holder that
        // first bound it.
        holder.setIsRecyclable(false);

    }

    @Override
    public int getItemCount() {
        return tools.length;
    }

    class EditImgToolsVH extends RecyclerView.ViewHolder {

        ImageView image;
        TextView text;
        ConstraintLayout clBackground;

        EditImgToolsVH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivToolImage);
            text = itemView.findViewById(R.id.tvToolText);
            clBackground = itemView.findViewById(R.id.clToolBackground);
            itemView.setOnClickListener(view -> {
                // getAdapterPosition returns NO_POSITION (-1) while the holder's place in the
                // adapter is unknown. Such taps are ignored rather than sent with an invalid
                // index.
                int position = getAdapterPosition();
                if (position >= 0) {
                    callback.onClick(position, 0);
                }
            });
        }
    }
}
