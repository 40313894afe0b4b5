/*
 * Fills each home-screen widget with a tap target that opens the splash activity with action
 * "addDiary" and, when image read permission is held, with the most recently added image from the
 * device's media store. onUpdate does all of this per widget id: it builds fresh RemoteViews,
 * wires the click, checks permission, queries for the newest image ID, decodes a downsampled
 * bitmap in two passes over its content URI, and then pushes the views. Without permission, images
 * or a decodable file, the widget still gets updated with just the click handler.
 */
package com.test.secretdairy.MyWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RemoteViews;

import java.io.InputStream;

import com.test.secretdairy.Activity.SplashActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import androidx.core.content.ContextCompat;

public class PhotoDiaryWidget extends AppWidgetProvider {


        @Override
        public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
            for (int appWidgetId : appWidgetIds) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.photo_diary_widget_layout);

                // Handle the add note button click
                Intent intent = new Intent(context, SplashActivity.class);


                intent.setAction("addDiary");
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.addNoteRelative, pendingIntent);


                // The newer media permission is tried first; failing that, both legacy storage
                // permissions must be granted together for the image to load.
                boolean hasPermission;

                // Check for media read permissions
                if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                    hasPermission = true;
                } else {
                    if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        hasPermission = true;
                    } else {
                        hasPermission = false; // No permission granted
                    }
                }

                // Only load the image if permission is granted
                if(hasPermission) {

                    // Query the media store for images, newest first
                    Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = new String[]{MediaStore.Images.Media._ID};
                    // Only the ID column is requested because the content URI is rebuilt from it,
                    // and sorting by DATE_ADDED descending puts the newest image on the first row.
                    Cursor cursor = context.getContentResolver().query(collection, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

                    Uri contentUri = null;

                    // Get the latest image URI
                    if (cursor != null) {
                        // The cursor is closed on both branches; a null cursor or an empty result
                        // leaves contentUri null, so no image is set.
                        if (cursor.moveToFirst()) {
                            // Get the ID of the first image
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                            cursor.close();

                            // Create a URI for the image
                            contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                        } else {
                            cursor.close();
                        }
                    }

                    // Proceed to load the image if contentUri is valid
                    if (contentUri != null) {
                        Bitmap bitmap = null;
                        try {
                            // Decode the image from the content URI, scaled down to at most the screen's pixel count
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The first pass only fills outWidth and outHeight without allocating
                            // pixels; that stream is used up, so a second stream is opened for the
                            // real decode.
                            options.inJustDecodeBounds = true;
                            try (InputStream boundsStream = context.getContentResolver().openInputStream(contentUri)) {
                                BitmapFactory.decodeStream(boundsStream, null, options);
                            }
                            // The long cast keeps the screen pixel budget from overflowing int
                            // before it is compared.
                            long maxPixels = (long) context.getResources().getDisplayMetrics().widthPixels * context.getResources().getDisplayMetrics().heightPixels;
                            options.inSampleSize = 1;
                            // The sample size doubles until the scaled pixel count fits the
                            // budget: a 4000x3000 image (12,000,000 pixels) on a 1080x2400 screen
                            // (2,592,000) fails at 1 and at 2 (3,000,000), then passes at 4
                            // (750,000), decoding at 1000x750.
                            while ((long) options.outWidth * options.outHeight / ((long) options.inSampleSize * options.inSampleSize) > maxPixels) {
                                options.inSampleSize *= 2;
                            }
                            options.inJustDecodeBounds = false;
                            try (InputStream inputStream = context.getContentResolver().openInputStream(contentUri)) {
                                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                            }

                        } catch (Exception e) {
                            // Any failure while opening or decoding leaves bitmap null, so the
                            // widget is updated without a picture instead of aborting the loop.
                            e.printStackTrace();
                        }
                        try {
                            if (bitmap != null) {
                                // Set the loaded image into the ImageView in the widget
                                views.setImageViewBitmap(R.id.selectedImageView, bitmap);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Update the widget
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }
        }


}
