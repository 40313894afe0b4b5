/*
 * Fills a RecyclerView with one kind of row per adapter: template titles, two language pickers,
 * mood style images loaded through Glide, hashtags with entry counts, or media folders. Each
 * constructor fills the shared fields items, extra and loader with the values that its row kind
 * reads when binding, so the type of extra depends on which constructor was used. Clicks go to
 * listener objects that are made on each bind from this adapter and the row's position or model.
 */
package app.ui;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.widget.c_2;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.ActionClickListener2;
import app.model.MediaBackup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.mlkit_vision_text_common.a_2;
import com.google.android.material.datepicker.w_2;
import com.test.secretdairy.Activity.VideoActivity;
import com.test.secretdairy.Model.LanguageModel;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.TemplateModel;

import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One adapter serving six row kinds, picked by mode and fixed at construction. For each mode, the
 * holder class created in onCreateViewHolder must match the cast in onBindViewHolder. Any mode other than 0 to 4 falls to the
 * folder layout.
 */
public final class MultiTypeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which item layout and binding this adapter uses.
    public final int mode;
    /**
     * The mode decides how elements are cast: TemplateModel for 0, LanguageModel for 1 and 2,
     * String for 3 and 4, and MediaBackup for any other mode.
     */
    public List items;
    public final Activity activity;
    /**
     * Its type depends on the constructor: an empty list, the current language code checked in
     * modes 1 and 2, the tag-to-count map read in mode 4, or a popup window.
     */
    public Object extra;
    /**
     * Set to a DiaryDatabaseHelper by the mode 0 and tag constructors and to the caller's object
     * by the constructor that takes a mode. The mode 5 constructor leaves it null.
     */
    public Object loader;

    /**
     * Builds a mode 0 template list that keeps the caller's ArrayList itself and does not copy it,
     * so changes to that list reach the adapter.
     */
    public MultiTypeListAdapter(Activity activity, ArrayList items) {
        this.mode = 0;
        this.items = new ArrayList();
        this.extra = new ArrayList();
        this.items = items;
        this.activity = activity;
        this.loader = new DiaryDatabaseHelper(activity, 0);
    }

    @Override
    public int getItemCount() {
        // Every mode counts rows the same way, so the count is always items.size().
        return switch (this.mode) {
            case 0 -> this.items.size();
            case 1 -> this.items.size();
            case 2 -> this.items.size();
            case 3 -> this.items.size();
            case 4 -> this.items.size();
            default -> this.items.size();
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0 -> {
                ContentViewHolder contentHolder = (ContentViewHolder) holder;
                String contentText = ((TemplateModel) items.get(position)).getTemplateTitle();
                contentHolder.contentView.setText(contentText);
                // A tap on the row and a tap on the more icon both use TemplateClickListener with
                // the same position. The last argument, 0 or 1, tells the two apart.
                TemplateClickListener clickListener = new TemplateClickListener(this, position, 0);
                contentHolder.itemView.setOnClickListener(clickListener);
                TemplateClickListener moreClickListener = new TemplateClickListener(this, position, 1);
                contentHolder.moreImage.setOnClickListener(moreClickListener);
            }
            case 1 -> {
                LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
                LanguageModel language = (LanguageModel) items.get(position);
                String languageName = language.getLanguageName();
                languageHolder.languageText.setText(languageName);
                languageHolder.languageFlag.setImageResource(language.getImageResId());
                // A row counts as selected only when its code equals extra. For example, with
                // extra "fr" the row coded "fr" gets ic_select_short_bg and every other row gets
                // the unselect background. A null extra leaves every row unselected.
                int iconRes = language.getLanguageCode().equals((String) extra) ? R.drawable.ic_select_short_bg : R.drawable.ic_unselect_short_bg;
                languageHolder.languageImage.setImageResource(iconRes);
                ActionClickListener2 clickListener = new ActionClickListener2(7, this, language);
                languageHolder.itemView.setOnClickListener(clickListener);
            }
            case 2 -> {
                LanguageItemViewHolder itemHolder = (LanguageItemViewHolder) holder;
                LanguageModel language = (LanguageModel) items.get(position);
                String languageName = language.getLanguageName();
                itemHolder.languageText.setText(languageName);
                itemHolder.languageFlag.setImageResource(language.getImageResId());
                int iconRes = language.getLanguageCode().equals((String) extra) ? R.drawable.ic_select_short_bg : R.drawable.ic_unselect_short_bg;
                itemHolder.languageImage.setImageResource(iconRes);
                // Bound the same way as mode 1, except for the holder class and the listener's
                // first argument, which is 8 here and 7 there.
                ActionClickListener2 clickListener = new ActionClickListener2(8, this, language);
                itemHolder.itemView.setOnClickListener(clickListener);
            }
            case 3 -> {
                // Each item is an image path or URL string. If the load fails, Glide shows
                // ic_mood_error_image instead.
                MoodStyleViewHolder moodStyleHolder = (MoodStyleViewHolder) holder;
                ((RequestBuilder) Glide.with(activity).load((String) items.get(position)).error(R.drawable.ic_mood_error_image)).listener(new NoOpListener())
                        .into(moodStyleHolder.moodStyleImage);
                moodStyleHolder.moodStyleImage.setOnClickListener(new w_2(this, position, 5));
            }
            case 4 -> {
                GroupViewHolder groupHolder = (GroupViewHolder) holder;
                String tag = (String) items.get(position);
                int count = 0;
                // Map.getOrDefault exists only from API 24, so on older devices count stays 0 for
                // every tag.
                if (Build.VERSION.SDK_INT >= 24) {
                    count = (Integer) ((Map) extra).getOrDefault(tag, 0);
                }
                // Only the shown text is trimmed; the map lookup above uses the raw tag. For
                // example, a tag " work " mapped to 3 shows "#work" and " (3" followed by the
                // entry string and ")".
                String tagText = "#" + tag.trim();
                groupHolder.tagTextView.setText(tagText);
                String countText = " (" + count + activity.getString(R.string.entry) + ")";
                groupHolder.totalCountTextView.setText(countText);
                w_2 infoClickListener = new w_2(this, position, 6);
                groupHolder.infoImageView.setOnClickListener(infoClickListener);
                c_2 tagClickListener = new c_2(25, this, tag);
                groupHolder.itemView.setOnClickListener(tagClickListener);
            }
            // Every mode other than 0 to 4, including 5, comes here. Each MediaBackup needs at
            // least one item, because its thumbnail is the path of items.get(0).
            default -> {
                FolderViewHolder folderHolder = (FolderViewHolder) holder;
                String folderName = ((MediaBackup) items.get(position)).name;
                folderHolder.folderName.setText(folderName);
                String folderCount = String.valueOf(((MediaBackup) items.get(position)).items.size());
                folderHolder.folderCount.setText(folderCount);
                Glide.with(activity).load(((MediaItem) ((MediaBackup) items.get(position)).items.get(0)).getPath()).into(folderHolder.thumbImage);
                w_2 folderClickListener = new w_2(this, position, 9);
                folderHolder.itemView.setOnClickListener(folderClickListener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row of one adapter uses the layout chosen by mode.
        // Inflating with attachToRoot false lets RecyclerView attach the view itself.
        return switch (this.mode) {
            case 0 -> new ContentViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.custom_template_list, parent, false));
            case 1 -> new LanguageViewHolder(a_2.i(parent, R.layout.item_language, parent, false));
            case 2 -> new LanguageItemViewHolder(a_2.i(parent, R.layout.item_language, parent, false));
            case 3 -> new MoodStyleViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_sub_mood_style, parent, false));
            case 4 -> new GroupViewHolder(a_2.i(parent, R.layout.item_tag_add, parent, false));
            default -> new FolderViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_image_name_list, parent, false));
        };
    }

    /**
     * The caller picks the mode. languageCode becomes extra for the selection check in modes 1 and
     * 2.
     */
    public MultiTypeListAdapter(Activity activity, ArrayList items, String languageCode, Object schedulerDb, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.extra = languageCode;
        this.loader = schedulerDb;

    }

    /**
     * Mode 4: filteredTagList gives the rows and tagCountMap the entry count for each tag. Both
     * are kept by reference.
     */
    public MultiTypeListAdapter(Activity activity, List filteredTagList, HashMap tagCountMap) {
        this.mode = 4;
        this.activity = activity;
        this.items = filteredTagList;
        this.extra = tagCountMap;
        this.loader = new DiaryDatabaseHelper(activity, 0);

    }

    /**
     * Mode 5 binds through the default folder branch, with the popup window stored in extra.
     */
    public MultiTypeListAdapter(VideoActivity context, PopupWindow popupWindow, ArrayList languageList) {
        this.mode = 5;
        this.activity = context;
        this.extra = popupWindow;
        this.items = languageList;

    }
}
