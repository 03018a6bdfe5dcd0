/*
 * Shows a list of color swatches and tracks which one is highlighted. Each bind draws the first
 * entry from a fixed drawable, gradient entries as a top-left to bottom-right GradientDrawable,
 * and solid entries as a color filter, then marks the row selected when it equals activeColor. A
 * click sends the tapped ColorState to the callback, makes it active and redraws every row;
 * setActiveColor and clearSelection move the highlight from outside.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.bgcolors;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.ui.custom.CustomTabWithBorder;

public class BgColorsAdapter extends RecyclerView.Adapter<BgColorsAdapter.ColorsViewHolder> {

    private final LayoutInflater layoutInflater;
    private final Context context;
    private final OnColorLayerCallBack callback;
    private final ColorState[] colors;

    private ColorState activeColor;

    public BgColorsAdapter(ColorState[] colors, Context context, OnColorLayerCallBack c) {
        this.colors = colors;
        this.callback = c;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        initDefaultActiveColor();
    }

    /**
     * Integer.toHexString keeps the alpha byte, so for an opaque color the start string has eight
     * digits, alpha first, such as #ffffffff, rather than the six-digit form used in the color
     * arrays.
     */
    void initDefaultActiveColor() {
        String startColor = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.white));
        String endColor = "";
        String id = "C0";
        activeColor = new ColorState(startColor, endColor, id);
    }

    @Override
    public ColorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_color_square, parent, false);
        return new ColorsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ColorsViewHolder holder, int position) {
        ColorState currentColor = colors[position];
        if (position == 0) {
            holder.customTab.getImageView().setImageResource(R.drawable.rounded_rectangle_for_white);
        } else {
            if (currentColor.isGradient()) {
                // Both strings must be accepted by Color.parseColor, which throws
                // IllegalArgumentException otherwise.
                GradientDrawable newGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor(currentColor.getStartColor()), Color.parseColor(currentColor.getEndColor())});
                holder.customTab.getImageView().setImageDrawable(newGradientDrawable);
            } else {
                holder.customTab.getImageView().setColorFilter(Color.parseColor(currentColor.getStartColor()));
            }
        }
        holder.customTab.setTextResource(currentColor.getTitle());
        holder.customTab.setSelectedTab(activeColor.equals(currentColor));
        // Binding sets either an image or a color filter but never clears the other, so recycling
        // is turned off to keep a reused row from showing a previous swatch.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }


    /**
     * Points the highlight at the first entry rather than at no entry.
     */
    public void clearSelection() {
        activeColor = colors[0];
        notifyDataSetChanged();
    }

    public void setActiveColor(String color) {
        activeColor = getActiveColor(color);
        notifyDataSetChanged();
    }

    /**
     * Matches by exact, case-sensitive start-color string and falls back to the first entry. For
     * example, "#ff725e" finds C1 in the solid list, while "#FF725E" yields C0. A null argument
     * throws NullPointerException.
     */
    private ColorState getActiveColor(String color) {
        for (ColorState curColor : colors) {
            if (color.equals(curColor.getStartColor())) {
                return curColor;
            }
        }
        return colors[0];
    }

    class ColorsViewHolder extends RecyclerView.ViewHolder {

        CustomTabWithBorder customTab;

        ColorsViewHolder(View itemView) {
            super(itemView);
            customTab = itemView.findViewById(R.id.item_color);
            itemView.setOnClickListener(view1 -> {
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION (-1) while the row has no bound position,
                // so such clicks are ignored.
                if (position >= 0) {
                    callback.onColorChanged(colors[position]);
                    activeColor = colors[position];
                    notifyDataSetChanged();
                }
            });
        }

    }

}
