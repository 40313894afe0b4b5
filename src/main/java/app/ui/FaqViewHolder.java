/*
 * Caches the question view and the five answer views of one FAQ row, looked up once per row;
 * FaqAdapter fills or hides each answer view while binding.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final TextView answerView1;
    public final TextView answerView2;
    public final TextView answerView3;
    public final TextView answerView4;
    public final TextView answerView5;
    public final TextView questionView;

    public FaqViewHolder(View itemView) {
        super(itemView);
        this.questionView = (TextView) itemView.findViewById(R.id.questionTextView);
        this.answerView1 = (TextView) itemView.findViewById(R.id.answerTextView1);
        this.answerView2 = (TextView) itemView.findViewById(R.id.answerTextView2);
        this.answerView3 = (TextView) itemView.findViewById(R.id.answerTextView3);
        this.answerView4 = (TextView) itemView.findViewById(R.id.answerTextView4);
        // All six ids must exist in the row layout, or the field holds null and binding throws
        // when it sets text.
        this.answerView5 = (TextView) itemView.findViewById(R.id.answerTextView5);
    }
}
