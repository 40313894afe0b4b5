/*
 * Validates and saves the title and link typed into a media item's edit dialog in
 * MediaEditAdapter. Checks run in order (title present, url present, url valid), and the first
 * failure puts an error on its field and returns with the dialog still open. Only when all checks
 * pass is the item updated in place, its row refreshed and the dialog closed.
 */
package app.ui;

import android.view.View;

import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.MediaItem;

import utils.AppUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import androidx.appcompat.app.AlertDialog;

public final class LinkEditClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MediaItem item;
    public final int position;
    public final MediaEditAdapter host;
    public final AREditText titleEdit;
    public final AREditText urlEdit;

    public LinkEditClickListener(MediaEditAdapter adapter, AREditText titleEdit, AREditText urlEdit, MediaItem mediaItem, int position, AlertDialog dialog) {
        this.host = adapter;
        this.titleEdit = titleEdit;
        this.urlEdit = urlEdit;
        this.item = mediaItem;
        this.position = position;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both inputs are trimmed, so text made only of whitespace counts as empty.
        String title = this.titleEdit.getText().toString().trim();
        AREditText urlField = this.urlEdit;
        String url = urlField.getText().toString().trim();
        boolean titleEmpty = title.isEmpty();
        MediaEditAdapter adapter = this.host;
        if (titleEmpty) {
            this.titleEdit.setError(adapter.activity.getString(R.string.please_fill_name));
            return;
        }
        if (url.isEmpty()) {
            // The empty-url error uses the same please_fill_name string as the title field.
            urlField.setError(adapter.activity.getString(R.string.please_fill_name));
            return;
        }
        if (!AppUtils.isValidUrl(url)) {
            urlField.setError("Invalid URL");
            return;
        }
        MediaItem mediaItem = this.item;
        mediaItem.setTitle(title);
        mediaItem.setLink(url);
        adapter.notifyItemChanged(this.position);
        this.dialog.dismiss();
    }
}
