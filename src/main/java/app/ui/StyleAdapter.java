/*
 * Drives a RecyclerView that lists either colour swatches or fonts, choosing the holder type, row
 * layout and binding from the mode fixed at construction. The first constructor takes hex colour
 * strings and a DrawView as target, with selectedPosition starting at 1. The second takes font
 * resource ids and an ActivityDelegate, forces mode 2 and starts with -1. On bind, each row gets a
 * click listener carrying this adapter and the row's position, and the row at selectedPosition is
 * drawn as selected.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.redhoodhan.draw.DrawView;

import diary.ActivityDelegate;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import app.font.FontUtils;

import java.util.ArrayList;
import java.util.List;

public final class StyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0 and 1 show color lists, 2 shows the font list
    public final int mode;
    public final Activity activity;
    /**
     * Raw list holding hex colour strings in modes 0 and 1 and boxed font resource ids in mode 2;
     * binding casts each element to that type.
     */
    public final List items;
    /**
     * Holds whichever of the DrawView or the ActivityDelegate was given to the constructor, typed
     * as Object.
     */
    public final Object target;
    /**
     * Compared against each bound position, so a value outside 0 to size-1, such as -1, highlights
     * no row.
     */
    public int selectedPosition;

    public StyleAdapter(Activity activity, ArrayList colors, DrawView drawView, int mode) {
        this.mode = mode;
        // Row 0 is the picker entry, so starting at 1 makes the first real colour the highlighted
        // row.
        this.selectedPosition = 1;
        this.activity = activity;
        this.items = colors;
        this.target = drawView;
    }

    @Override
    public final int getItemCount() {
        int mode = this.mode;
        List list = this.items;
        // Every mode returns the list size; modes 0 and 1 cast to ArrayList, which holds for lists
        // passed in through the colour constructor.
        switch (mode) {
            case 0:
                return ((ArrayList) list).size();
            case 1:
                return ((ArrayList) list).size();
            default:
                return list.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int mode = this.mode;
        Context context = this.activity;
        List list = this.items;
        switch (mode) {
            case 0:
                ColorViewHolder colorViewHolder = (ColorViewHolder) viewHolder;
                String colorHex = (String) ((ArrayList) list).get(position);
                RoundedImageView colorImageView = colorViewHolder.colorImageView;
                // Row 0 is never drawn as a colour: it shows the picker icon on white, and its
                // string is never parsed.
                if (position == 0) {
                    colorImageView.setImageResource(R.drawable.ic_color_picker_round);
                    colorImageView.setBackgroundColor(context.getColor(R.color.white));
                } else {
                    colorImageView.setImageResource(0);
                    // Color.parseColor accepts forms such as #RRGGBB and throws
                    // IllegalArgumentException on anything it cannot read, so every entry after
                    // row 0 must be a valid colour string; "#FF0000", for example, gives a red
                    // swatch.
                    colorImageView.setImageDrawable(new ColorDrawable(Color.parseColor(colorHex)));
                }
                int selected = this.selectedPosition;
                View selectionView = colorViewHolder.selectionView;
                // Visibility 0 is VISIBLE and 8 is GONE. With selectedPosition 1, only the second
                // row shows its marker, and every other row hides it, so a recycled row never
                // keeps an old marker.
                if (position == selected) {
                    selectionView.setVisibility(0);
                } else {
                    selectionView.setVisibility(8);
                }
                // The listener gets this adapter, the position, the row's string (row 0 included)
                // and mode 0; the palette branch below passes 1 instead.
                colorViewHolder.itemView.setOnClickListener(new ColorClickListener(this, position, colorHex, 0));
                return;
            case 1:
                // Binds the same way as mode 0, but through ColorViewHolder2 and with 1 given to
                // the click listener.
                ColorViewHolder2 paletteViewHolder = (ColorViewHolder2) viewHolder;
                String paletteHex = (String) ((ArrayList) list).get(position);
                RoundedImageView paletteImageView = paletteViewHolder.colorImageView;
                if (position == 0) {
                    paletteImageView.setImageResource(R.drawable.ic_color_picker_round);
                    paletteImageView.setBackgroundColor(context.getColor(R.color.white));
                } else {
                    paletteImageView.setImageResource(0);
                    paletteImageView.setImageDrawable(new ColorDrawable(Color.parseColor(paletteHex)));
                }
                int paletteSelected = this.selectedPosition;
                View paletteSelectionView = paletteViewHolder.selectionView;
                if (position == paletteSelected) {
                    paletteSelectionView.setVisibility(0);
                } else {
                    paletteSelectionView.setVisibility(8);
                }
                paletteViewHolder.itemView.setOnClickListener(new ColorClickListener(this, position, paletteHex, 1));
                return;
            default:
                FontHolder fontHolder = (FontHolder) viewHolder;
                int fontRes = ((Integer) list.get(position)).intValue();
                // The selected font row is tinted theme1 and all others black; with the font
                // constructor's starting value of -1, every row stays black until selectedPosition
                // changes.
                int color = context.getColor(position == this.selectedPosition ? R.color.theme1 : R.color.black);
                TextView textView = fontHolder.fontTextView;
                textView.setTextColor(color);
                // Each entry is a font resource id that FontUtils.getFont turns into a Typeface,
                // so every row is shown in its own font.
                textView.setTypeface(FontUtils.getFont(context, fontRes));
                fontHolder.itemView.setOnClickListener(new com.google.android.material.datepicker.w_2(this, position, 3));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int mode = this.mode;
        // Modes 0 and 1 inflate the same colour item layout and differ only in holder class; other
        // modes inflate the font row. viewType is not consulted, so every row in one adapter uses
        // the same holder type.
        switch (mode) {
            case 0:
                View colorView = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(viewGroup, R.layout.item_bottom_color_list, viewGroup, false);
                return new ColorViewHolder(colorView);
            case 1:
                View paletteView = com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(viewGroup, R.layout.item_bottom_color_list, viewGroup, false);
                return new ColorViewHolder2(paletteView);
            default:
                View fontView = LayoutInflater.from(this.activity).inflate(R.layout.item_font, viewGroup, false);
                return new FontHolder(fontView);
        }
    }

    /**
     * Font-list constructor: mode is always 2 here and selectedPosition is -1, so no font starts
     * highlighted.
     */
    public StyleAdapter(Activity activity, List fonts, ActivityDelegate activityDelegate) {
        this.mode = 2;
        this.selectedPosition = -1;
        this.activity = activity;
        this.items = fonts;
        this.target = activityDelegate;
    }
}
