/*
 * Shortcut widget like the today widget, with four tap targets: new entry, camera, recording and
 * the main area, which opens the app. Every target starts SplashActivity, and only the action
 * string tells them apart. onUpdate rebuilds the same layout for each widget id it receives, and
 * no state or date affects the views.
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

public class DiaryWidget  extends AppWidgetProvider {


    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager,
                       int[] appWidgetIds) {

        for (int appWidgetId : appWidgetIds) {
             RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.diary_widget_layout);

            Intent fillInIntent = new Intent(context, SplashActivity.class);
            fillInIntent.setAction("addDiary");
            // Request code 0 is reused for all four targets. Since each intent has its own action
            // they do not replace each other, and FLAG_UPDATE_CURRENT only refreshes an existing
            // intent with the same action.
            views.setOnClickPendingIntent(R.id.addImageView,  PendingIntent.getActivity(context, 0, fillInIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));

            Intent openCamera = new Intent(context, SplashActivity.class);
            openCamera.setAction("addCamera");
            views.setOnClickPendingIntent(R.id.cameraImageView, PendingIntent.getActivity(context, 0, openCamera, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));

            Intent addRecord = new Intent(context, SplashActivity.class);
            addRecord.setAction("addRecord");
            views.setOnClickPendingIntent(R.id.recordImageView, PendingIntent.getActivity(context, 0, addRecord, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));

            Intent openApp = new Intent(context, SplashActivity.class);
            openApp.setAction("addHome");
            // The whole widget body is the open-app target, while the three icons above launch
            // their own actions.
            views.setOnClickPendingIntent(R.id.mainDairyLayout, PendingIntent.getActivity(context, 0, openApp, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE));

            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

}
