package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.AudioActivity;
import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.MyDiaryShowActivity;
import com.test.secretdairy.Activity.QuoteActivity;
import com.test.secretdairy.Activity.TagAllActivity;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;
import com.test.secretdairy.Model.QuoteCategory;

import app.ads.AdManager;
import app.ui.CheckListViewHolder;
import app.ui.DocumentHolder;
import app.ui.MultiTypeListAdapter;
import app.ui.NotesAdapter;
import app.ui.QuoteListAdapter;
import signin.SignInStore;
import utils.AppUtils;

/**
 * The app's small click handlers, one class picked by code (an app class under a library package).
 * first/second are what that code works on:
 * 3 record sheet cancel (AudioActivity, sheet): stops and discards a running recording, closes the sheet;
 * 4 logout card (BackupRestoreActivity, popup): signs the Google/Firebase account out and resets the header;
 * 5, 7, 8, 10-15, 17-20, 23, 27 close or cancel a dialog (owner, dialog);
 * 16 note row (NotesAdapter, note): opens the note in the viewer;
 * 21 checklist sort button (CheckListViewHolder, item): switches the list between its two row modes;
 * 22 document row (DocumentHolder, item): opens the file;
 * 24 quote category row (QuoteListAdapter, category): opens its quotes;
 * 25 tag row (MultiTypeListAdapter, tag): opens the notes with that tag.
 */
public final class c_2 implements View.OnClickListener {
    public final int code;
    public final Object first;
    public final Object second;

    public c_2(int code, Object first, Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 3: {
                AudioActivity activity = (AudioActivity) this.first;
                if (activity.isRecording) {
                    AudioActivity.stopRecording(activity);
                    if (activity.recordFile != null) {
                        activity.recordFile.delete();
                    }
                    activity.isRecording = false;
                    activity.isPaused = false;
                    activity.elapsedTime = 0;
                }
                ((Dialog) this.second).dismiss();
                return;
            }
            case 4: {
                BackupRestoreActivity activity = (BackupRestoreActivity) this.first;
                activity.firebaseAuth.f = null;
                SignInStore.getInstance(activity).save(null, null);
                activity.updateSignInState(null);
                activity.bakeUpLayout.setAlpha(0.5f);
                activity.autoBakeUpLayout.setAlpha(0.5f);
                activity.restoreDataLayout.setAlpha(0.5f);
                ((PopupWindow) this.second).dismiss();
                return;
            }
            case 16: {
                NotesAdapter adapter = (NotesAdapter) this.first;
                Intent intent = new Intent(adapter.activity, MyDiaryShowActivity.class);
                intent.putExtra("NOTE_ID", ((MyNotesModel) this.second).getId());
                AdManager.showInterstitialAd(adapter.activity, intent);
                return;
            }
            case 21: {
                CheckListViewHolder holder = (CheckListViewHolder) this.first;
                holder.checked = !holder.checked;
                holder.owner.notifyItemChanged(holder.getBindingAdapterPosition());
                return;
            }
            case 22: {
                DocumentHolder holder = (DocumentHolder) this.first;
                AppUtils.openFile(holder.adapter.activity, ((MediaItem) this.second).getPath());
                return;
            }
            case 24: {
                QuoteListAdapter adapter = (QuoteListAdapter) this.first;
                QuoteCategory category = (QuoteCategory) this.second;
                Intent intent = new Intent(adapter.activity, QuoteActivity.class);
                intent.putExtra("quoteId", category.getId());
                intent.putExtra("quoteCategoryName", category.getName());
                AdManager.showInterstitialAd(adapter.activity, intent);
                return;
            }
            case 25: {
                Activity activity = ((MultiTypeListAdapter) this.first).activity;
                Intent intent = new Intent(activity, TagAllActivity.class);
                intent.putExtra("categoryName", (String) this.second);
                AdManager.showInterstitialAd(activity, intent);
                return;
            }
            default:
                ((Dialog) this.second).dismiss();
        }
    }
}
