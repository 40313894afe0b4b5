/*
 * Lists media albums in a RecyclerView, one row per album, showing its caption, its item count and
 * its first item's image as a thumbnail loaded through Glide. Each row's click listener is a w_2
 * built from this adapter, the row index and 4. The popup window and groupSelection fields are
 * kept on the adapter next to the activity and the album list.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Model.MediaItem;

import app.model.MediaAlbum;
import app.selection.GroupSelectionState;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public final class ImageGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList groups;
    public final PopupWindow popupWindow;
    public GroupSelectionState groupSelection;

    public ImageGroupAdapter(BaseActivity activity, PopupWindow popupWindow, ArrayList groups) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.groups = groups;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.groups.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageFolderHolder imageFolderHolder = (ImageFolderHolder) viewHolder;
        ArrayList arrayList = this.groups;
        imageFolderHolder.folderNameTextView.setText(((MediaAlbum) arrayList.get(i)).caption);
        // The count is the album's media item count; 12 items shows "12". String.valueOf is needed
        // because setText(int) would treat the number as a string resource id.
        imageFolderHolder.folderCountTextView.setText(String.valueOf(((MediaAlbum) arrayList.get(i)).mediaItems.size()));
        // Each album must hold at least one media item, since get(0) supplies the thumbnail path.
        Glide.with(this.activity).load(((MediaItem) ((MediaAlbum) arrayList.get(i)).mediaItems.get(0)).getPath()).into(imageFolderHolder.thumbImageView);
        imageFolderHolder.itemView.setOnClickListener(new com.google.android.material.datepicker.w_2(this, i, 4));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent's layout params still apply.
        return new ImageFolderHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_image_name_list, parent, false));
    }
}
