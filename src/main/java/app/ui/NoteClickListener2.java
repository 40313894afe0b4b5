/*
 * Opens the note screen for one tapped note. It builds an Intent for MyDiaryShowActivity with the
 * note's id under the "NOTE_ID" extra and gives it to AdManager.showInterstitialAd instead of
 * starting the activity directly. The adapter's activity is the context for both the Intent and
 * the ad call.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.test.secretdairy.Activity.MyDiaryShowActivity;
import com.test.secretdairy.Model.MyNotesModel;

public final class NoteClickListener2 implements View.OnClickListener {
    public final int mode;
    public final NotesPreviewAdapter2 adapter;
    public final MyNotesModel note;

    public NoteClickListener2(NotesPreviewAdapter2 notesPreviewAdapter, MyNotesModel note, int mode) {
        this.mode = mode;
        this.adapter = notesPreviewAdapter;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        // Both branches build the same Intent, so the mode does not change what a tap does.
        switch (this.mode) {
            case 0 -> {
                Intent intent = new Intent(this.adapter.activity, MyDiaryShowActivity.class);
                // The id is read when the tap happens, not when the listener is made, so the id
                // comes from the note object as it stands at tap time.
                intent.putExtra("NOTE_ID", this.note.getId());
                AdManager.showInterstitialAd(this.adapter.activity, intent);
            }
            default -> {
                Intent intent = new Intent(this.adapter.activity, MyDiaryShowActivity.class);
                intent.putExtra("NOTE_ID", this.note.getId());
                AdManager.showInterstitialAd(this.adapter.activity, intent);
            }
        }
    }
}
