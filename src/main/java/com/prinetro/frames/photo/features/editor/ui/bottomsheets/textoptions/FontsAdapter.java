/*
 * Lists font names in a RecyclerView and draws each row's button in its own typeface from
 * FontProvider, marking the active font with a border. The names become TextParam entries whose
 * equality is identity, so a row is marked only by an entry that setActiveFont returns. The
 * constructor's default is a new object and matches no row. Tapping a row runs setActiveFont with
 * that row's name, then tells OnTextLayerCallBack the chosen string.
 */
package com.prinetro.frames.photo.features.editor.ui.bottomsheets.textoptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinetro.frames.photo.features.editor.R;
import com.prinetro.frames.photo.features.editor.common.providers.FontProvider;
import com.prinetro.frames.photo.features.editor.ui.text.OnTextLayerCallBack;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.FontsViewHolder> {

    private final TextParam[] fontNames;
    TextParam activeFont;
    private final FontProvider fontProvider;
    OnTextLayerCallBack callback;
    private final LayoutInflater layoutInflater;

    public FontsAdapter(Context context, String[] fonts, FontProvider fontProvider, OnTextLayerCallBack callback) {
        this.fontNames = TextParam.mapIntoTextParam(fonts);
        this.callback = callback;
        this.layoutInflater = LayoutInflater.from(context);
        this.fontProvider = fontProvider;
        initDefaultActiveFont();
    }
    private void initDefaultActiveFont(){
        activeFont = new TextParam("Montserrat-Bold.ttf");
    }

    @NonNull
    @Override
    public FontsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = layoutInflater.inflate(R.layout.item_font_text, parent, false);

        return new FontsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FontsViewHolder holder, int position) {
        // The raw string is both the lookup key for FontProvider and the value reported on tap.
        final String key = fontNames[position].getParam();

        holder.premiumIcon.setVisibility(View.GONE);
        // The typeface is requested from the provider on every bind; this adapter does not cache
        // it.
        holder.btnFontType.setTypeface(fontProvider.getTypeface(key));

        if (fontNames[position].equals(activeFont)) {
            holder.borderIcon.setVisibility(View.VISIBLE);
        }
        else{
            // The border is hidden explicitly here, so a reused holder never keeps an earlier
            // row's selection mark.
            holder.borderIcon.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    public void setActiveFont(String value) {
        // An unknown name falls back to the first font, and an empty font array throws. The result
        // is the array element itself, which lets the identity check in binding succeed.
        activeFont = TextParam.getActiveParamFont(fontNames, value);
        notifyDataSetChanged();
    }

    class FontsViewHolder extends RecyclerView.ViewHolder {
        Button btnFontType;
        ImageView borderIcon;
        ImageView premiumIcon;

        FontsViewHolder(View itemView) {
            super(itemView);
            btnFontType = itemView.findViewById(R.id.button_text);
            borderIcon = itemView.findViewById(R.id.border_icon);
            premiumIcon = itemView.findViewById(R.id.premiumIcon);

            btnFontType.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position >= 0) {
                    // The border updates before the callback runs, and both use the same tapped
                    // string.
                    setActiveFont(fontNames[position].getParam());
                    callback.onFontChanged(fontNames[position].getParam());


                }
            });
        }
    }

}
