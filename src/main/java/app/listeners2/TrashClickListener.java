/*
 * Handles two clicks on the trash screen, picked by an action value. Action 0 builds and shows a
 * confirmation dialog for permanently deleting all notes, and gives its cancel and delete buttons
 * listeners that share the dialog. Any other value goes back.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.secretdairy.Activity.TrashActivity;

import app.core.DialogUtils;
import app.core.AlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class TrashClickListener implements View.OnClickListener {
    /**
     * 0 opens the delete-all confirmation, and any other value goes back.
     */
    public final int action;
    public final TrashActivity activity;

    public TrashClickListener(TrashActivity trashActivity, int action) {
        this.action = action;
        this.activity = trashActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TrashActivity trashActivity = this.activity;
        switch (action) {
            case 0:
                trashActivity.getClass();
                View dialogView = LayoutInflater.from(trashActivity).inflate(R.layout.dialog_delete, null);
                AlertDialog dialog = new AlertDialogBuilder(trashActivity).create();
                // The title view comes back from DialogUtils.setupContentView, which receives the
                // dialog, its window and the inflated view. The other views are looked up
                // directly.
                TextView titleTextView = (TextView) DialogUtils.setupContentView(0, dialog.getWindow(), dialog, dialogView, R.id.deleteTitleTextView);
                TextView subTitleTextView = (TextView) dialogView.findViewById(R.id.deleteSubTitleTextView);
                TextView cancelTextView = (TextView) dialogView.findViewById(R.id.cancelTextView);
                TextView deleteTextView = (TextView) dialogView.findViewById(R.id.deleteTextView);
                ImageView imageView = (ImageView) dialogView.findViewById(R.id.deleteImageView);
                titleTextView.setText(trashActivity.getString(R.string.are_you_sure_you_want_to_delete_all_notes_permanently));
                // The subtitle is hidden and the image shown, so only the single delete-all
                // question appears.
                subTitleTextView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                // The cancel and delete buttons share the dialog. Action 0 on
                // TrashClickListener2 is cancel and action 1 is delete.
                cancelTextView.setOnClickListener(new TrashClickListener2(trashActivity, dialog, 0));
                deleteTextView.setOnClickListener(new TrashClickListener2(trashActivity, dialog, 1));
                // Shown only after both button listeners are attached.
                dialog.show();
                return;
            default:
                trashActivity.onBackPressed();
                return;
        }
    }
}
