/*
 * Shows an array of RatioState entries as rows of icon plus title and reports taps to an
 * OnCropRatioLayerCallBack. Each row's image and title come from resource ids held by its
 * RatioState. A tap passes the row's position and the constant 1 to the callback.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.features.editor.R;

public class CropRatioAdapter extends RecyclerView.Adapter<CropRatioAdapter.EditImgToolsVH> {

    private final RatioState[] ratios;
    private final OnCropRatioLayerCallBack callback;
    private final Context context;
    private final LayoutInflater layoutInflater;

    public CropRatioAdapter(RatioState[] ratios, Context context, OnCropRatioLayerCallBack callback) {
        this.ratios = ratios;
        this.callback = callback;
        this.context = context;
        // The inflater is created once from the given context and reused for every row.
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public EditImgToolsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_image_edit_tool, parent, false);
        return new EditImgToolsVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditImgToolsVH holder, int position) {
        // The position indexes straight into the array, whose length is also the item count, so
        // every bound position is in range.
        RatioState ratioState = ratios[position];
        holder.image.setImageDrawable(ContextCompat.getDrawable(context, ratioState.getImage()));
        holder.text.setText(context.getResources().getString(ratioState.getTitle()));
        // Marks the holder non-recyclable, so RecyclerView does not return it to its pool for
        // reuse at another position.
        holder.setIsRecyclable(false);

    }

    @Override
    public int getItemCount() {
        return ratios.length;
    }

    class EditImgToolsVH extends RecyclerView.ViewHolder {

        ImageView image;
        TextView text;

        EditImgToolsVH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivToolImage);
            text = itemView.findViewById(R.id.tvToolText);
            itemView.setOnClickListener(view -> {
                // getAdapterPosition returns NO_POSITION (-1) when the holder's place is unknown,
                // for example while it is being removed or before layout. Such taps are dropped.
                int position = getAdapterPosition();
                if (position >= 0) {
                    callback.onClick(position, 1);
                }
            });
        }
    }
}
