/*
 * Routes a click on a note row to one of three actions, chosen by code and by the adapter's
 * runtime type: open the note, show an archive menu, or show a favourites menu. Both menus inflate
 * the shared dialog_my_notes_options layout, hide the rows that do not apply, relabel the rest
 * from the note's current state, and attach one listener per row. The static helpers newPopup,
 * hide, show and bindPinAndReminder are package-level so that NoteIconClickListener builds its
 * calendar and trash menus the same way.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.test.secretdairy.Activity.MyDiaryShowActivity;
import com.test.secretdairy.Model.MyNotesModel;

import app.ads.AdManager;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Clicks on a note row of the calendar, archive and favourites lists.
 * 0 on an archive row (NotePreviewAdapter): the row popup, whose entries unarchive or delete the note.
 * 0 and 1 on a calendar row (NotesPreviewAdapter): open the note, behind an interstitial.
 * 2 on a favourites row (NotesAdapter): the row popup (pin, remove from favourites, reminder,
 * duplicate, delete).
 */
public final class NoteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0 is the only code whose behaviour also depends on the
     * adapter's class.
     */
    public final int code;
    /**
     * Held as Object because three adapter classes share this listener; each branch casts it, so a
     * code paired with the wrong adapter fails with ClassCastException at click time.
     */
    public final Object adapter;
    public final Object holder;
    public final int position;
    public final MyNotesModel note;

    /**
     * For rows that need no holder: holder becomes null and position -1, and that -1 is what the
     * archive and favourite delete listeners then receive.
     */
    public NoteClickListener(Object adapter, MyNotesModel note, int code) {
        this(adapter, null, -1, note, code);
    }

    public NoteClickListener(Object adapter, Object holder, int position, MyNotesModel note, int code) {
        this.code = code;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.note = note;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 0:
                // An archive row and a calendar row can both be built with code 0, so the
                // adapter's class decides between showing the menu and opening the note.
                if (this.adapter instanceof NotePreviewAdapter) {
                    showArchivePopup(view, (NotePreviewAdapter) this.adapter);
                } else {
                    openNote(((NotesPreviewAdapter) this.adapter).activity);
                }
                return;
            case 1:
                openNote(((NotesPreviewAdapter) this.adapter).activity);
                return;
            // Every code other than 0 and 1 lands here and assumes a NotesAdapter.
            default:
                showFavouritePopup(view, (NotesAdapter) this.adapter);
        }
    }

    private void openNote(Activity activity) {
        Intent intent = new Intent(activity, MyDiaryShowActivity.class);
        // The viewer learns which note to show only through its id under NOTE_ID; the intent goes
        // to the interstitial helper instead of being started here.
        intent.putExtra("NOTE_ID", this.note.getId());
        AdManager.showInterstitialAd(activity, intent);
    }

    private void showArchivePopup(View anchor, NotePreviewAdapter notePreviewAdapter) {
        View popupView = LayoutInflater.from(notePreviewAdapter.activity).inflate(R.layout.dialog_my_notes_options, null);
        PopupWindow popupWindow = newPopup(popupView);
        // An archived note can be unarchived or deleted here; the other rows of the menu do not apply.
        hide(popupView, R.id.pinLinearLayout, R.id.favouriteLinearLayout, R.id.lockLinearLayout,
                R.id.setReminderLinearLayout, R.id.duplicateNoteLinearLayout);
        ((TextView) popupView.findViewById(R.id.archiveTextView)).setText(R.string.unarchive);
        // After the hiding above, the archive row (relabelled unarchive) and the delete row are
        // the only entries left; both listeners receive the popup window along with the adapter
        // and note.
        popupView.findViewById(R.id.archiveNoteLinearLayout).setOnClickListener(
                new app.listeners2.MultiActionClickListener(notePreviewAdapter, this.note, popupWindow, 7));
        popupView.findViewById(R.id.deleteLinearLayout).setOnClickListener(
                new PopupActionListener2(notePreviewAdapter, this.note, this.position, popupWindow, 1));
        show(popupWindow, anchor);
    }

    /** The pin row (pin or unpin) and the reminder row (set or edit) of a note's popup, as the note stands. */
    static void bindPinAndReminder(View popupView, Activity activity, MyNotesModel note) {
        // A pin value of 1 means pinned and any other value unpinned; likewise only a reminder key
        // of 1 switches the label to edit.
        if (note.getPin() == 1) {
            ((ImageView) popupView.findViewById(R.id.pinImageView)).setImageResource(R.drawable.ic_unpin);
            ((TextView) popupView.findViewById(R.id.pinTextView)).setText(activity.getString(R.string.unpin));
        } else {
            ((ImageView) popupView.findViewById(R.id.pinImageView)).setImageResource(R.drawable.ic_pin);
            ((TextView) popupView.findViewById(R.id.pinTextView)).setText(activity.getString(R.string.pin));
        }
        ((TextView) popupView.findViewById(R.id.setReminderTextView)).setText(
                note.getReminderKey() == 1 ? activity.getString(R.string.edit_reminder) : activity.getString(R.string.set_reminder));
    }

    private void showFavouritePopup(View anchor, NotesAdapter notesAdapter) {
        Activity activity = notesAdapter.activity;
        MyNotesModel current = this.note;
        View popupView = LayoutInflater.from(activity).inflate(R.layout.dialog_my_notes_options, null);
        PopupWindow popupWindow = newPopup(popupView);
        hide(popupView, R.id.lockLinearLayout, R.id.archiveNoteLinearLayout);
        // Every row of this list is a favourite, so the favourite entry removes it.
        ((ImageView) popupView.findViewById(R.id.favouriteImageView)).setImageResource(R.drawable.ic_add_to_unfavorites);
        ((TextView) popupView.findViewById(R.id.favouriteTextView)).setText(activity.getString(R.string.unfavorite));
        bindPinAndReminder(popupView, activity, current);
        // The pin and favourite listeners get the note's values as they stand when the popup
        // opens, together with its id, not the note object itself.
        popupView.findViewById(R.id.pinLinearLayout).setOnClickListener(
                new PopupActionListener(notesAdapter, current.getPin(), current.getId(), popupWindow, 0));
        popupView.findViewById(R.id.favouriteLinearLayout).setOnClickListener(
                new PopupActionListener(notesAdapter, current.getFavourite(), current.getId(), popupWindow, 1));
        popupView.findViewById(R.id.setReminderLinearLayout).setOnClickListener(
                new NoteActionClickListener(notesAdapter, current, popupWindow, 0));
        popupView.findViewById(R.id.duplicateNoteLinearLayout).setOnClickListener(
                new app.listeners2.NoteMenuClickListener(notesAdapter, current, notesAdapter.notes, popupWindow, 2));
        popupView.findViewById(R.id.deleteLinearLayout).setOnClickListener(
                new PopupActionListener2(notesAdapter, current, this.position, popupWindow, 3));
        show(popupWindow, anchor);
    }

    static PopupWindow newPopup(View popupView) {
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable together with focusable lets a tap outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        return popupWindow;
    }

    static void hide(View popupView, int... ids) {
        // Each id must exist in popupView; otherwise findViewById returns null and setVisibility
        // throws.
        for (int id : ids) {
            popupView.findViewById(id).setVisibility(View.GONE);
        }
    }

    /** Shows the popup just below and left of the tapped view, as the home list does. */
    static void show(PopupWindow popupWindow, View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Offsets are raw pixels from the anchor's top-left corner: an anchor at (400, 1000) puts
        // the popup's top-left at (270, 1090), whatever the screen density.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - 130, location[1] + 90);
    }
}
