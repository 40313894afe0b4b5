/*
 * Reacts to text edits on one of two screens, chosen by mode. Mode 0 casts the activity to
 * MyDiaryEditActivity and any other mode casts it to SearchDairyActivity. Only afterTextChanged
 * does visible work: on the search screen it runs the filter and shows or hides the clear icon.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.SearchDairyActivity;

/**
 * Text watcher for {@link MyDiaryEditActivity} (mode 0) and for the search
 * field of {@link SearchDairyActivity}, where it filters the notes and shows
 * the clear icon while the query is not empty.
 */
public final class DiaryTextWatcher implements TextWatcher {

    public final BaseActivity activity;

    /**
     * 0 selects the edit screen. Every other value is treated as the search screen, so the
     * activity must then be a SearchDairyActivity or the cast throws.
     */
    public final int mode;

    public DiaryTextWatcher(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // no-op
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch(this.mode) {
            case 0:
                MyDiaryEditActivity editActivity = (MyDiaryEditActivity)this.activity;
                View sizeView = MyDiaryEditActivity.textSizeView;
                editActivity.getClass();
                return;
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch(this.mode) {
            case 0:
                return;
            default:
                SearchDairyActivity searchActivity = (SearchDairyActivity)this.activity;
                // When no notes are loaded, the query is ignored: nothing is filtered and the
                // clear icon keeps its current visibility.
                if (!searchActivity.notes.isEmpty()) {
                    String query = editable.toString();
                    searchActivity.filterNotes(query);
                    int visibility;
                    // 8 is View.GONE and 0 is View.VISIBLE. Typing "a" shows the clear icon, and
                    // deleting back to "" hides it again.
                    if (query.isEmpty()) {
                        visibility = 8;
                    } else {
                        visibility = 0;
                    }

                    searchActivity.closeImageView.setVisibility(visibility);
                }

        }
    }
}
