/*
 * A statistics screen for diary notes: it shows the total note count, a per-day note count for one
 * week read from the notes table, a pie chart of how notes split across three mood bands, and a
 * request for mood-style images. onCreate binds the views, attaches listener objects that tell
 * clicks apart by an integer code, and opens the database. It then loads the sorted notes and runs
 * loadMoodStyles, updateMoodChart and updateWeekView in that order. The mood counters and
 * weekCalendar are shared fields that the popups and listener classes read or reset. onResume sets
 * the eye-protection tint and decides from subscription and purchase flags whether the pie-chart
 * area and bottom ad area are shown.
 */
package com.test.secretdairy.Activity;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.test.secretdairy.Model.MoodStyle;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.util.AdUtils;

import app.ads.AdManager;

import app.data.AppPreferences;

import app.listeners2.BarChartBitmapTarget;
import app.listeners2.DateRangeClickListener;
import app.listeners2.MineClickListener;
import app.listeners2.MinePopupClickListener;
import app.listeners2.PopupDismissListener;
import app.listeners2.PercentAxisFormatter;

import diary.database.DiaryDatabaseHelper;

import h5.f_2;
import h5.g_2;
import h5.i_2;
import h5.j_2;
import h5.k_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import o5.h_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.AppUtils;

/**
 * Most fields are public, so the listener and target classes built in onCreate, the popups and
 * loadMoodStyles can read and change this activity's state directly.
 */
public class MineActivity extends BaseActivity {

    /**
     * Filled once in onCreate from getSortedNotes, then handed to both loadMoodStyles and
     * updateMoodChart; its size is the total shown in txtCountView.
     */
    public ArrayList notes = new ArrayList<>();
    public DiaryDatabaseHelper databaseHelper;
    public boolean pendingPremiumCheck = false; // Check if premium check is pending
    public boolean purchaseFlow = false;
    public boolean purchaseHandled = false;
    /** Set while the stats card is being shared; DelayedRunnable code 11 clears it a second later. */
    public boolean isLoading = false;
    /**
     * Anchor date of the shown week; updateWeekView only reads a clone of it, so the week shown
     * moves only when this calendar itself changes.
     */
    public Calendar weekCalendar;
    public int selectedYear, selectedMonth, selectedDay;
    public String fromDate;
    public String toDate;
    public String[] weekDayNames;
    /**
     * Running totals for the three mood bands; updateMoodChart adds to them without resetting, so
     * a caller that recounts must zero them first, as moodChartPopup does.
     */
    public int lowMoodCount = 0, midMoodCount = 0, highMoodCount = 0;
    public int currentIndex;
    /**
     * One counter per mood position; loadMoodStyles sets all ten back to zero each time it runs.
     */
    public int firstStyleCount = 0, secondStyleCount = 0, thirdStyleCount = 0, fourthStyleCount = 0, fifthStyleCount = 0, sixthStyleCount = 0, seventhStyleCount = 0, eighthStyleCount = 0, ninthStyleCount = 0, tenthStyleCount = 0;
    public ArrayList loadedMoodStyles = new ArrayList<>();
    public boolean isSubscriptionPurchased = false, purchaseCompletedForMine = false;
    public PieChart moodsPieChart;
    public TextView totalTXT;
    public ImageView ImageBack, ImageShare, ImageSetting, downImageView, downImageViewMoods;
    public TextView txtCountView, previousTextView, nextTextView, moodStatisticsTextView, moodPercentageTextView, quote_text, start_dairy_MainMine, diaryIndeed_MainMine;
    public RelativeLayout previousRelativeLayout, nextRelativeLayout, protectionRelativeLayout;
    public RelativeLayout pieChartLinearLayout;
    /**
     * Seven day-name labels in the layout's Monday-to-Sunday order; updateWeekView fills them by
     * index, so index 0 always shows the configured first day of the week.
     */
    public TextView[] weekTextViews;
    /**
     * Seven count cells matched by index to weekTextViews, where index n holds the count for the
     * week's start day plus n days.
     */
    public TextView[] weekCountTextViews;
    public LinearLayout moodSelectedLayout, moodChartLayout, linearLayoutPremiumAccess, adsBottomLayout;
    public CardView mineCardView;
    public BarChart barChart;


    /**
     * Buckets each note by the position in its JSON mood style: positions 1 to 3 are low, 4 to 7
     * mid and 8 to 10 high. A null list does nothing, while notes with no mood style or a position
     * outside 1 to 10 add to no band. The chart then gets either a single placeholder slice with a
     * total of 0, or one slice per non-empty band with the real total.
     */
    public final void updateMoodChart(ArrayList arrayList) {
        if (arrayList != null) {
            // Count the number of notes in each mood category
            for (int i = 0; i < arrayList.size(); i++) {
                MyNotesModel note = (MyNotesModel) arrayList.get(i);
                Gson gson = new Gson();
                // The mood style is stored per note as a JSON string and parsed with Gson; a note
                // whose JSON yields null is skipped by the check below.
                MoodStyle moodStyle = gson.fromJson(note.getMoodStyle(), MoodStyle.class);

                if (moodStyle != null) {
                    int position = moodStyle.getPosition();
                    if (position >= 1 && position <= 3) {
                        lowMoodCount++;
                    } else if (position >= 4 && position <= 7) {
                        midMoodCount++;
                    } else if (position >= 8 && position <= 10) {
                        highMoodCount++;
                    }
                }
            }

            // Check if all categories have zero count
            if (lowMoodCount == 0 && midMoodCount == 0 && highMoodCount == 0) {
                ArrayList<k_2> pieEntryList = new ArrayList<>();
                pieEntryList.add(new k_2(1.0F)); // Single placeholder slice when there is no mood data

                int customColor = Color.parseColor("#1B81FF");

                j_2 pieDataSet = new j_2(pieEntryList);
                ArrayList<Integer> singleColor = new ArrayList<>();
                singleColor.add(customColor);
                pieDataSet.a = singleColor;
                pieDataSet.m = h_2.c(12f);
                pieDataSet.b.clear();
                pieDataSet.b.add(Color.BLACK);

                f_2 pieData = new i_2(pieDataSet);

                // These loops run over the data sets that the constructed data object holds,
                // overriding what was set on pieDataSet just above.
                for (l5.b_2 dataSet : (ArrayList<l5.b_2>) pieData.i) {
                    g_2 iPieDataSet = (g_2) dataSet;
                    iPieDataSet.m = h_2.c(12f);
                }

                for (l5.b_2 dataSet : (ArrayList<l5.b_2>) pieData.i) {
                    g_2 iPieDataSet = (g_2) dataSet;
                    iPieDataSet.b.clear();  // Clear existing values
                    iPieDataSet.b.add(Color.WHITE);
                }
                // The placeholder path builds its formatter with 0 and the real-data path with 1,
                // so the two charts format their values differently.
                PercentAxisFormatter formatter = new PercentAxisFormatter(0);
                pieData.h(formatter);
                // Taps, touch and rotation are all turned off, so the chart is display only;
                // setData comes before invalidate so the redraw uses the new data.
                moodsPieChart.setHighlightPerTapEnabled(false);
                moodsPieChart.setData(pieData);
                moodsPieChart.setUsePercentValues(false);
                moodsPieChart.getDescription().a = false;
                moodsPieChart.setEntryLabelColor(Color.BLACK);
                moodsPieChart.setEntryLabelTextSize(12f);
                moodsPieChart.setCenterTextSize(24f);
                moodsPieChart.setHoleRadius(35f);
                moodsPieChart.setTransparentCircleRadius(40f);
                moodsPieChart.setTouchEnabled(false);
                moodsPieChart.setRotationEnabled(false);
                // Hide the legend
                moodsPieChart.getLegend().a = false;

                moodsPieChart.invalidate();

                // Shows 0 rather than the size of the note list, because notes without a valid
                // mood position were not counted.
                totalTXT.setText(getString(R.string.totalData) + ": " + 0);
                return;
            }
            // Calculate the total number of entries
            int totalEntries = lowMoodCount + midMoodCount + highMoodCount;

            ArrayList<k_2> pieEntryList = new ArrayList<>();
            ArrayList<Integer> colors = new ArrayList<>();

            // Always true here, since the all-zero case returned above; the check only guards the
            // division.
            if (totalEntries > 0) {
                // Each band becomes its share of the total, for example low 2, mid 1 and high 1
                // give a total of 4 and slices of 50, 25 and 25.
                float lowMoodPercentage = (float) lowMoodCount / totalEntries * 100;
                float midMoodPercentage = (float) midMoodCount / totalEntries * 100;
                float highMoodPercentage = (float) highMoodCount / totalEntries * 100;

                // Empty bands are left out, and a color is added only together with its entry, so
                // entries and colors stay the same length and order (1 to 3 of each).
                if (lowMoodCount > 0) {
                    pieEntryList.add(new k_2(lowMoodPercentage));
                    colors.add(Color.parseColor("#00DE0F")); // Green for low mood
                }
                if (midMoodCount > 0) {
                    pieEntryList.add(new k_2(midMoodPercentage));
                    colors.add(Color.parseColor("#FE931F")); // Orange for mid mood
                }
                if (highMoodCount > 0) {
                    pieEntryList.add(new k_2(highMoodPercentage));
                    colors.add(Color.parseColor("#FF1B1B")); // Red for high mood
                }
            }

            j_2 pieDataSet = new j_2(pieEntryList);
            pieDataSet.a = colors;
            pieDataSet.m = h_2.c(12f);
            pieDataSet.b.clear();
            pieDataSet.b.add(Color.BLACK);

            f_2 pieData = new i_2(pieDataSet);

            for (l5.b_2 dataSet : (ArrayList<l5.b_2>) pieData.i) {
                g_2 iPieDataSet = (g_2) dataSet;
                iPieDataSet.m = h_2.c(10f);
            }

            for (l5.b_2 dataSet : (ArrayList<l5.b_2>) pieData.i) {
                g_2 iPieDataSet = (g_2) dataSet;
                iPieDataSet.b.clear();  // Clear existing values
                iPieDataSet.b.add(Color.WHITE);
            }

            PercentAxisFormatter formatter = new PercentAxisFormatter(1);
            pieData.h(formatter);

            moodsPieChart.setHighlightPerTapEnabled(false);
            moodsPieChart.setData(pieData);
            moodsPieChart.setUsePercentValues(false);
            moodsPieChart.getDescription().a = false;
            moodsPieChart.setEntryLabelColor(Color.BLACK);
            moodsPieChart.setEntryLabelTextSize(12f);
            moodsPieChart.setCenterTextSize(24f);
            moodsPieChart.setHoleRadius(35f);
            moodsPieChart.setTransparentCircleRadius(40f);
            moodsPieChart.setTouchEnabled(false);
            moodsPieChart.setRotationEnabled(false);

            // Hide the legend
            moodsPieChart.getLegend().a = false;

            moodsPieChart.invalidate();

            // The total counts only notes that landed in a band, which can be lower than the note
            // count shown in txtCountView.
            totalTXT.setText(getString(R.string.totalData) + ": " + totalEntries);
        }
    }


    /**
     * Clears loadedMoodStyles and the ten per-position counters, then requests one image per name
     * listed under the current mood type. It returns silently when the stored JSON, the mood type
     * or its array is missing or empty. Malformed JSON is only logged.
     */
    public final void loadMoodStyles(ArrayList arrayList) {
        loadedMoodStyles = new ArrayList<>();
        firstStyleCount = 0;
        secondStyleCount = 0;
        thirdStyleCount = 0;
        fourthStyleCount = 0;
        fifthStyleCount = 0;
        sixthStyleCount = 0;
        seventhStyleCount = 0;
        eighthStyleCount = 0;
        ninthStyleCount = 0;
        tenthStyleCount = 0;
        String moodStyleJson = AppPreferences.getMoodStyle(this);
        if (moodStyleJson != null) {
            try {
                JSONObject jsonObject = new JSONObject(moodStyleJson);
                String moodType = AppPreferences.getMoodType(this);
                if (moodType == null) {
                    return;
                }
                JSONArray jsonArray = jsonObject.optJSONArray(moodType);
                if (jsonArray == null || jsonArray.length() == 0) {
                    return;
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    String imageName = jsonArray.getString(i);
                    // The address is built from the current mood type and the image name, joined
                    // with the platform file separator.
                    String imageUrl = "https://media.example/dev/secret_diary/Mood Style/" + moodType + File.separator + imageName;
                    // The request is made through this activity's request manager and decoded as a
                    // Bitmap, so the load follows this activity's lifecycle.
                    RequestBuilder requestBuilder = Glide.get(this).getRequestManagerRetriever().get(this).asBitmap().load(imageUrl);
                    // Each load gets its own BarChartBitmapTarget, holding the whole name array,
                    // the note list and the mood type, so any handling of the loaded bitmap
                    // happens in that target once the load finishes.
                    requestBuilder.into(new BarChartBitmapTarget(this, jsonArray, arrayList, moodType));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_mine);

        // A native ad type of exactly 1 takes the direct native-ad call; any other type, or no
        // config at all, takes the call with a fallback.
        if (AdManager.adConfig != null && AdManager.adConfig.nativeAdType == 1) {
            AdManager.showNativeAd(this, "BIG", (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false);
        } else {
            AdManager.showNativeAdWithFallback(this, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), "BIG");
        }

        mineCardView = findViewById(R.id.mineCardView);
        ImageShare = findViewById(R.id.shareImageView);
        downImageView = findViewById(R.id.downImageView);
        downImageViewMoods = findViewById(R.id.downImageViewMoods);
        txtCountView = findViewById(R.id.dairyCountTextView);

        weekCountTextViews = new TextView[]{
                findViewById(R.id.monCountTextView),
                findViewById(R.id.tueCountTextView),
                findViewById(R.id.wedCountTextView),
                findViewById(R.id.thuCountTextView),
                findViewById(R.id.friCountTextView),
                findViewById(R.id.satCountTextView),
                findViewById(R.id.sunCountTextView)
        };
        weekTextViews = new TextView[]{
                findViewById(R.id.monTextView),
                findViewById(R.id.tueTextView),
                findViewById(R.id.wedTextView),
                findViewById(R.id.thuTextView),
                findViewById(R.id.friTextView),
                findViewById(R.id.satTextView),
                findViewById(R.id.sunTextView)
        };
        ImageSetting = findViewById(R.id.settingImageView);
        previousTextView = findViewById(R.id.previousTextView);
        nextTextView = findViewById(R.id.nextTextView);
        moodStatisticsTextView = findViewById(R.id.moodStatisticsTextView);
        moodPercentageTextView = findViewById(R.id.moodPercentageTextView);
        moodSelectedLayout = findViewById(R.id.moodSelectedLayout);
        moodChartLayout = findViewById(R.id.moodsChartLayout);
        pieChartLinearLayout = findViewById(R.id.pieChartLinearLayout);
        adsBottomLayout = findViewById(R.id.adsBottomLay);
        linearLayoutPremiumAccess = findViewById(R.id.premiumAccessLinearLayout);
        previousRelativeLayout = findViewById(R.id.prevoiusRelativeLayout);
        nextRelativeLayout = findViewById(R.id.nextRelativeLayout);
        protectionRelativeLayout = findViewById(R.id.protectionRelativeLayout);
        ImageBack = findViewById(R.id.backImageView);
        moodsPieChart = findViewById(R.id.moodsPercentage);

        totalTXT = findViewById(R.id.totalData);
        quote_text = findViewById(R.id.quoteTextView);
        start_dairy_MainMine = findViewById(R.id.startWriteTextView);
        barChart = findViewById(R.id.barChart);
        diaryIndeed_MainMine = findViewById(R.id.diaryIndeedTextView);
        // One listener class serves ten views, told apart by codes 0 to 9; a changed code here
        // changes which action that view triggers.
        ImageShare.setOnClickListener(new MineClickListener(this, 1));
        previousRelativeLayout.setOnClickListener(new MineClickListener(this, 2));
        nextRelativeLayout.setOnClickListener(new MineClickListener(this, 3));
        moodSelectedLayout.setOnClickListener(new MineClickListener(this, 4));
        moodChartLayout.setOnClickListener(new MineClickListener(this, 5));
        ImageSetting.setOnClickListener(new MineClickListener(this, 6));
        quote_text.setOnClickListener(new MineClickListener(this, 7));
        start_dairy_MainMine.setOnClickListener(new MineClickListener(this, 8));
        linearLayoutPremiumAccess.setOnClickListener(new MineClickListener(this, 9));
        ImageBack.setOnClickListener(new MineClickListener(this, 0));

        // open database
        this.databaseHelper = new DiaryDatabaseHelper(this, 0);
        // The helper has to exist before updateWeekView runs, because that method queries its
        // readable database.
        this.notes = this.databaseHelper.getSortedNotes(this);
        txtCountView.setText(String.valueOf(this.notes.size()));
        weekCalendar = Calendar.getInstance();


        // loadMoodStyles runs before updateMoodChart, but its image requests finish
        // asynchronously, so the pie chart can be drawn before any mood-style image arrives.
        loadMoodStyles(notes);
        updateMoodChart(notes);


        String weekStart = AppPreferences.getDayWeek(this);

        // Stored in a shared static so other code sees the same week-start setting; updateWeekView
        // re-reads and stores it again.
        AppUtils.weekStart = weekStart;

        // Calendar.set(DAY_OF_WEEK, SATURDAY) picks the Saturday inside the calendar's current
        // week, which for Sunday- or Monday-first weeks may fall after today. Stepping back to the
        // latest Saturday on or before today first lets the shown Saturday-start week include today.
        if (weekStart.equals("Saturday")) {
            // Worked example: on a Wednesday DAY_OF_WEEK is 4 and SATURDAY is 7, so (4 - 7 + 7) %
            // 7 = 4 and the calendar steps back 4 days to the previous Saturday; on a Saturday the
            // result is 0 and nothing moves.
            weekCalendar.add(Calendar.DAY_OF_MONTH, -((weekCalendar.get(Calendar.DAY_OF_WEEK) - Calendar.SATURDAY + 7) % 7));
        }
        updateWeekView();
        // The typeface is loaded from the app's assets folder, and a missing file there would make
        // createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/bernadette.ttf");
        diaryIndeed_MainMine.setTypeface(typeface);
    }

    /**
     * Draws the week that holds weekCalendar: it moves a clone to the configured first day, writes
     * the seven day names and the first and last dates, then runs one count query per day. "Auto"
     * is treated like Monday. For a value matching none of the four options the clone is not moved
     * and weekDayNames keeps whatever it held before.
     */
    public final void updateWeekView() {
        String[] mondayFirst = {getString(R.string.monday), getString(R.string.tuesday), getString(R.string.wednesday), getString(R.string.thursday), getString(R.string.friday), getString(R.string.saturday), getString(R.string.sunday)};
        String[] sundayFirst = {getString(R.string.sunday), getString(R.string.monday), getString(R.string.tuesday), getString(R.string.wednesday), getString(R.string.thursday), getString(R.string.friday), getString(R.string.saturday)};
        String[] saturdayFirst = {getString(R.string.saturday), getString(R.string.sunday), getString(R.string.monday), getString(R.string.tuesday), getString(R.string.wednesday), getString(R.string.thursday), getString(R.string.friday)};
        // A clone is moved instead of weekCalendar, so redrawing never shifts the anchor date.
        Calendar calendar = (Calendar) weekCalendar.clone();
        AppUtils.weekStart = AppPreferences.getDayWeek(this);
        if (AppUtils.weekStart.equals("Auto") || AppUtils.weekStart.equals("Monday")) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            weekDayNames = mondayFirst;
        } else if (AppUtils.weekStart.equals("Sunday")) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            weekDayNames = sundayFirst;
        } else if (AppUtils.weekStart.equals("Saturday")) {
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
            weekDayNames = saturdayFirst;
        }
        for (int index = 0; index < weekTextViews.length; index++) {
            weekTextViews[index].setText(weekDayNames[index]);
        }
        // The last day is the start plus 6 days, and the dd-MM labels are formatted with the
        // English locale, so digits do not depend on the device language.
        Calendar calendar2 = (Calendar) calendar.clone();
        calendar2.add(Calendar.DAY_OF_MONTH, 6);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM", Locale.ENGLISH);
        previousTextView.setText(simpleDateFormat.format(calendar.getTime()));
        nextTextView.setText(simpleDateFormat.format(calendar2.getTime()));
        // A third clone walks forward one day per pass, leaving the label calendars untouched.
        Calendar calendar3 = (Calendar) calendar.clone();
        // Count the notes written on each day of the shown week
        for (int day = 0; day < 7; day++) {
            String[] selectionArgs = new String[3];
            selectionArgs[0] = String.valueOf(calendar3.get(Calendar.YEAR));
            Locale locale = Locale.ENGLISH;
            // The query matches text columns, so month and day are zero-padded to two digits and
            // the month is shifted from Calendar's 0-based index, for example index 2 becomes "03"
            // and day 5 becomes "05".
            selectionArgs[1] = String.format(locale, "%02d", calendar3.get(Calendar.MONTH) + 1);
            selectionArgs[2] = String.format(locale, "%02d", calendar3.get(Calendar.DAY_OF_MONTH));
            // A fresh parameterized COUNT query runs for each of the seven days.
            Cursor cursor = this.databaseHelper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM myNotesTable WHERE Year = ? AND Month = ? AND Date = ?", selectionArgs);
            int noteCount = 0;
            // If the cursor has no first row the count stays 0, and the cursor is closed on every
            // pass before the next query.
            if (cursor.moveToFirst()) {
                noteCount = cursor.getInt(0);
            }
            cursor.close();
            // Days with at least one note get the ic_unselect_mine background and white text, and
            // empty days get ic_select_mine with the secondary30 color.
            if (noteCount > 0) {
                weekCountTextViews[day].setBackgroundResource(R.drawable.ic_unselect_mine);
                weekCountTextViews[day].setTextColor(getColor(R.color.white));
            } else {
                weekCountTextViews[day].setBackgroundResource(R.drawable.ic_select_mine);
                weekCountTextViews[day].setTextColor(getColor(R.color.secondary30));
            }
            weekCountTextViews[day].setText(String.valueOf(noteCount));
            calendar3.add(Calendar.DAY_OF_MONTH, 1);
        }
    }


    /**
     * Builds the range menu for the mood chart: it resets the three mood counters, so the
     * listeners recount from zero, and wires "all" to MinePopupClickListener code 1 and the 7, 30
     * and 90 day entries to DateRangeClickListener codes 3, 4 and 5.
     */
    public void moodChartPopup(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view2 = layoutInflater.inflate(R.layout.days_layout, null);

        // Sizes -2 are WRAP_CONTENT, and the true flag makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(view2, -2, -2, true);

        TextView textViewSeven = view2.findViewById(R.id.last7DaysTextView);
        TextView textViewThreeZero = view2.findViewById(R.id.last30DaysTextView);
        TextView textViewNinetyDays = view2.findViewById(R.id.last90DaysTextView);
        TextView textViewAll = view2.findViewById(R.id.allDaysTextView);

        Calendar calendar = Calendar.getInstance();

        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH); // Month is 0-based, January = 0, December = 11
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The copied year, month and day are those of the same moment, so newCalendar is
        // effectively the current date and time and is shared by all three range listeners.
        Calendar newCalendar = Calendar.getInstance();
        newCalendar.set(Calendar.YEAR, selectedYear);
        newCalendar.set(Calendar.MONTH, selectedMonth);
        newCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);

        lowMoodCount = 0;
        midMoodCount = 0;
        highMoodCount = 0;

        textViewAll.setOnClickListener(new MinePopupClickListener(this, popupWindow, 1));
        textViewSeven.setOnClickListener(new DateRangeClickListener(this, popupWindow, newCalendar, 3));
        textViewThreeZero.setOnClickListener(new DateRangeClickListener(this, popupWindow, newCalendar, 4));
        textViewNinetyDays.setOnClickListener(new DateRangeClickListener(this, popupWindow, newCalendar, 5));


        downImageViewMoods.setImageDrawable(getDrawable(R.drawable.ic_up_mine));


        // The content is measured with unspecified bounds before showing, so its width is known in
        // time to place it. The offset lines up the popup's right edge with the anchor's: a 300 px
        // anchor and a 200 px popup give an x offset of 100.
        view2.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popupWindow.showAsDropDown(view, view.getWidth() - view2.getMeasuredWidth(), 0);
        // PopupDismissListener code 1 belongs to this popup, and code 0 to moodSelectedPopup.
        popupWindow.setOnDismissListener(new PopupDismissListener(this, 1));
    }


    /**
     * Same menu layout as moodChartPopup but with its own codes: "all" uses MinePopupClickListener
     * code 0 and the 7, 30 and 90 day entries use DateRangeClickListener codes 0, 1 and 2. Unlike
     * moodChartPopup it leaves the mood counters untouched.
     */
    public void moodSelectedPopup(View view) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.days_layout, null);

        PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);

        TextView textViewSeven = popupView.findViewById(R.id.last7DaysTextView);
        TextView textViewThreeZero = popupView.findViewById(R.id.last30DaysTextView);
        TextView textViewNinetyDays = popupView.findViewById(R.id.last90DaysTextView);
        TextView textViewAll = popupView.findViewById(R.id.allDaysTextView);

        Calendar calendar = Calendar.getInstance();

        selectedYear = calendar.get(Calendar.YEAR);
        selectedMonth = calendar.get(Calendar.MONTH); // Month is 0-based, January = 0, December = 11
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar newCalendar = Calendar.getInstance();
        newCalendar.set(Calendar.YEAR, selectedYear);
        newCalendar.set(Calendar.MONTH, selectedMonth);
        newCalendar.set(Calendar.DAY_OF_MONTH, selectedDay);


        textViewAll.setOnClickListener(new MinePopupClickListener(this, popupWindow, 0));
        textViewSeven.setOnClickListener(new DateRangeClickListener(this, popupWindow, newCalendar, 0));
        textViewThreeZero.setOnClickListener(new DateRangeClickListener(this, popupWindow, newCalendar, 1));
        textViewNinetyDays.setOnClickListener(new DateRangeClickListener(this, popupWindow, newCalendar, 2));

        // Only this popup's arrow, downImageView, is switched to the up icon; moodChartPopup
        // switches downImageViewMoods.
        downImageView.setImageDrawable(getDrawable(R.drawable.ic_up_mine));

        popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int xoffset = view.getWidth() - popupView.getMeasuredWidth();
        popupWindow.showAsDropDown(view, xoffset, 0);

        popupWindow.setOnDismissListener(new PopupDismissListener(this, 0));
    }


    @Override
    public final void onBackPressed() {
        // The framework's default back handling is not called, so what Back does here depends
        // entirely on this call.
        com.facebook.appevents.j_2.e(this);
    }

    @Override
    public final void onDestroy() {
        // The null check covers the case where onCreate never reached the line that creates the
        // helper; the helper is closed before super.onDestroy runs.
        if (databaseHelper != null) {
            databaseHelper.close();
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Read on every resume, so a change made on another screen shows when the user returns.
        boolean eyeProtectionMode = AppPreferences.getEyeProtectionMode(this);

        if (eyeProtectionMode) {
            protectionRelativeLayout.setBackgroundColor(getColor(R.color.colorEyesProtectaion));
        } else {
            protectionRelativeLayout.setBackgroundColor(Color.TRANSPARENT);
        }


        // Subscribers get both areas hidden, and the early return leaves the purchase flags below
        // untouched.
        if (AdUtils.isSubscribed(this)) {
            pieChartLinearLayout.setVisibility(View.GONE);
            adsBottomLayout.setVisibility(View.GONE);
            return;
        }


        // If premium check is pending and purchase was successful, update UI
        if (pendingPremiumCheck && AppUtils.purchaseCompleted) {
            AppUtils.purchaseCompleted = false;
            pendingPremiumCheck = false;
            purchaseCompletedForMine = true;
        }

        // If premium user just purchased, update UI
        if (purchaseCompletedForMine) {
            if (AppUtils.purchaseCompleted) {
                AppUtils.purchaseCompleted = false;
            }

            pieChartLinearLayout.setVisibility(View.GONE);
        } else {
            pieChartLinearLayout.setVisibility(View.VISIBLE);
        }
        // Every non-subscriber keeps the bottom ad area visible, whatever the purchase flags say.
        adsBottomLayout.setVisibility(View.VISIBLE);
    }
}
