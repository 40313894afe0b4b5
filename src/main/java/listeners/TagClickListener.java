package listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.test.secretdairy.Activity.TagActivity;
import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.core.AlertDialogBuilder;
import app.core.DialogHelper;
import app.listeners.ActionClickListener;
import app.listeners2.DialogDismissClickListener;

/**
 * The buttons of the tag screen: 0 goes back, 1 opens the add-tag dialog, whose add button stores
 * the typed tag (ActionClickListener 18) and whose cancel button closes it.
 */
public final class TagClickListener implements View.OnClickListener {
    public final TagActivity activity;
    public final int code;

    public TagClickListener(TagActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        TagActivity activity = this.activity;
        switch (this.code) {
            case 0:
                activity.onBackPressed();
                return;
            default: {
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_add_tag, null);
                AlertDialog dialog = new AlertDialogBuilder(activity).create();
                AREditText tagEditText = (AREditText) DialogHelper.setupTitle(0, dialog.getWindow(), dialog, dialogView, R.id.addTagEditText);
                // The row of existing tags belongs to the editor's version of this dialog.
                dialogView.findViewById(R.id.addTagRecyclerView).setVisibility(View.GONE);
                TextView cancelTextView = dialogView.findViewById(R.id.cancelTextView);
                TextView addTextView = dialogView.findViewById(R.id.addTextView);
                cancelTextView.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                addTextView.setOnClickListener(new ActionClickListener((Object) activity, (Object) tagEditText, (Object) dialog, 18));
                dialog.show();
            }
        }
    }
}
