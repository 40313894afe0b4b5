package app.listeners2;

import android.view.View;

import com.test.secretdairy.Activity.SearchDairyActivity;
import com.test.secretdairy.Model.MyNotesModel;

import java.util.ArrayList;

/**
 * buttonId:
 * 0 -> Back
 * 1 -> Clear search (text + list + clear icon)
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int buttonId;
    public final SearchDairyActivity activity;

    public SearchClickListener(SearchDairyActivity activityRef, int buttonId) {
        this.buttonId = buttonId;
        this.activity = activityRef;
    }

    @Override
    public void onClick(View view) {
        switch (buttonId) {
            case 0:
                // Back button
                activity.onBackPressed();
                break;

            // Any id other than 0 clears the search, not only 1.
            default:
                // Clear button (cancel search)
                activity.searchEditText.setText("");

                // Reload full list and refresh RecyclerView
                ArrayList<MyNotesModel> notes =
                        activity.dataLoader.getAllNotes(activity);
                activity.notes = notes;
                activity.noteAdapter.setNotes(notes);

                // Hide the clear icon
                activity.closeImageView.setVisibility(View.GONE);
                break;
        }
    }
}
