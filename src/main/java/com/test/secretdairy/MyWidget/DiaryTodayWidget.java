/*
 * Home-screen shortcut widget with three tap targets: new entry, camera and open app. Each
 * launches SplashActivity, told apart only by the intent action string. onUpdate rebuilds the same
 * static layout for every widget id it is given, and nothing in the view depends on stored state
 * or the date.
 */
package com.test.secretdairy.MyWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.test.secretdairy.Activity.SplashActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public class DiaryTodayWidget  extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                               int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.diary_today_widget_layout);

            Intent fillIn = new Intent(context, SplashActivity.class);
            fillIn.setAction("addDiary");
            // The three PendingIntents share request code 0 but carry different actions, so they
            // remain distinct. The receiving activity must read getAction to know which button was
            // tapped.
            views.setOnClickPendingIntent(R.id.addNoteImageView,  PendingIntent.getActivity(context, 0, fillIn, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));

            Intent openCamera = new Intent(context, SplashActivity.class);
            openCamera.setAction("addCamera");
            views.setOnClickPendingIntent(R.id.openCameraImageView, PendingIntent.getActivity(context, 0, openCamera, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));

            Intent openApp = new Intent(context, SplashActivity.class);
            openApp.setAction("addHome");
            views.setOnClickPendingIntent(R.id.mainDairyLayoutToday, PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
  }
