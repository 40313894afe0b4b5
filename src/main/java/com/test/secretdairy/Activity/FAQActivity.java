/*
 * Shows a fixed list of questions and answers. onCreate builds FAQDetail items from string
 * resources and gives them to a FaqAdapter in a vertical list. Each item takes one question
 * followed by five answer slots, and empty strings fill the unused slots. onResume tints the
 * protection overlay from the eye protection preference.
 */
package com.test.secretdairy.Activity;

import app.ui.FaqAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j_2;
import com.test.secretdairy.Model.FAQDetail;

import java.util.ArrayList;

import app.data.AppPreferences;

import app.listeners2.ActivityBackClickListener;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class FAQActivity extends BaseActivity {

    public ImageView backButton, faqButton;

    public RecyclerView faqRecyclerView;
    public RelativeLayout protectionLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqactivity);

        backButton = findViewById(R.id.backImageView);
        faqButton = findViewById(R.id.FAQImageView);

        faqRecyclerView = findViewById(R.id.FAQRecyclerView);
        protectionLayout = findViewById(R.id.protectionRelativeLayout);

        // Both buttons use one listener class, told apart only by the codes 0 and 1.
        backButton.setOnClickListener(new ActivityBackClickListener(this, 0));
        faqButton.setOnClickListener(new ActivityBackClickListener(this, 1));

        ArrayList<FAQDetail> faqDetailList = new ArrayList<>();
        // Arguments run question first, then answers one to five. Trailing unused slots get ""
        // rather than null, so every item carries five answer strings.
        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_1),
                getString(R.string.faq_answer_1_1),
                getString(R.string.faq_answer_1_2),
                getString(R.string.faq_answer_1_3),
                "",
                ""));
        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_2),
                getString(R.string.faq_answer_2_1),
                getString(R.string.faq_answer_2_2),
                "",
                "",
                ""));
        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_3),
                getString(R.string.faq_answer_3_1),
                getString(R.string.faq_answer_3_2),
                getString(R.string.faq_answer_3_3),
                getString(R.string.faq_answer_3_4),
                ""));
        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_4),
                getString(R.string.faq_answer_4_1),
                getString(R.string.faq_answer_4_2),
                getString(R.string.faq_answer_4_3),
                "",
                ""));
        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_5),
                getString(R.string.faq_answer_5_1),
                getString(R.string.faq_answer_5_2),
                "",
                "",
                ""));
        // The only entry that fills all five answer slots.
        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_6),
                getString(R.string.faq_answer_6_1),
                getString(R.string.faq_answer_6_2),
                getString(R.string.faq_answer_6_3),
                getString(R.string.faq_answer_6_4),
                getString(R.string.faq_answer_6_5)));

        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_7),
                getString(R.string.faq_answer_7_1),
                getString(R.string.faq_answer_7_2),
                getString(R.string.faq_answer_7_3),
                "",
                ""));
        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_8),
                getString(R.string.faq_answer_8_1),
                getString(R.string.faq_answer_8_2),
                getString(R.string.faq_answer_8_3),
                "",
                ""));
        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_9),
                getString(R.string.faq_answer_9_1),
                getString(R.string.faq_answer_9_2),
                "",
                "",
                ""));
        // The last entry has a single answer, with the other four slots empty.
        faqDetailList.add(new FAQDetail(getString(R.string.faq_question_11),
                getString(R.string.faq_answer_11_1),
                "",
                "",
                "",
                ""));



        // The list is built once, here. To add an entry, add its strings and another add call
        // above, because nothing reloads the list later.
        FaqAdapter adapter = new FaqAdapter(faqDetailList);
        // A default LinearLayoutManager stacks the items vertically.
        faqRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        faqRecyclerView.setAdapter(adapter);

    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so this call alone decides what Back does here.
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on each resume, so toggling the preference elsewhere shows on return. When the
        // mode is off, the overlay is transparent.
        protectionLayout.setBackgroundColor(AppPreferences.getEyeProtectionMode(this) ? getColor(R.color.colorEyesProtectaion) : Color.TRANSPARENT);
    }

}
