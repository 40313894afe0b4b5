/*
 * Home-screen calendar widget that draws a month grid and lets the user page between months.
 * renderCalendar reads the displayed month and year from default shared preferences, falling back
 * to the current month. It fills a RemoteViews with a weekday header and six week rows, and hooks
 * up click targets. The prev, next and label buttons send broadcasts back to this provider, and
 * onReceive changes or clears the stored month and then redraws every instance through
 * updateAllWidgets. Tapping a day opens SplashActivity with that day's date in milliseconds.
 */
package com.test.secretdairy.MyWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.test.secretdairy.Activity.SplashActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class CalenderWidget extends AppWidgetProvider {

    /**
     * Builds the full view for one widget instance and pushes it with updateAppWidget. It is
     * called on update, on resize and after every month change.
     */
    public static void renderCalendar(Context context, int appWidgetId) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        Resources resources = context.getResources();

        BaseBundle appOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
        // A widget whose minimum width is at or below the resource threshold gets the short "MMM
        // yy" label. Missing options count as wide.
        boolean isNarrow = appOptions != null
                && appOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                    <= resources.getInteger(R.integer.max_width_short_month_label_dp);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.calender_widget_layout);
        Calendar today = Calendar.getInstance();
        int todayDay = today.get(Calendar.DAY_OF_YEAR);
        int todayYear = today.get(Calendar.YEAR);

        // The keys "month" and "year" are global, not per widget id, so every instance shows the
        // same month. Removing them returns all instances to the current month.
        int month = pref.getInt("month", today.get(Calendar.MONTH));
        int year = pref.getInt("year", today.get(Calendar.YEAR));

        // This is the same Calendar object as today, not a copy. todayDay and todayYear are read
        // above, before the object is moved, so they still describe the real current date.
        Calendar firstDayOfMonth = today;
        // Day 1 exists in every month, so the stored month and year are not pushed forward the way
        // a 31st would be in a 30-day month.
        firstDayOfMonth.set(Calendar.DATE, 1);
        firstDayOfMonth.set(Calendar.MONTH, month);
        firstDayOfMonth.set(Calendar.YEAR, year);

        String ss = (isNarrow) ? "MMM yy" : "MMMM yyyy";
        CharSequence monthLabel = DateFormat.format(ss, firstDayOfMonth);
        rv.setTextViewText(R.id.month_label, monthLabel);

        // Step back to the start of the week containing the first day of the month
        firstDayOfMonth.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1. If the 1st falls on a Wednesday (4), the offset is 1 - 4
        // = -3 and the grid starts on the Sunday three days earlier. If it falls on a Sunday, the
        // offset is 0.
        int firstDayInGrid = 1 - firstDayOfMonth.get(Calendar.DAY_OF_WEEK);
        firstDayOfMonth.add(Calendar.DAY_OF_MONTH, firstDayInGrid);

        rv.removeAllViews(R.id.calendar);

        RemoteViews headerRow = new RemoteViews(context.getPackageName(), R.layout.row_header);
        String[] shortDays = DateFormatSymbols.getInstance().getShortWeekdays();
        // The short weekday array is indexed by the Calendar day constants, Sunday 1 through
        // Saturday 7, so index 0 is skipped. Its order matches the Sunday-first grid.
        for (int i = 1; i <= 7; i++) {
            int dayId = R.layout.cell_header;
            RemoteViews day = new RemoteViews(context.getPackageName(), dayId);
            day.setTextViewText(android.R.id.text1, shortDays[i]);
            headerRow.addView(R.id.row_container, day);
        }

        rv.addView(R.id.calendar, headerRow);

        // Six rows of seven cells give 42 cells. The longest case is 6 leading days plus 31 days,
        // which is 37, so every month fits, and trailing cells show days of the next month.
        for (int r = 0; r < 6; r++) {
            RemoteViews week = new RemoteViews(context.getPackageName(), R.layout.row_week);
            for (int d = 0; d < 7; d++) {
                boolean sameMonth = firstDayOfMonth.get(Calendar.MONTH) ==  month;
                boolean sameYear = firstDayOfMonth.get(Calendar.YEAR) == todayYear;
                boolean sameDay = firstDayOfMonth.get(Calendar.DAY_OF_YEAR) == todayDay;

                boolean isToday = sameYear && sameMonth && sameDay;
                // Cells outside the displayed month use cell_day, cells inside it use
                // cell_day_this_month, and a cell that matches today's day of year, year and the
                // displayed month uses cell_today.
                int layoutId = isToday ? R.layout.cell_today : (sameMonth ? R.layout.cell_day_this_month : R.layout.cell_day);
                RemoteViews day = new RemoteViews(context.getPackageName(), layoutId);
                day.setTextViewText(android.R.id.text1, Integer.toString(firstDayOfMonth.get(Calendar.DAY_OF_MONTH)));

                Intent fillIn = new Intent(context, SplashActivity.class);
                fillIn.setAction("addDiaryCalender");
                // Only date fields were changed, so these milliseconds still carry the current
                // time of day.
                fillIn.putExtra("myDate",firstDayOfMonth.getTimeInMillis());
                // Extras are not part of PendingIntent identity, so each cell needs its own
                // request code. With a shared code, FLAG_UPDATE_CURRENT would make every cell
                // carry the last date written. Day of year stays distinct across the 42-day span,
                // even over a year end.
                day.setOnClickPendingIntent(android.R.id.text1, PendingIntent.getActivity(context, firstDayOfMonth.get(Calendar.DAY_OF_YEAR), fillIn, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));

                week.addView(R.id.row_container, day);
                firstDayOfMonth.add(Calendar.DAY_OF_MONTH, 1);
            }
            rv.addView(R.id.calendar, week);
        }

        // All three broadcasts use request code 0 but differ by action, so they stay separate
        // PendingIntents.
        rv.setOnClickPendingIntent(R.id.prev_month_button,
                PendingIntent.getBroadcast(context, 0,
                        new Intent(context, CalenderWidget.class).setAction(ACTION_PREVIOUS_MONTH),
                        PendingIntent.FLAG_IMMUTABLE));

        rv.setOnClickPendingIntent(R.id.next_month_button,
                PendingIntent.getBroadcast(context, 0,
                        new Intent(context, CalenderWidget.class).setAction(ACTION_NEXT_MONTH),
                        PendingIntent.FLAG_IMMUTABLE));

        rv.setOnClickPendingIntent(R.id.month_label,
                PendingIntent.getBroadcast(context, 0,
                        new Intent(context, CalenderWidget.class).setAction(ACTION_RESET_MONTH),
                        PendingIntent.FLAG_IMMUTABLE));

        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    /**
     * Redraws every instance of this provider, since the stored month they all read has just
     * changed.
     */
    public static void updateAllWidgets(Context context) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        ComponentName cn = new ComponentName(context, CalenderWidget.class);
        int[] appWidgetIds = mgr.getAppWidgetIds(cn);

        for (int appWidgetId : appWidgetIds) {
            renderCalendar(context, appWidgetId);
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Redraws after a resize so the month label switches between the short and long format.
        renderCalendar(context, appWidgetId);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The superclass call first dispatches the standard widget broadcasts such as updates;
        // only the three custom actions are handled below.
        super.onReceive(context, intent);

        SharedPreferences.Editor pref = null;
        String action = intent.getAction();
        if (ACTION_PREVIOUS_MONTH.equals(action)) {
            SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(context);
            Calendar today = Calendar.getInstance();
            int month = pref1.getInt("month", today.get(Calendar.MONTH));
            int year = pref1.getInt("year", today.get(Calendar.YEAR));

            Calendar firstDayOfMonth = today;
            firstDayOfMonth.set(Calendar.DATE,1);
            firstDayOfMonth.set(Calendar.MONTH,month);
            firstDayOfMonth.set(Calendar.YEAR,year);

            // add() carries over into the year, so January (0) of one year becomes December (11)
            // of the previous year.
            firstDayOfMonth.add(Calendar.MONTH,-1);

            pref = pref1.edit()
                    .putInt("month", firstDayOfMonth.get(Calendar.MONTH))
                    .putInt("year", firstDayOfMonth.get(Calendar.YEAR));
        } else if (ACTION_NEXT_MONTH.equals(action)) {
            SharedPreferences pref1 = PreferenceManager.getDefaultSharedPreferences(context);
            Calendar today = Calendar.getInstance();
            int month = pref1.getInt("month", today.get(Calendar.MONTH));
            int year = pref1.getInt("year", today.get(Calendar.YEAR));

            Calendar firstDayOfMonth = today;
            firstDayOfMonth.set(Calendar.DATE,1);
            firstDayOfMonth.set(Calendar.MONTH,month);
            firstDayOfMonth.set(Calendar.YEAR,year);

            firstDayOfMonth.add(Calendar.MONTH, 1);

            pref = pref1.edit()
                    .putInt("month", firstDayOfMonth.get(Calendar.MONTH))
                    .putInt("year", firstDayOfMonth.get(Calendar.YEAR));
        } else if (ACTION_RESET_MONTH.equals(action)) {
            // Clearing both keys makes renderCalendar fall back to the current month and year.
            pref = PreferenceManager.getDefaultSharedPreferences(context).edit().remove("month").remove("year");
        } else {
            // pref is still null for any other action, so returning here keeps apply from being
            // reached.
            return;
        }

        pref.apply();
        // The new month is written with apply before the redraw below.
        updateAllWidgets(context);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            renderCalendar(context, appWidgetId);
        }
    }

    private static final String ACTION_PREVIOUS_MONTH = "diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.action.PREVIOUS_MONTH";
    private static final String ACTION_NEXT_MONTH = "diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.action.NEXT_MONTH";
    private static final String ACTION_RESET_MONTH = "diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.action.RESET_MONTH";
}
