/*
 * Supplies the font picker grid, with one item per font file name, each item's text drawn in that
 * font. Item views are inflated once and reused through a holder kept in the view tag. getItem and
 * getItemId return a fixed null and 0, so a click must be resolved by position, as the activity
 * does by indexing its own fonts array.
 */
package com.prinetro.frames.photo.features.editor.ui.text;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prinetro.frames.photo.features.editor.R;

public class CardFontStyleAdapter extends BaseAdapter {
    private Context context;
    private final String[] fontFileNames;

    public CardFontStyleAdapter(Context context, String[] fontFileNames) {
        this.context = context;
        this.fontFileNames = fontFileNames;
    }

    @Override
    public int getCount() {
        return fontFileNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RecordHolder holder = null;
        if (convertView == null) {
            // Casts the context to Activity to reach its layout inflater, so the adapter requires
            // an Activity context.
            convertView = ((Activity) context).getLayoutInflater()
                    .inflate(R.layout.listitem_fontstyle, parent, false);
            holder = new RecordHolder();

            holder.txt_font = convertView.findViewById(R.id.img_grid_item);

            convertView.setTag(holder);
        } else {
            holder = (RecordHolder) convertView.getTag();
        }

        // Set on every bind, because a reused view may still show another font.
        holder.type = Typeface.createFromAsset(context.getAssets(),
                fontFileNames[position]);
        holder.txt_font.setTypeface(holder.type);

        return convertView;
    }

    static class RecordHolder {
        TextView txt_font;
        Typeface type;
    }
}
