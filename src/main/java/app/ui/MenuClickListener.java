/*
 * Routes a click to one of eleven numbered behaviours or a default, chosen by mode. The three
 * Object slots are cast differently per mode, so callers must pass the matching types or the click
 * throws ClassCastException. Modes 0 to 2 move a note to trash or erase it, then reload the list
 * and its empty state. Modes 3, 7 and 9 open the premium screen, while 4, 8 and the default stop a
 * timer. Modes 5 and 6 show an options popup for a media item, and mode 10 closes a dialog and
 * continues to runAfterAd.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.work.WorkManager;

import app.core.DialogUtils;
import app.listeners2.ActionClickListener2;
import app.util.TagUtils;

import com.test.secretdairy.Activity.FavoritesActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Activity.TrashActivity;
import utils.AppUtils;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

public final class MenuClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The meaning of each slot depends on mode. For example, in mode 0 they hold the adapter, the
     * note and the dialog, and in mode 4 the first slot is not read.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public MenuClickListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                final NotesAdapter notesAdapter = (NotesAdapter) first;
                MyNotesModel notes = (MyNotesModel) second;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) third;

                // The note is copied into trash before it is deleted, so its data is still at hand
                // for the copy.
                notesAdapter.dialog.insertTrashNote(notes);
                String noteId = notes.getId();
                notesAdapter.dialog.deleteNote(noteId);
                // The favourite list is read twice, once for the adapter and once for the
                // empty-state check.
                notesAdapter.setNotes(notesAdapter.dialog.getFavouriteNotes());
                ((FavoritesActivity) notesAdapter.activity).updateEmptyState(notesAdapter.dialog.getFavouriteNotes());
                int reminderKey = notes.getReminderKey();
                // A reminder key of 1 means a reminder was set, so its scheduled notification work
                // is cancelled along with the note.
                if (reminderKey == 1) {
                    notesAdapter.cancelNotificationWork(notes.getId());
                }
                dialog.dismiss();
                break;
            }
            case 1: {
                final NotesPreviewAdapter2 notesPreviewAdapter2 = (NotesPreviewAdapter2) first;
                MyNotesModel notes = (MyNotesModel) second;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) third;

                notesPreviewAdapter2.progressDialog.insertTrashNote(notes);
                String noteId = notes.getId();
                notesPreviewAdapter2.progressDialog.deleteNote(noteId);
                Activity activity1 = notesPreviewAdapter2.activity;
                ArrayList<MyNotesModel> notes1 = notesPreviewAdapter2.progressDialog.getSortedNotes(activity1);
                notesPreviewAdapter2.setNotes(notes1);
                ((HomeActivity) activity1).updateEmptyState(notes1);
                int reminderKey = notes.getReminderKey();
                if (reminderKey == 1) {
                    String id = notes.getId();
                    // The tag is "NOTIFICATION_" followed by the note id. cancelAllWorkByTag
                    // cancels every WorkManager job carrying it.
                    String tag = TagUtils.concat("NOTIFICATION_", id);
                    WorkManager.getInstance(activity1).cancelAllWorkByTag(tag);
                }
                dialog.dismiss();
                break;
            }
            case 2: {
                final NotesPreviewAdapter3 notesPreviewAdapter3 = (NotesPreviewAdapter3) first;
                MyNotesModel notes = (MyNotesModel) second;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) third;

                // This permanently removes the row whose Id equals the note's id from
                // myNotesTrashTable. The id is bound through the "?" placeholder, not pasted into
                // the SQL text.
                notesPreviewAdapter3.databaseHelper.getWritableDatabase().delete("myNotesTrashTable", "Id = ?", new String[]{notes.getId()});
                Activity activity1 = notesPreviewAdapter3.activity;
                // The adapter's list is replaced with a fresh load from the trash table and then
                // redrawn. The empty-state check loads the list a second time.
                notesPreviewAdapter3.notes = notesPreviewAdapter3.databaseHelper.getTrashNotes(activity1);
                notesPreviewAdapter3.notifyDataSetChanged();
                ((TrashActivity) activity1).updateEmptyState(notesPreviewAdapter3.databaseHelper.getTrashNotes(activity1));
                dialog.dismiss();
                break;
            }
            case 3: {
                Activity ctx = (Activity) second;
                Dialog noPassVIPDialog = (Dialog) third;

                // Opens PremiumActivity with "noPassVIP" as both extras, then closes the prompt.
                // Modes 7 and 9 do the same.
                DialogUtils.openActivity(ctx, PremiumActivity.class, "noPassVIP", "noPassVIP");
                noPassVIPDialog.dismiss();
                break;
            }
            case 4: {
                final CountDownTimer timer = (CountDownTimer) second;
                Dialog dialog = (Dialog) third;

                // The timer is cancelled before the dialog closes so that it cannot reach onFinish
                // and act after the dialog is gone.
                timer.cancel();
                dialog.dismiss();
                break;
            }
            case 5: {
                final Activity activity = (Activity) second;
                // The keyboard is hidden first so it does not cover the popup.
                AppUtils.hideKeyboard(activity);
                final AudioViewHolder2 holder2 = (AudioViewHolder2) first;
                MediaEditAdapter adapter = holder2.owner;
                MediaItem mediaItem = (MediaItem) third;
                // This is read at click time, so the delete action receives the holder's current
                // adapter position, which RecyclerView reports as NO_POSITION (-1) while the
                // holder is unbound.
                int pos = holder2.getAdapterPosition();
                final AREditText editText = holder2.editText;

                final View dialogView = LayoutInflater.from(adapter.activity).inflate(R.layout.dialog_video_and_audio_options, null);
                final PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                // Focusable together with outside-touchable lets the popup take touches and close
                // when the user taps outside it.
                popupWindow.setFocusable(true);
                LinearLayout playLinearLayout = dialogView.findViewById(R.id.playLinearLayout);
                LinearLayout shareLinearLayout = dialogView.findViewById(R.id.shareLinearLayout);
                LinearLayout downloadLinearLayout = dialogView.findViewById(R.id.downloadLinearLayout);
                LinearLayout deleteLinearLayout = dialogView.findViewById(R.id.deleteLinearLayout);
                // Play uses ActionClickListener2 mode 10 with the holder's play image. Share and
                // download use MediaActionListener modes 1 and 2, and delete uses
                // MediaActionListener2 mode 1.
                playLinearLayout.setOnClickListener(new ActionClickListener2(10, holder2.playImage, popupWindow));
                shareLinearLayout.setOnClickListener(new MediaActionListener(adapter, mediaItem, popupWindow, 1));
                downloadLinearLayout.setOnClickListener(new MediaActionListener(adapter, mediaItem, popupWindow, 2));
                deleteLinearLayout.setOnClickListener(new MediaActionListener2(adapter, mediaItem, pos, editText, popupWindow, 1));
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int xOff = v.getWidth();
                // The popup's left edge matches the anchor, and its top sits below the anchor's
                // top by the anchor's width. For example, an anchor at (40, 300) that is 48 px
                // wide places the popup at (40, 348).
                int yOff = location[1] + xOff;
                popupWindow.showAtLocation(v, android.view.Gravity.NO_GRAVITY, location[0], yOff);
                break;
            }
            case 6: {
                final Activity activity = (Activity) second;
                AppUtils.hideKeyboard(activity);
                final DocumentHolder holder2 = (DocumentHolder) first;
                MediaEditAdapter adapter = holder2.adapter;
                MediaItem mediaItem = (MediaItem) third;
                int pos = holder2.getAdapterPosition();
                final AREditText editText = holder2.editText;

                final View dialogView = LayoutInflater.from(adapter.activity).inflate(R.layout.dialog_document_options, null);
                final PopupWindow popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                LinearLayout viewLinearLayout = dialogView.findViewById(R.id.viewLinearLayout);
                LinearLayout shareLinearLayout = dialogView.findViewById(R.id.shareLinearLayout);
                LinearLayout downloadLinearLayout = dialogView.findViewById(R.id.downloadLinearLayout);
                LinearLayout deleteLinearLayout = dialogView.findViewById(R.id.deleteLinearLayout);
                // Uses the document option set: view, share and download use MediaActionListener
                // modes 3, 4 and 5, and delete uses MediaActionListener2 mode 2. The placement is
                // the same as mode 5.
                viewLinearLayout.setOnClickListener(new MediaActionListener(adapter, mediaItem, popupWindow, 3));
                shareLinearLayout.setOnClickListener(new MediaActionListener(adapter, mediaItem, popupWindow, 4));
                downloadLinearLayout.setOnClickListener(new MediaActionListener(adapter, mediaItem, popupWindow, 5));
                deleteLinearLayout.setOnClickListener(new MediaActionListener2(adapter, mediaItem, pos, editText, popupWindow, 2));
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                int xOff = v.getWidth();
                int yOff = location[1] + xOff;
                popupWindow.showAtLocation(v, android.view.Gravity.NO_GRAVITY, location[0], yOff);
                break;
            }
            case 7: {
                Activity activity = (Activity) second;
                Dialog dialog = (Dialog) third;

                DialogUtils.openActivity(activity, PremiumActivity.class, "noPassVIP", "noPassVIP");
                dialog.dismiss();
                break;
            }
            case 8: {
                CountDownTimer timer = (CountDownTimer) second;
                Dialog dialog = (Dialog) third;

                timer.cancel();
                dialog.dismiss();
                break;
            }
            case 9: {
                Activity activity = (Activity) second;
                Dialog dialog = (Dialog) third;

                DialogUtils.openActivity(activity, PremiumActivity.class, "noPassVIP", "noPassVIP");
                dialog.dismiss();
                break;
            }
            case 10: {
                final MediaListAdapter mediaAdapter = (MediaListAdapter) first;
                final Dialog dialog = (Dialog) second;
                MediaItem mediaItem = (MediaItem) third;

                // Closes the prompt and goes straight on to runAfterAd with the item.
                dialog.dismiss();
                mediaAdapter.runAfterAd(mediaItem);
                break;
            }
            default: {
                CountDownTimer timer = (CountDownTimer) second;
                Dialog dialog = (Dialog) third;

                timer.cancel();
                dialog.dismiss();
                break;
            }
        }
    }
}
