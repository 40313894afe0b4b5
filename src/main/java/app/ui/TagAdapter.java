/*
 * Shows tag strings in a RecyclerView for the diary edit screen, one text row per tag. Each row's
 * click listener is a w_2 built from this adapter, the row index and 7. The listener field keeps
 * the ApiUrlBuilder given at construction.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

import app.api.ApiUrlBuilder;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.List;

public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ApiUrlBuilder listener;
    public final List tags;

    public TagAdapter(MyDiaryEditActivity myDiaryEditActivity, ArrayList arrayList, ApiUrlBuilder apiUrlBuilder) {
        this.activity = myDiaryEditActivity;
        this.tags = arrayList;
        this.listener = apiUrlBuilder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.tags.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TagViewHolder tagViewHolder = (TagViewHolder) viewHolder;
        // Every element of the tag list must be a String; any other element fails this cast during
        // binding.
        String str = (String) this.tags.get(i);
        tagViewHolder.tagTextView.setText(str);
        tagViewHolder.itemView.setOnClickListener(new com.google.android.material.datepicker.w_2(this, i, 7));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot false lets RecyclerView add the row itself.
        return new TagViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_tag_add_text, parent, false));
    }
}
