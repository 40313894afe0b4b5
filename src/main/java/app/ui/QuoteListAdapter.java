/*
 * Shows either quote categories or quotes, depending on a mode fixed at construction. In mode 0,
 * each entry is a QuoteCategory bound to a CategoryViewHolder that shows its name and gets a click
 * listener. In other modes, each entry is a Quotes. Only mode 1 turns AD_ and BIG_AD entries into
 * BigNativeAdViewHolder ad rows; every other entry gets a QuoteViewHolder showing its text.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Model.QuoteCategory;
import com.test.secretdairy.Model.Quotes;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.List;

    public final class QuoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 means categories, 1 means quotes with ad markers, and any other value means quotes with no
     * ad rows.
     */
    public final int viewType;
    public final Activity activity;
    public List items;

    public QuoteListAdapter(Activity activity, ArrayList arrayList, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }
    @Override
    public final int getItemViewType(int position) {
        switch (this.viewType) {
            case 1:
                String quote = ((Quotes) this.items.get(position)).getQuote();
                // Example: AD_1 gives type 1, BIG_AD gives type 2, and any other text gives 0.
                if (quote.startsWith("AD_")) {
                    return 1;
                } else if ("BIG_AD".equals(quote)) {
                    return 2;
                }
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
                QuoteCategory category = (QuoteCategory) this.items.get(position);
                String name = category.getName();
                categoryHolder.categoryTitle.setText(name);
                categoryHolder.itemView.setOnClickListener(new androidx.appcompat.widget.c_2(24, this, category));
                return;
            default:
                Quotes quote = (Quotes) this.items.get(position);
                // Ad rows arrive as BigNativeAdViewHolder, so this check skips them; their content
                // is set up when the holder is created.
                if (holder instanceof QuoteViewHolder) {
                    ((QuoteViewHolder) holder).quoteText.setText(quote.getQuote());
                }
                return;
        }
    }
    /**
     * The parameter viewType is the row type from getItemViewType(). The field this.viewType is the list mode.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                return new CategoryViewHolder(com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_category_quote, parent, false));
            default:
                LayoutInflater inflater = LayoutInflater.from(this.activity);
                if (viewType == 1) {
                    // Type 1 passes kind 0 and type 2 passes kind 1; both inflate the same
                    // full-size native ad layout.
                    return new BigNativeAdViewHolder(this, inflater.inflate(R.layout.native_list_type_full, parent, false), 0);
                } else if (viewType == 2) {
                    return new BigNativeAdViewHolder(this, inflater.inflate(R.layout.native_list_type_full, parent, false), 1);
                }
                return new QuoteViewHolder(inflater.inflate(R.layout.item_quote_pager, parent, false));
        }
    }
    /**
     * Casts to Quotes, so it is only valid in quote modes; in mode 0 it throws ClassCastException.
     */
    public final Quotes getQuoteAt(int position) {
        return (Quotes) this.items.get(position);
    }
}
