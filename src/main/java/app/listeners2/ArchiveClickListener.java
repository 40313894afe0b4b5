/*
 * Handles two kinds of click on the archive screen, chosen by the type given at construction: type
 * 0 opens a confirmation dialog for deleting every archived note, and any other type acts like the
 * back button. The dialog's two buttons get ArchiveDeleteConfirmListener instances that share the
 * same dialog, so the delete and the dismissal happen there and not in this class.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.secretdairy.Activity.ArchiveActivity;

import app.core.AlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import app.core.DialogHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class ArchiveClickListener implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 shows the delete dialog, and every other value goes back.
     */
    public final int type;
    public final ArchiveActivity activity;

    public ArchiveClickListener(ArchiveActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Inflated with no parent; the view is then handed to DialogHelper.setupTitle
                // together with the dialog and its window.
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_delete, null);
                AlertDialog k = new AlertDialogBuilder(activity).create();
                TextView deleteTextView = (TextView) DialogHelper.setupTitle(0, k.getWindow()
                        , k, view, R.id.deleteTitleTextView);
                TextView deleteSubTextView = view.findViewById(
                        R.id.deleteSubTitleTextView);
                TextView cancelTextView = view.findViewById(
                        R.id.cancelTextView);
                TextView deleteButton = view.findViewById(
                        R.id.deleteTextView);
                ImageView deleteImageView = view.findViewById(
                        R.id.deleteImageView);

                deleteTextView.setText(activity
                        .getString(
                                R.string.are_you_sure_you_want_to_delete_all_notes_permanently));
                // The subtitle is hidden and the image shown, so the dialog carries one question
                // plus its icon.
                deleteSubTextView.setVisibility(View.GONE);
                deleteImageView.setVisibility(View.VISIBLE);
                // Both buttons get a listener over the same dialog k: type 0 only dismisses it,
                // while type 1 clears the archive table and then dismisses it.
                cancelTextView.setOnClickListener(new ArchiveDeleteConfirmListener(activity, k, 0));
                deleteButton.setOnClickListener(
                        new ArchiveDeleteConfirmListener(activity, k, 1));
                k.show();
                break;
            default:
                activity.onBackPressed();
        }
    }
}
