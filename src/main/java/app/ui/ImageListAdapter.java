/*
 * Shows image items from a list of MediaItem objects, loading each picture with Glide and marking
 * which ones are selected. Selection is an ordered list of file paths, so each selected tile shows
 * its 1-based place in that order. The click listener attached during binding receives this
 * adapter, the item and the holder, so a tap can change that list.
 */
package app.ui;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.MultiActionClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.gms.internal.mlkit_vision_text_common.a_2;
import com.test.secretdairy.Activity.ImageActivity;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public ArrayList images;
    public final ArrayList extraItems;
    /**
     * Paths in the order they were chosen; a path's index plus one is the number drawn on its
     * tile.
     */
    public final ArrayList selectedPaths = new ArrayList();
    public boolean isSelectable = false;
    public boolean isMultiSelect = false;


    public ImageListAdapter(ImageActivity imageActivity, ArrayList myNotesModelArrayList, ArrayList myTrashArrayList) {
        this.activity = imageActivity;
        this.images = myNotesModelArrayList;
        this.extraItems = myTrashArrayList;
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
        MediaItem myMediaItem = (MediaItem) this.images.get(position);
        ((RequestBuilder) Glide.with(this.activity).load(myMediaItem.getPath()).error(R.drawable.white_note_bg).transform(new CenterCrop())).into(photoViewHolder.photoImage);
        // Blank by default so the recycled holder of an unselected item shows no leftover number;
        // with selectedPaths [a, b], for example, the tile for b shows "2".
        String str = "";
        if (this.selectedPaths.contains(myMediaItem.getPath())) {
            photoViewHolder.selectionImage.setImageResource(R.drawable.ic_select);
            int i = this.selectedPaths.indexOf(myMediaItem.getPath()) != -1 ? 1 + this.selectedPaths.indexOf(myMediaItem.getPath()) : 0;
            str = String.valueOf(i);
        } else {
            photoViewHolder.selectionImage.setImageResource(R.drawable.ic_unselect);
        }
        photoViewHolder.countText.setText(str);
        photoViewHolder.itemView.setOnClickListener(new MultiActionClickListener(this, myMediaItem, photoViewHolder, 6));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(a_2.i(parent, R.layout.item_list_image, parent, false));
    }
}
