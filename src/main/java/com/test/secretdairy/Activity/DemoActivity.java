/*
 * Shows the activity_demo layout on a ThemedActivity base, with no views wired up and no state of
 * its own.
 */
package com.test.secretdairy.Activity;

import android.os.Bundle;

import app.core.ThemedActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class DemoActivity extends ThemedActivity {


 
   @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
    }

}
