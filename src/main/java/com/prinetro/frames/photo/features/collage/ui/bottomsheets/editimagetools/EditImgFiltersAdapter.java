/*
 * Shows filter thumbnails in a list and marks at most one as selected by showing its v_selector
 * overlay. The selection lives only in selectedPosition, starts at -1 so nothing is marked, and
 * changes only through taps. Each tap rebinds the old and new rows, then reports the position with
 * the flag 1 to the shared OnEditImgToolLayerCallBack.
 */
package com.prinetro.frames.photo.features.collage.ui.bottomsheets.editimagetools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.features.editor.R;

public class EditImgFiltersAdapter extends RecyclerView.Adapter<EditImgFiltersAdapter.EditImgToolsVH> {

    private final ToolState[] filters;
    private final OnEditImgToolLayerCallBack callback;
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * -1 means no thumbnail is selected. The field is not a constructor argument, so a new adapter
     * always starts with none selected.
     */
    private int selectedPosition = -1;

    public EditImgFiltersAdapter(ToolState[] filters, Context context, OnEditImgToolLayerCallBack callback) {
        this.filters = filters;
        this.callback = callback;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public EditImgToolsVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_image_edit_filter, parent, false);
        return new EditImgToolsVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditImgToolsVH holder, int position) {
        ToolState filterState = filters[position];
        holder.image.setImageDrawable(ContextCompat.getDrawable(context, filterState.getImage()));
        // The selector is shown on the selected row and hidden on every other, so a rebound row
        // never keeps a stale marker.
        holder.vSelector.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    class EditImgToolsVH extends RecyclerView.ViewHolder {

        ImageView image;
        View vSelector;

        EditImgToolsVH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivFilterImage);
            vSelector = itemView.findViewById(R.id.v_selector);
            // Clips the thumbnail to its view outline, so a rounded background shape also rounds
            // the image.
            image.setClipToOutline(true);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position >= 0) {
                    // The old row is rebound first, then the field is updated, then the new row is
                    // rebound. For example, tapping 2 then 5 hides row 2's selector and shows row
                    // 5's. Tapping the selected row again rebinds it twice and leaves it selected.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(position);
                    callback.onClick(position, 1);
                }
            });
        }
    }
}
