/*
 * Calendar screen that marks the days holding diary notes and lists the chosen day's notes below
 * it. onCreate loads all notes, selects and decorates today, sets the first weekday from
 * preferences, marks the noted dates, builds the list adapter and then fills it for today.
 * showNotesForDate reloads the notes from the store, filters them to one day and swaps the
 * adapter's items. onResume calls it again for the static selectedDay so that edits made on other
 * screens appear. A native ad is shown at the top.
 */
package com.test.secretdairy.Activity;

import app.ui.NotesPreviewAdapter;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.data.AppPreferences;
import app.listeners2.CalendarClickListener;

import com.facebook.appevents.j_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.test.secretdairy.Model.MyNotesModel;

import diary.database.DiaryDatabaseHelper;

import decorators.DateDecorator;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.HashSet;

import app.tasks.ActivityRunnable;

import app.config.AdConfig;

import utils.AppUtils;

public class CalenderActivity extends BaseActivity {
    /**
     * Static, so the chosen day outlives this instance; onCreate sets it to today before onResume
     * first reads it.
     */
    public static CalendarDay selectedDay;
    public RelativeLayout protectionLayout;
    public RecyclerView notesRecyclerView;
    public RelativeLayout emptyLayout;
    public ImageView backImage;
    public ImageView addNoteButton;
    public ImageView allDiaryButton;
    public MaterialCalendarView calendarView;
    public NotesPreviewAdapter notesAdapter;
    public DiaryDatabaseHelper notesStore;
    /**
     * Every note from the store. dayNotes is the subset for the selected day, and notedDates holds
     * one CalendarDay per distinct date that has a note.
     */
    public ArrayList allNotes = new ArrayList();
    public ArrayList dayNotes = new ArrayList();
    public final HashSet notedDates = new HashSet();
    /**
     * These hold the selected date with a 1-based month, as the notes store it.
     */
    public int selectedYear;
    public int selectedMonth;
    public int selectedDayOfMonth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calender);
        AdConfig adConfig = AdManager.adConfig;
        // Only nativeAdMode 1 uses the direct call; a missing config or any other mode uses the
        // fallback variant.
        if (adConfig == null || adConfig.nativeAdMode != 1) {
            AdManager.showNativeAdWithFallback(this, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), "MEDIUM");
        } else {
            AdManager.showNativeAd(this, "MEDIUM", (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false);
        }
        DiaryDatabaseHelper diaryDatabaseHelper = new DiaryDatabaseHelper(this, 0);
        this.notesStore = diaryDatabaseHelper;
        this.allNotes = diaryDatabaseHelper.getSortedNotes(this);
        this.notesRecyclerView = (RecyclerView) findViewById(R.id.notesRecyclerView);
        this.calendarView = (MaterialCalendarView) findViewById(R.id.simpleCalendarView);
        this.emptyLayout = (RelativeLayout) findViewById(R.id.emptyRelativeLayout);
        this.backImage = (ImageView) findViewById(R.id.backImageView);
        this.addNoteButton = (ImageView) findViewById(R.id.addNoteImageView);
        this.allDiaryButton = (ImageView) findViewById(R.id.allDiaryImageImageView);
        this.protectionLayout = (RelativeLayout) findViewById(R.id.protectionRelativeLayout);
        // Today is both selected and scrolled to, then given its own white decorator, separate
        // from the noted-date decorator added later.
        CalendarDay today = CalendarDay.today();
        MaterialCalendarView materialCalendarView = this.calendarView;
        if (today == null) {
            materialCalendarView.getClass();
        } else {
            materialCalendarView.setDateSelected(today, true);
        }
        MaterialCalendarView materialCalendarView2 = this.calendarView;
        if (today == null) {
            materialCalendarView2.getClass();
        } else {
            materialCalendarView2.setCurrentDate(today, true);
        }
        DateDecorator todayDecorator = new DateDecorator(today, getColor(R.color.white));
        this.calendarView.addDecorator(todayDecorator);
        String dayWeek = AppPreferences.getDayWeek(this);
        // The preference is also stored in the shared AppUtils.weekStart. Values follow
        // java.util.Calendar: "Auto" and "Monday" give 2 (Monday), "Sunday" gives 1 and "Saturday"
        // gives 7. Any other value leaves the calendar's default first day.
        AppUtils.weekStart = dayWeek;
        if (dayWeek.equals("Auto") || AppUtils.weekStart.equals("Monday")) {
            MaterialCalendarView.StateBuilder mondayState = this.calendarView.state().edit();
            mondayState.setFirstDayOfWeek(2);
            mondayState.commit();
        } else if (AppUtils.weekStart.equals("Sunday")) {
            MaterialCalendarView.StateBuilder sundayState = this.calendarView.state().edit();
            sundayState.setFirstDayOfWeek(1);
            sundayState.commit();
        } else if (AppUtils.weekStart.equals("Saturday")) {
            MaterialCalendarView.StateBuilder saturdayState = this.calendarView.state().edit();
            saturdayState.setFirstDayOfWeek(7);
            saturdayState.commit();
        }
        // Runs only after calendarView is assigned and allNotes is loaded, since it reads both.
        markNoteDates();
        int viewType = AppPreferences.getViewType(this);
        // View type 0 gives one column; any other value gives three.
        int spanCount = viewType == 0 ? 1 : 3;
        this.notesRecyclerView.setLayoutManager(new GridLayoutManager(this, spanCount, 1, false));
        NotesPreviewAdapter notesPreviewAdapter2 = new NotesPreviewAdapter(this, this.allNotes, AppPreferences.getViewType(this));
        this.notesAdapter = notesPreviewAdapter2;
        this.notesRecyclerView.setAdapter(notesPreviewAdapter2);
        // The adapter must exist first, because showNotesForDate replaces its items. The full list
        // passed above is shown only until this call narrows it to today.
        showNotesForDate(today);
        selectedDay = today;
        this.calendarView.setOnDateChangedListener(new ActivityRunnable(this, 5));
        this.addNoteButton.setOnClickListener(new CalendarClickListener(this, 0));
        this.allDiaryButton.setOnClickListener(new CalendarClickListener(this, 1));
        this.backImage.setOnClickListener(new CalendarClickListener(this, 2));
    }

    /**
     * Rebuilds the set of dates that have notes and decorates them. Notes keep months 1-based, but
     * CalendarDay uses 0-based months, so note month "3" becomes 2. Notes with non-numeric date
     * fields are logged and skipped.
     */
    public final void markNoteDates() {
        HashSet hashSet = this.notedDates;
        hashSet.clear();
        for (MyNotesModel myNotesModel : (ArrayList<MyNotesModel>) this.allNotes) {
            try {
                // Leading zeros parse fine, so day "07" and day "7" give the same CalendarDay, and
                // the set keeps each date once.
                int day = Integer.parseInt(myNotesModel.getDate());
                int month = Integer.parseInt(myNotesModel.getMonth()) - 1;
                int year = Integer.parseInt(myNotesModel.getYear());
                hashSet.add(new CalendarDay(year, month, day));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When no date parses, no decorator is added.
        if (!hashSet.isEmpty()) {
            this.calendarView.addDecorator(new DateDecorator(getColor(R.color.theme1), hashSet));
        }
    }

    /**
     * Reloads notes from the store on every call, so changes made elsewhere show up. The
     * CalendarDay month is shifted to 1-based before comparing, so month 0 matches note month
     * "1". Notes that fail to parse are silently left out.
     */
    public final void showNotesForDate(CalendarDay date) {
        this.allNotes = new ArrayList();
        this.dayNotes = new ArrayList();
        this.allNotes = this.notesStore.getSortedNotes(this);
        // The date must not be null, since its fields are read directly. The selected fields take
        // the 1-based month, so a date in CalendarDay month 4 stores selectedMonth 5.
        int day = date.getDay();
        int month = date.getMonth() + 1;
        int year = date.getYear();
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDayOfMonth = day;
        for (MyNotesModel myNotesModel : (ArrayList<MyNotesModel>) this.allNotes) {
            try {
                int noteDay = Integer.parseInt(myNotesModel.getDate());
                int noteMonth = Integer.parseInt(myNotesModel.getMonth());
                int noteYear = Integer.parseInt(myNotesModel.getYear());
                // Fields are compared as integers, so a note month of "05" matches month 5 just as
                // "5" does.
                if (noteDay == day && noteMonth == month && noteYear == year) {
                    this.dayNotes.add(myNotesModel);
                }
            } catch (Exception unused) {
            }
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so the empty view and the list are never shown
        // together.
        if (this.dayNotes.isEmpty()) {
            this.emptyLayout.setVisibility(0);
            this.notesRecyclerView.setVisibility(8);
        } else {
            this.emptyLayout.setVisibility(8);
            this.notesRecyclerView.setVisibility(0);
        }
        NotesPreviewAdapter notesPreviewAdapter = this.notesAdapter;
        // The adapter's items field is replaced directly, so notifyDataSetChanged is needed to
        // redraw the whole list.
        notesPreviewAdapter.items = this.dayNotes;
        notesPreviewAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        j_2.e(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // selectedDay was set in onCreate, so the first resume already has a day; each later
        // resume queries the store again for it.
        showNotesForDate(selectedDay);
        // Uses the eye-protection tint when it is enabled, or transparent colour 0 when it is not.
        this.protectionLayout.setBackgroundColor(AppPreferences.getEyeProtectionMode(this) ? getColor(R.color.colorEyesProtectaion) : 0);
    }
}
