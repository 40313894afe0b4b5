/*
 * Feeds a list of question strings to a list widget, one text row per entry, and reuses the row
 * views the widget hands back.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.test.secretdairy.Activity.SetQuestionActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.List;

public final class QuestionListAdapter extends BaseAdapter {

    public final List questions;
    public final LayoutInflater inflater;

    public QuestionListAdapter(SetQuestionActivity activity, List questionList) {
        this.questions = questionList;
        this.inflater = LayoutInflater.from(activity);
    }


    @Override
    public final int getCount() {
        return this.questions.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.questions.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The row position doubles as the id, so ids do not stay with an entry when the list
        // changes.
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when no recycled row is offered. Entries are cast to CharSequence, so the
        // list must hold text values.
        if (view == null) {
            view = this.inflater.inflate(R.layout.question_list_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.questionTextView)).setText((CharSequence) this.questions.get(i));
        return view;
    }
}
