/*
 * Shows mood style categories as rows, each with a display name, a premium badge, a selected
 * marker and a nested five-column grid of its moods. The display name drops the suffix, while the
 * premium test, the selected check and the click listener all use the full category name.
 * updateMoodWidget asks every placed MoodWidget to refresh.
 */
package app.ui;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppPreferences;
import app.listeners2.ActionClickListener;
import app.util.AdUtils;

import com.test.secretdairy.Model.MoodStyleCategory;
import com.test.secretdairy.MyWidget.MoodWidget;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public final class MoodCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Holds the caller's list itself, not a copy, so changes made through either reference are
     * seen by both.
     */
    public ArrayList    categories = new ArrayList();
    public boolean expanded   = false;
    public boolean hasChanges = false;

    public MoodCategoryAdapter(Activity activity, ArrayList arrayList) {
        this.activity   = activity;
        this.categories = arrayList;
    }

    // Number of categories
    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    // Binds a mood category to its holder
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Holders of any other type are left untouched.
        if (!(holder instanceof MoodViewHolder)) {
            return;
        }
        MoodViewHolder moodViewHolder = (MoodViewHolder) holder;
        String str = ((MoodStyleCategory) this.categories.get(i)).getCategoryName();
        // Display name is the part before the first '_'
        int indexOf = str.indexOf(95);
        String substring = indexOf != -1 ? str.substring(0, indexOf) : str;
        moodViewHolder.moodNameTextView.setText(substring);

        // ===== Premium =====
        if (str.contains("_FREE") || AdUtils.isSubscribed(this.activity)) {
            // Example: "Calm_FREE" is displayed as "Calm" and never shows the badge; a name
            // without "_FREE" shows it unless the user is subscribed.
            moodViewHolder.premiumMoodName.setVisibility(View.GONE);
        } else {
            moodViewHolder.premiumMoodName.setVisibility(View.VISIBLE);
        }
        // Rebuilt on every bind with this category's moods and full name.
        MultiTypeListAdapter multiTypeListAdapter = new MultiTypeListAdapter(this.activity, ((MoodStyleCategory) this.categories.get(i)).getAllMood(), ((MoodStyleCategory) this.categories.get(i)).getCategoryName(), null, 3);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 5);
        moodViewHolder.moodStyleSubRecyclerView.setLayoutManager(gridLayoutManager);
        moodViewHolder.moodStyleSubRecyclerView.setAdapter(multiTypeListAdapter);

        // The stored mood type is compared with the full name including its suffix, so only a
        // category whose full name equals it shows the selected icon.
        Drawable drawable = activity.getDrawable(AppPreferences.getMoodType(activity).equals(str)
                ? R.drawable.ic_select_audio
                : R.drawable.ic_unselect_audio);

        moodViewHolder.selectMoodImageView.setImageDrawable(drawable);

        // The listener receives this adapter, the row position, action code 5 and the full
        // category name.
        ActionClickListener clickListener = new ActionClickListener(this, i, 5, str);
        moodViewHolder.clickItem.setOnClickListener(clickListener);
    }

    // Creates the holder for a mood category
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new MoodViewHolder(com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(recyclerView,
                R.layout.item_mood_style, recyclerView, false));
    }

    /**
     * Broadcasts the standard widget update action explicitly to MoodWidget with the ids of all
     * its placed instances in the appWidgetIds extra; with none placed the array is empty.
     */
    public final void updateMoodWidget() {
        Intent intent = new Intent(this.activity, MoodWidget.class);
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent.putExtra("appWidgetIds", AppWidgetManager.getInstance(this.activity).getAppWidgetIds(new ComponentName(this.activity, MoodWidget.class)));
        this.activity.sendBroadcast(intent);
    }
}
