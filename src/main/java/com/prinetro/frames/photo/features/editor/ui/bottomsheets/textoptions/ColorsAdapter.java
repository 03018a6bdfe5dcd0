/*
 * Shows a row of colour swatches in a RecyclerView and tracks which one is active. The constructor
 * wraps the raw strings as TextParam entries and seeds a default active value. Binding compares
 * each entry against activeColor by identity, because TextParam does not override equals. A tap
 * reports the parsed colour through OnTextLayerCallBack, then makes that entry active and redraws
 * the list. setActiveColor lets the owner pick an entry by its string.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.textoptions;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.ui.text.OnTextLayerCallBack;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ColorsViewHolder> {
    Context context;
    TextParam activeColor;
    OnTextLayerCallBack callback;
    private final TextParam[] colors;
    private final LayoutInflater layoutInflater;

    public ColorsAdapter(String[] colorsRaw, Context context, OnTextLayerCallBack callback) {
        this.colors = TextParam.mapIntoTextParam(colorsRaw);
        this.callback = callback;
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        initDefaultActiveColor();
    }

    void initDefaultActiveColor(){
        // For a colour with full alpha, Integer.toHexString keeps the alpha digits, so the string
        // has eight hex digits after the hash. This new object matches no swatch by identity until
        // setActiveColor or a tap replaces it.
        String defaultWhiteColor = "#" + Integer.toHexString(ContextCompat.getColor(context, R.color.white));
        activeColor = new TextParam(defaultWhiteColor);
    }

    @NonNull
    @Override
    public ColorsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_color_radio, parent, false);
        return new ColorsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ColorsViewHolder holder, final int position) {

        // Each entry must be a string that Color.parseColor accepts, such as #RRGGBB; otherwise
        // binding throws IllegalArgumentException.
        holder.image.setColorFilter(Color.parseColor(colors[position].getParam()));
        holder.premiumIcon.setVisibility(View.GONE);
        // Keeps the holder out of the recycle pool, because binding only ever makes the border
        // icons below visible and never hides them again.
        holder.setIsRecyclable(false);

        if (colors[position].equals(activeColor)) {
            holder.borderIcon.setVisibility(View.VISIBLE);

        } else if (colors[position].param.equalsIgnoreCase("#FFFFFF")) {
            holder.borderWhiteIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public void setActiveColor(String value) {
        activeColor = TextParam.getActiveParam(colors, value);
        notifyDataSetChanged();
    }

    class ColorsViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ImageView borderIcon;
        ImageView borderWhiteIcon;
        ImageView premiumIcon;

        ColorsViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_color_preview);
            premiumIcon = itemView.findViewById(R.id.premiumIcon);
            borderIcon = itemView.findViewById(R.id.border_icon);
            borderWhiteIcon = itemView.findViewById(R.id.white_border_icon);
            itemView.setOnClickListener(view -> {
                // getAdapterPosition returns NO_POSITION (-1) when the holder's position is
                // unknown, so such taps are ignored.
                int position = getAdapterPosition();
                if (position >= 0) {
                    callback.onTextColorChanged(Color.parseColor(colors[position].getParam()));
                    activeColor = colors[position];
                    notifyDataSetChanged();
                }
            });
        }
    }
}
