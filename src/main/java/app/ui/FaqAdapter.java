/*
 * Binds FAQ entries to rows, each with a question and up to five answer lines. For every answer
 * slot, onBindViewHolder shows the text when it is non-empty and hides the view with GONE
 * otherwise, so unused slots take no space. onCreateViewHolder wraps each row's view in a
 * FaqViewHolder.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Model.FAQDetail;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.List;

    public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List faqs;

    public FaqAdapter(ArrayList<FAQDetail> faqList) {
        this.faqs = faqList;
    }

    @Override
    public final int getItemCount() {
        return this.faqs.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqViewHolder faqHolder = (FaqViewHolder) holder;
        // The cast requires the list to hold only FAQDetail objects.
        FAQDetail faq = (FAQDetail) this.faqs.get(position);

        String question = faq.getQuestion();
        faqHolder.questionView.setText(question);

        // Answer 1
        if (!faq.getAnswer1().equals("")) {
            faqHolder.answerView1.setText(faq.getAnswer1());
            // VISIBLE is set again on purpose: a recycled row may still carry GONE from an earlier
            // entry with fewer answers.
            faqHolder.answerView1.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the empty slot takes no layout space.
            faqHolder.answerView1.setVisibility(View.GONE);
        }

        // Answer 2
        if (!faq.getAnswer2().equals("")) {
            faqHolder.answerView2.setText(faq.getAnswer2());
            faqHolder.answerView2.setVisibility(View.VISIBLE);
        } else {
            faqHolder.answerView2.setVisibility(View.GONE);
        }


        if (!faq.getAnswer3().equals("")) {
            faqHolder.answerView3.setText(faq.getAnswer3());
            faqHolder.answerView3.setVisibility(View.VISIBLE);
        } else {
            faqHolder.answerView3.setVisibility(View.GONE);
        }


        if (!faq.getAnswer4().equals("")) {
            faqHolder.answerView4.setText(faq.getAnswer4());
            faqHolder.answerView4.setVisibility(View.VISIBLE);
        } else {
            faqHolder.answerView4.setVisibility(View.GONE);
        }

        // Example: an entry with only answers 1 and 3 filled shows two answer lines, with slots 2,
        // 4 and 5 collapsed.
        if (!faq.getAnswer5().equals("")) {
            faqHolder.answerView5.setText(faq.getAnswer5());
            faqHolder.answerView5.setVisibility(View.VISIBLE);
        } else {
            faqHolder.answerView5.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaqViewHolder(com.google.android.gms.internal.mlkit_vision_text_common.a_2.i(parent, R.layout.item_diary_entry, parent, false));
    }
}
