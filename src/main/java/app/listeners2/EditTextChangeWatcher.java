/*
 * Text watcher that recolours a status label as the title and subtitle fields change. It serves
 * two owners, picked by the action code. Code 0 casts the target to MyDiaryEditActivity and
 * chooses the colour itself. Any other code casts the target to MediaEditAdapter and passes all
 * three views to its updateTextColor. Only onTextChanged does work, so the check runs on every
 * edit.
 */
package app.listeners2;

import android.media.MediaPlayer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.EditTextModule.AREditText;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.ui.MediaEditAdapter;
import utils.AppUtils;

public final class EditTextChangeWatcher implements TextWatcher {
    public final int action;
    /**
     * Must be a MyDiaryEditActivity for action 0 and a MediaEditAdapter otherwise, or the cast in
     * onTextChanged throws.
     */
    public final Object target;
    public final AREditText titleEditText;
    public final AREditText subtitleEditText;
    public final TextView statusText;

    public EditTextChangeWatcher(Object obj, AREditText aREditText, AREditText aREditText2, TextView textView, int i) {
        this.action = i;
        this.target = obj;
        this.titleEditText = aREditText;
        this.subtitleEditText = aREditText2;
        this.statusText = textView;
    }

    @Override 
    public final void afterTextChanged(Editable editable) {
    }

    @Override 
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.action) {
            case 0:

                MyDiaryEditActivity myDiaryEditActivity = (MyDiaryEditActivity) this.target;
                View view2 = MyDiaryEditActivity.textSizeView;
                myDiaryEditActivity.getClass();
                String trim = this.titleEditText.getText().toString().trim();
                String trim2 = this.subtitleEditText.getText().toString().trim();
               // The theme colour is used only when both trimmed fields are non-empty and the
               // subtitle passes AppUtils.isValidInput. For example, a title of only spaces trims
               // to empty, which gives menuBar.
               this.statusText.setTextColor(myDiaryEditActivity.getColor((!trim.isEmpty() && !trim2.isEmpty() && AppUtils.isValidInput(trim2)) ? R.color.theme1 : R.color.menuBar));
                return;
            default:
                MediaEditAdapter adapter = (MediaEditAdapter) this.target;
                MediaPlayer mediaPlayer = MediaEditAdapter.player;
                adapter.updateTextColor(this.titleEditText, this.subtitleEditText, this.statusText);
        }
    }
}
