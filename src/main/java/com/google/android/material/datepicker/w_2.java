package com.google.android.material.datepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

import app.api.ApiUrlBuilder;
import app.ui.ImageGroupAdapter;
import app.ui.MoodViewHolder;
import app.ui.MultiTypeListAdapter;
import app.ui.StyleAdapter;
import app.ui.TagAdapter;
import app.ui.TagMenuClickListener;
import app.ui.TextItemAdapter;

import app.model.MediaBackup;
import com.test.secretdairy.Activity.VideoActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

/**
 * The app's row taps of several lists, one class picked by code (an app class under a library
 * package); adapter and position are the list and the tapped row:
 * 2 emoji grid (TextItemAdapter): hands the emoji to the adapter's listener;
 * 3 font list (StyleAdapter, font mode): marks the tapped font as the selected one;
 * 4 image folder (ImageGroupAdapter): tells the picker which folder was picked and closes the list;
 * 5 mood picture inside a mood category row (MultiTypeListAdapter, mode 3): acts as a tap on that
 *   category row;
 * 6 info icon of a tag row (MultiTypeListAdapter, mode 4): the rename/delete menu of that tag;
 * 7 tag chip of the editor's add-tag dialog (TagAdapter): puts the tag on the note and closes the
 *   dialog;
 * 9 video folder (MultiTypeListAdapter, mode 5): shows that folder's videos and closes the list.
 */
public final class w_2 implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int code;

    public w_2(Object adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 2: {
                TextItemAdapter textItemAdapter = (TextItemAdapter) this.adapter;
                textItemAdapter.listener.onItemClick((CharSequence) textItemAdapter.items.get(this.position));
                return;
            }
            case 3: {
                StyleAdapter styleAdapter = (StyleAdapter) this.adapter;
                styleAdapter.selectedPosition = this.position;
                styleAdapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                ImageGroupAdapter groupAdapter = (ImageGroupAdapter) this.adapter;
                groupAdapter.groupSelection.onFolderSelected(this.position);
                groupAdapter.popupWindow.dismiss();
                return;
            }
            case 5:
                clickCategoryRow(view);
                return;
            case 6: {
                MultiTypeListAdapter tagListAdapter = (MultiTypeListAdapter) this.adapter;
                View menuView = LayoutInflater.from(tagListAdapter.activity).inflate(R.layout.dialog_tag_edit_delete, null);
                PopupWindow popupWindow = new PopupWindow(menuView, -2, -2, true);
                popupWindow.setOutsideTouchable(true);
                menuView.findViewById(R.id.editTextView).setOnClickListener(new TagMenuClickListener(tagListAdapter, this.position, popupWindow, 0));
                menuView.findViewById(R.id.deleteTextView).setOnClickListener(new TagMenuClickListener(tagListAdapter, this.position, popupWindow, 1));
                popupWindow.showAsDropDown(view);
                return;
            }
            case 7: {
                TagAdapter tagAdapter = (TagAdapter) this.adapter;
                String tag = (String) tagAdapter.tags.get(this.position);
                ApiUrlBuilder listener = tagAdapter.listener;
                MyDiaryEditActivity editActivity = (MyDiaryEditActivity) listener.activity;
                // A tag already on the note is not added twice.
                if (!editActivity.tags.contains(tag)) {
                    editActivity.tags.add(tag);
                    editActivity.tagAdapter.notifyDataSetChanged();
                }
                ((AlertDialog) listener.item).dismiss();
                return;
            }
            default: {
                MultiTypeListAdapter folderAdapter = (MultiTypeListAdapter) this.adapter;
                VideoActivity videoActivity = (VideoActivity) folderAdapter.activity;
                MediaBackup folder = (MediaBackup) folderAdapter.items.get(this.position);
                videoActivity.videoTextView.setText(folder.name);
                // The grid gets its own copy, so the folder's list stays as loaded.
                videoActivity.videoAdapter.setItems(new ArrayList(folder.items));
                videoActivity.videoAdapter.notifyDataSetChanged();
                ((PopupWindow) folderAdapter.extra).dismiss();
            }
        }
    }

    /** Finds the mood category row that holds the tapped picture and clicks it. */
    private static void clickCategoryRow(View view) {
        RecyclerView inner = enclosingList(view.getParent());
        if (inner == null) {
            return;
        }
        RecyclerView outer = enclosingList(inner.getParent());
        if (outer == null) {
            return;
        }
        RecyclerView.ViewHolder row = outer.findContainingViewHolder(inner);
        if (row instanceof MoodViewHolder) {
            ((MoodViewHolder) row).clickItem.performClick();
        }
    }

    private static RecyclerView enclosingList(ViewParent parent) {
        while (parent != null && !(parent instanceof RecyclerView)) {
            parent = parent.getParent();
        }
        return (RecyclerView) parent;
    }
}
