/*
 * Robolectric tests of where the app's start route ends. Each test starts the app through
 * StartApp.launch, which follows the activities the launcher activity opens and returns the one
 * left showing. The first test answers the first-run screens by tapping their buttons through
 * StartApp.tap, then checks Home's empty state. The second stores both first-run flags in shared
 * preferences before launching, so Home shows at once.
 */
package com.test.secretdairy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.MainLanguageActivity;
import com.test.secretdairy.Activity.TipsActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The start route, from the launcher intent as a device sends it. */
@RunWith(AppTestRunner.class)
public class StartRouteTest {

    @Test
    public void firstRunGoesThroughLanguageAndTipsToHome() throws Exception {
        Activity showing = StartApp.launch();
        assertEquals(MainLanguageActivity.class, showing.getClass());

        showing = StartApp.tap(showing, R.id.doneLanguageImageview);
        assertEquals(TipsActivity.class, showing.getClass());

        // Eight taps at most, so tips that never lead on end the loop and the assertion below
        // fails instead of the test running on.
        for (int page = 0; page < 8 && showing instanceof TipsActivity; page++) {
            showing = StartApp.tap(showing, R.id.nextTextView);
        }
        assertEquals(HomeActivity.class, showing.getClass());
        // A fresh install has no notes: the first-time empty state shows instead of the list.
        assertEquals(View.VISIBLE, showing.findViewById(R.id.firstEmptyRelativeLayout).getVisibility());
        assertEquals(View.GONE, showing.findViewById(R.id.notesRecyclerView).getVisibility());
    }

    @Test
    public void laterRunGoesStraightHome() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit, unlike apply, writes before returning, so both flags are stored before the
        // launch below.
        context.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit()
                .putBoolean("key_first_time_language", true).putBoolean("key_first_time_tutorial", true).commit();

        Activity showing = StartApp.launch();
        assertEquals(HomeActivity.class, showing.getClass());
    }
}
