package com.test.secretdairy.MyWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.test.secretdairy.Activity.SplashActivity;

import app.data.AppPreferences;
import app.widget.WidgetBitmapTarget;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home-screen widget that shows the emoji set of the selected mood type. Each emoji opens
 * SplashActivity with that emoji's details.
 */
public class MoodWidget extends AppWidgetProvider {


        @Override
        public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
            // With no stored mood style, the widgets stay as they were, because updateAppWidget is
            // never called.
            String jsonString = AppPreferences.getMoodStyle(context);
            if (jsonString == null || jsonString.isEmpty()) {
                return;
            }

            try {
                // Parse the JSON string into a JSONObject
                JSONObject jsonObject = new JSONObject(jsonString);

                // The selected mood type is the key of the emoji set to show
                String keyToUse = AppPreferences.getMoodType(context);

                // Check if the key exists in the JSONObject
                if (keyToUse != null && jsonObject.has(keyToUse)) {
                    // Get the array associated with the key
                    JSONArray emojiSet = jsonObject.getJSONArray(keyToUse);
                    // An empty set also leaves every widget untouched, rather than pushing views
                    // with no emoji loaded.
                    if (emojiSet.length()==0){
                        return;
                    }


                    // Update each widget with the found data
                    for (int appWidgetId : appWidgetIds) {
                        // Each widget id gets fresh views, so images and click targets from one id
                        // never carry into another.
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.mood_widget_layout);

                        // Load each emoji into the widget
                        for (int i = 0; i < emojiSet.length(); i++) {

                            loadEmojiSlot(context, views, appWidgetId, keyToUse, emojiSet.getString(i), i);

                        }

                        // Update the widget with all the changes
                        appWidgetManager.updateAppWidget(appWidgetId, views);


                    }

                }
            } catch (JSONException e) {
                // Invalid JSON is only logged, and the widgets keep their previous content.
                e.printStackTrace();
            }


    }

    /**
     * Fills the slot at a zero-based index with one emoji and sets the three click targets. Only
     * indexes 0 to 9 have an image view; higher indexes return without changing views.
     */
    public static void loadEmojiSlot(Context context, RemoteViews views, int appWidgetId, String emojiCategory, String emojiImage, int index) {
        // Emoji image view IDs
        int[] imageViewIds = {
                R.id.emoji1ImageView, R.id.emoji2ImageView, R.id.emoji3ImageView, R.id.emoji4ImageView,
                R.id.emoji5ImageView, R.id.emoji6ImageView, R.id.emoji7ImageView, R.id.emoji8ImageView,
                R.id.emoji9ImageView, R.id.emoji10ImageView
        };

        if (index >= imageViewIds.length) {
            return;  // Safeguard against index out of range
        }

        // Build the remote URL of the emoji image
        String imageUrl = "https://assets.example/dev/secret_diary/Mood Style/" + emojiCategory + File.separator + emojiImage;

        // Intent to open the splash activity when the emoji is tapped
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction("addEmoji");
        intent.putExtra("EmojiImage",imageUrl);
        intent.putExtra("EmojiCategory",emojiCategory);
        // The receiver gets a one-based position, so slot index 2 is sent as 3.
        intent.putExtra("EmojiIndex",index+1);
        // The request code is the slot index. These intents differ only in extras, which
        // PendingIntent matching ignores. With one shared code, FLAG_UPDATE_CURRENT would give
        // every slot the extras of the last slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Load the image URL and set the custom Bitmap target for the ImageView
        WidgetBitmapTarget widgetBitmapTarget = new WidgetBitmapTarget(context, imageViewIds[index], views, appWidgetId);
        RequestBuilder requestBuilder = Glide.with(context.getApplicationContext()).asBitmap().load(imageUrl);
        requestBuilder.into(widgetBitmapTarget);

        // Set click listener on each emoji
        views.setOnClickPendingIntent(imageViewIds[index], pendingIntent);

        Intent intentForMoodEmoji = new Intent(context, SplashActivity.class);
        intentForMoodEmoji.setAction("addHome");

        // Code 0 is also slot 0's code, but the different action keeps the two PendingIntents
        // apart. This is rebuilt on every slot call with the same result.
        PendingIntent pendingIntentForMoodEmoji = PendingIntent.getActivity(context, 0, intentForMoodEmoji, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.mainEmoji, pendingIntentForMoodEmoji);


                Intent intentForAdd = new Intent(context, SplashActivity.class);
        intentForAdd.setAction("addDiary");
        PendingIntent pendingIntentToAdd = PendingIntent.getActivity(context, 0, intentForAdd, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        views.setOnClickPendingIntent(R.id.addImageView, pendingIntentToAdd);
    }

    @Override
        public final void onReceive(Context context, Intent intent) {
            // The base class handles the standard widget broadcasts before the extra update pass
            // below.
            super.onReceive(context, intent);
                if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
            int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            // An update broadcast without an id array is ignored.
            if (appWidgetIds == null) {
                return;
            }
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Each id gets its own onUpdate call with a one-element array.
            for (int appWidgetId : appWidgetIds) {
                onUpdate(context, appWidgetManager, new int[]{appWidgetId});
            }
        }
    }
}
