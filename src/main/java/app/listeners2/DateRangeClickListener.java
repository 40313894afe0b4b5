/*
 * Handles taps on the date-range choices shown on MineActivity. Each tap closes the popup and
 * writes the chosen label. It then builds a from date and a to date as year-MM-dd strings, queries
 * the notes between them and hands the list to one of two renderers. Indexes 0 to 2 choose 7, 30
 * or 90 days for moodStatisticsTextView and loadMoodStyles. Index 3, index 4 and any other value
 * choose the same spans for moodPercentageTextView and updateMoodChart. The Calendar passed in is
 * shared state, and each tap shifts it backwards in place.
 */
package app.listeners2;

import android.view.View;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.MineActivity;

import app.core.DialogHelper;
import diary.database.DiaryDatabaseHelper;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.Calendar;
import java.util.Locale;

public final class DateRangeClickListener implements View.OnClickListener {
    public final int index;
    public final MineActivity mineActivity;
    public final PopupWindow popupWindow;
    /**
     * Every click changes this Calendar through add, and nothing here resets it. The caller sets
     * the starting point, and the value left afterwards is the range start, not today.
     */
    public final Calendar calendar;


    public DateRangeClickListener(MineActivity activity, PopupWindow popupWindow, Calendar calendar, int index) {
        this.index = index;
        mineActivity = activity;
        this.popupWindow = popupWindow;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        // All six branches repeat one recipe, so a change to the date format or the query must be
        // made in each of them. Index values above 4 or below 0 land in default.
        switch (index) {
            case 0:
                popupWindow.dismiss();
                mineActivity.moodStatisticsTextView.setText(R.string.last7days);
                // Field 5 is Calendar.DAY_OF_MONTH. Going back 6 days and counting today gives a
                // 7-day inclusive span, so day 20 gives a start of day 14. add rolls across month
                // and year boundaries, so from day 3 the start falls in the previous month.
                calendar.add(5, -6);
                StringBuilder sb = new StringBuilder();
                // Fields 1 and 2 are Calendar.YEAR and Calendar.MONTH. MONTH is zero-based, hence
                // the +1, so January (0) becomes 01 under %02d.
                sb.append(calendar.get(1));
                sb.append("-");
                // appendFormatted receives the one-based month, the %02d pattern and the "-" that
                // separates month from day.
                DialogHelper.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{Integer.valueOf(calendar.get(2) + 1)}, sb, "-");
                // Locale.ENGLISH keeps the padded day in ASCII digits whatever the device
                // language, so day 4 becomes 04.
                mineActivity.fromDate = sb.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(calendar.get(5)))).toString();
                StringBuilder sb2 = new StringBuilder();
                // The end date comes from the activity's selectedYear, selectedMonth and
                // selectedDay, not from calendar. selectedMonth gets the same +1 as
                // Calendar.MONTH.
                sb2.append(mineActivity.selectedYear);
                sb2.append("-");
                Locale locale = Locale.ENGLISH;
                Object[] objArr = new Object[1];
                objArr[0] = Integer.valueOf(mineActivity.selectedMonth + 1);
                DialogHelper.appendFormatted(locale, "%02d", objArr, sb2, "-");
                // For selectedDay 9 this appends 09, which completes toDate.
                mineActivity.toDate = sb2.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(mineActivity.selectedDay))).toString();
                // Every selection replaces databaseHelper with a new DiaryDatabaseHelper before
                // querying.
                mineActivity.databaseHelper = new DiaryDatabaseHelper(mineActivity, 0);
                // The query reads the activity fields just assigned, so both date assignments
                // above must come first.
                mineActivity.notes = mineActivity.databaseHelper.getNotesBetweenDates(mineActivity.fromDate, mineActivity.toDate);
                // Cases 0 to 2 differ only in the label string and the day offset, and each passes
                // its result to loadMoodStyles.
                mineActivity.loadMoodStyles(mineActivity.notes);
                return;
            case 1:
                popupWindow.dismiss();
                mineActivity.moodStatisticsTextView.setText(R.string.last30days);
                // An offset of -29 plus today makes 30 days inclusive.
                calendar.add(5, -29);
                StringBuilder sb3 = new StringBuilder();
                sb3.append(calendar.get(1));
                sb3.append("-");
                DialogHelper.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{Integer.valueOf(calendar.get(2) + 1)}, sb3, "-");
                mineActivity.fromDate = sb3.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(calendar.get(5)))).toString();
                StringBuilder sb4 = new StringBuilder();
                sb4.append(mineActivity.selectedYear);
                sb4.append("-");
                Locale locale2 = Locale.ENGLISH;
                Object[] objArr2 = new Object[1];
                objArr2[0] = Integer.valueOf(mineActivity.selectedMonth + 1);
                DialogHelper.appendFormatted(locale2, "%02d", objArr2, sb4, "-");
                mineActivity.toDate = sb4.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(mineActivity.selectedDay))).toString();
                mineActivity.databaseHelper = new DiaryDatabaseHelper(mineActivity, 0);
                mineActivity.notes = mineActivity.databaseHelper.getNotesBetweenDates(mineActivity.fromDate, mineActivity.toDate);
                mineActivity.loadMoodStyles(mineActivity.notes);
                return;
            case 2:
                popupWindow.dismiss();
                mineActivity.moodStatisticsTextView.setText(R.string.last90days);
                // An offset of -89 plus today makes 90 days inclusive. Going back that far can
                // cross a year boundary, which changes the year appended next.
                calendar.add(5, -89);
                StringBuilder sb5 = new StringBuilder();
                sb5.append(calendar.get(1));
                sb5.append("-");
                DialogHelper.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{Integer.valueOf(calendar.get(2) + 1)}, sb5, "-");
                mineActivity.fromDate = sb5.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(calendar.get(5)))).toString();
                StringBuilder sb6 = new StringBuilder();
                sb6.append(mineActivity.selectedYear);
                sb6.append("-");
                Locale locale3 = Locale.ENGLISH;
                Object[] objArr3 = new Object[1];
                objArr3[0] = Integer.valueOf(mineActivity.selectedMonth + 1);
                DialogHelper.appendFormatted(locale3, "%02d", objArr3, sb6, "-");
                mineActivity.toDate = sb6.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(mineActivity.selectedDay))).toString();
                mineActivity.databaseHelper = new DiaryDatabaseHelper(mineActivity, 0);
                mineActivity.notes = mineActivity.databaseHelper.getNotesBetweenDates(mineActivity.fromDate, mineActivity.toDate);
                mineActivity.loadMoodStyles(mineActivity.notes);
                return;

            // Cases 3 onward mirror 0 to 2 but target the percentage view: the label goes through
            // getString and the notes go to updateMoodChart.
            case 3:
                popupWindow.dismiss();
                mineActivity.moodPercentageTextView.setText(mineActivity.getString(R.string.last7days));
                calendar.add(5, -6);
                StringBuilder sb7 = new StringBuilder();
                sb7.append(calendar.get(1));
                sb7.append("-");
                DialogHelper.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{Integer.valueOf(calendar.get(2) + 1)}, sb7, "-");
                mineActivity.fromDate = sb7.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(calendar.get(5)))).toString();
                StringBuilder sb8 = new StringBuilder();
                sb8.append(mineActivity.selectedYear);
                sb8.append("-");
                Locale locale4 = Locale.ENGLISH;
                Object[] objArr4 = new Object[1];
                objArr4[0] = Integer.valueOf(mineActivity.selectedMonth + 1);
                DialogHelper.appendFormatted(locale4, "%02d", objArr4, sb8, "-");
                mineActivity.toDate = sb8.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(mineActivity.selectedDay))).toString();
                mineActivity.databaseHelper = new DiaryDatabaseHelper(mineActivity, 0);
                mineActivity.notes = mineActivity.databaseHelper.getNotesBetweenDates(mineActivity.fromDate, mineActivity.toDate);
                // updateMoodChart gets the same kind of notes list that loadMoodStyles gets in the
                // earlier cases; only the renderer differs.
                mineActivity.updateMoodChart(mineActivity.notes);
                return;
            case 4:
                popupWindow.dismiss();
                mineActivity.moodPercentageTextView.setText(mineActivity.getString(R.string.last30days));
                calendar.add(5, -29);
                StringBuilder sb9 = new StringBuilder();
                sb9.append(calendar.get(1));
                sb9.append("-");
                DialogHelper.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{Integer.valueOf(calendar.get(2) + 1)}, sb9, "-");
                mineActivity.fromDate = sb9.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(calendar.get(5)))).toString();
                StringBuilder sb10 = new StringBuilder();
                sb10.append(mineActivity.selectedYear);
                sb10.append("-");
                Locale locale5 = Locale.ENGLISH;
                Object[] objArr5 = new Object[1];
                objArr5[0] = Integer.valueOf(mineActivity.selectedMonth + 1);
                DialogHelper.appendFormatted(locale5, "%02d", objArr5, sb10, "-");
                mineActivity.toDate = sb10.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(mineActivity.selectedDay))).toString();
                mineActivity.databaseHelper = new DiaryDatabaseHelper(mineActivity, 0);
                mineActivity.notes = mineActivity.databaseHelper.getNotesBetweenDates(mineActivity.fromDate, mineActivity.toDate);
                mineActivity.updateMoodChart(mineActivity.notes);
                return;
            // Default handles index 5 and any other value outside 0 to 4, and applies the 90-day
            // span.
            default:
                popupWindow.dismiss();
                mineActivity.moodPercentageTextView.setText(mineActivity.getString(R.string.last90days));
                calendar.add(5, -89);
                StringBuilder sb11 = new StringBuilder();
                sb11.append(calendar.get(1));
                sb11.append("-");
                DialogHelper.appendFormatted(Locale.ENGLISH, "%02d", new Object[]{Integer.valueOf(calendar.get(2) + 1)}, sb11, "-");
                mineActivity.fromDate = sb11.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(calendar.get(5)))).toString();
                StringBuilder sb12 = new StringBuilder();
                sb12.append(mineActivity.selectedYear);
                sb12.append("-");
                Locale locale6 = Locale.ENGLISH;
                Object[] objArr6 = new Object[1];
                objArr6[0] = Integer.valueOf(mineActivity.selectedMonth + 1);
                DialogHelper.appendFormatted(locale6, "%02d", objArr6, sb12, "-");
                mineActivity.toDate = sb12.append(String.format(Locale.ENGLISH, "%02d", Integer.valueOf(mineActivity.selectedDay))).toString();
                mineActivity.databaseHelper = new DiaryDatabaseHelper(mineActivity, 0);
                mineActivity.notes = mineActivity.databaseHelper.getNotesBetweenDates(mineActivity.fromDate, mineActivity.toDate);
                mineActivity.updateMoodChart(mineActivity.notes);
                return;


        }
    }
}
