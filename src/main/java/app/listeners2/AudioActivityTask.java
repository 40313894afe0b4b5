/*
 * Loads the device's audio files, shows them in a list and hands the chosen files back to the
 * caller, as one Runnable whose action value picks the step. Action 1 queries MediaStore and posts
 * action 2 through runOnUiThread. Action 2 builds the adapter, picks the empty or filled layout
 * and maybe an ad, then posts 4 to hide the progress bar. Action 3 posts 5 to show progress,
 * copies each item of audioList into diary storage, then posts 6. That value falls into the
 * default case, which returns audioList as the result. Steps share state only through the
 * activity's fields.
 */
package app.listeners2;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.test.secretdairy.Activity.AudioActivity;
import com.test.secretdairy.Model.MediaItem;

import app.ui.MediaListAdapter;
import app.ads.AdManager;
import app.data.MediaLoader;
import utils.AppUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class AudioActivityTask implements Runnable {
    /**
     * Picks the step run() takes. Cases 0 to 5 are named, and any other value, including the 6
     * posted by action 3, runs the default case that returns the selection.
     */
    public final int action;
    public final AudioActivity activity;

    public AudioActivityTask(AudioActivity audioActivity, int action) {
        this.action = action;
        this.activity = audioActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        int index = 0;
        AudioActivity audioActivity = this.activity;
        switch (action) {
            case 0:
                audioActivity.audioProgressBar.setVisibility(View.VISIBLE);
                return;
            case 1:
                // Throws a NullPointerException right away if the activity reference is null,
                // before any shared state is set.
                audioActivity.getClass();
                // A static field, so it holds whichever activity ran this step last, for every
                // user of MediaLoader.
                MediaLoader.currentActivity = audioActivity;
                ArrayList audioItems = new ArrayList();
                // From API 29 the "external" volume URI is built by name. Older versions use the
                // fixed external content URI.
                Uri uri = Build.VERSION.SDK_INT >= 29
                        ? MediaStore.Audio.Media.getContentUri("external")
                        : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                String[] projection = {
                        MediaStore.Audio.Media._ID,
                        MediaStore.Audio.Media.DISPLAY_NAME,
                        MediaStore.Audio.Media.TITLE,
                        MediaStore.Audio.Media.SIZE,
                        MediaStore.Audio.Media.DURATION,
                        MediaStore.Audio.Media.DATA
                };
                // With no selection every audio row comes back, sorted by display name ascending.
                // try-with-resources closes the cursor even when a read throws.
                try (Cursor cursor = audioActivity.getContentResolver().query(uri, projection, null, null, MediaStore.Audio.Media.DISPLAY_NAME + " ASC")) {
                    // A null cursor leaves audioItems empty, so action 2 shows the empty layout.
                    if (cursor != null) {
                        // getColumnIndexOrThrow throws IllegalArgumentException for a missing
                        // column. The catch below then leaves the list empty, since no row was
                        // read yet.
                        int idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
                        int titleCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
                        int nameCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
                        int sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE);
                        int durationCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
                        int dataCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);

                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idCol);
                            String title = cursor.getString(titleCol);
                            String name = cursor.getString(nameCol);
                            String path = cursor.getString(dataCol);
                            long sizeBytes = cursor.getLong(sizeCol);
                            long duration = cursor.getLong(durationCol);

                            Uri contentUri = ContentUris.withAppendedId(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                            // Only these formatted strings go into MediaItem. The raw byte count
                            // and millisecond duration reach nothing but the log line.
                            String formattedSize = AppUtils.formatSize(sizeBytes);
                            String formattedDuration = AppUtils.formatDuration(duration);

                            Log.d("AudioFetch", "Name: " + name + ", Size: " + sizeBytes 
                                    + ", Perfect Size: " + formattedSize 
                                    + ", Duration: " + formattedDuration);

                            audioItems.add(new MediaItem(
                                    name,
                                    path,
                                    formattedSize,
                                    "",
                                    formattedDuration,
                                    "",
                                    "",
                                    null,
                                    null,
                                    AppUtils.currentEntryId,
                                    "0",
                                    MediaItem.Type.AUDIO));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Whatever was collected replaces audioFiles, including an empty list after a
                // failure, before the UI step reads it.
                audioActivity.audioFiles = audioItems;
                // The next step touches views, so it is posted to the UI thread instead of run
                // here.
                audioActivity.runOnUiThread(new AudioActivityTask(audioActivity, 2));
                return;
            case 2:
                ArrayList<MediaItem> loadedAudios = audioActivity.audioFiles;
                // A span count of 1 gives a single-column vertical list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(audioActivity, 1, GridLayoutManager.VERTICAL, false);
                // audioList is passed alongside the loaded files. Action 3 copies that same list
                // and the default case returns it.
                audioActivity.audioAdapter = new MediaListAdapter(audioActivity, loadedAudios, audioActivity.audioList, 0);
                audioActivity.audioRecyclerView.setLayoutManager(gridLayoutManager);
                audioActivity.audioRecyclerView.setAdapter(audioActivity.audioAdapter);
                audioActivity.audioRecyclerView.setHasFixedSize(true);
                // A null or empty list hides the import button and shows the empty layout.
                // Otherwise the two swap.
                if (loadedAudios == null || loadedAudios.isEmpty()) {
                    audioActivity.importButton.setVisibility(View.GONE);
                    audioActivity.emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    audioActivity.importButton.setVisibility(View.VISIBLE);
                    audioActivity.emptyLayout.setVisibility(View.GONE);
                }
                if (audioActivity.audioFiles != null && !audioActivity.audioFiles.isEmpty()) {
                    // An ad loads only when files exist. nativeAdType 1 takes showNativeAd; a null
                    // config or any other type takes the fallback call.
                    if (AdManager.adConfig != null && AdManager.adConfig.nativeAdType == 1) {
                        AdManager.showNativeAd(audioActivity,
                                "MEDIUM",
                                (LinearLayout) audioActivity.findViewById(R.id.adsLayout),
                                (ShimmerFrameLayout) audioActivity.findViewById(R.id.shimmerLayout),
                                false);
                    } else {
                        AdManager.showNativeAdWithFallback(audioActivity,
                                (LinearLayout) audioActivity.findViewById(R.id.adsLayout),
                                (ShimmerFrameLayout) audioActivity.findViewById(R.id.shimmerLayout),
                                "MEDIUM");
                    }
                }
                // Posting 4 hides the progress bar once the list is in place.
                audioActivity.runOnUiThread(new AudioActivityTask(audioActivity, 4));
                return;
            case 3:
                audioActivity.runOnUiThread(new AudioActivityTask(audioActivity, 5));
                while (true) {
                    ArrayList<MediaItem> mediaList = audioActivity.audioList;
                    // Removing a failed item shifts the rest left, so index stays put and the same
                    // slot is tried again. Example: [A, B, C] with B failing gives A copied (index
                    // 1), B removed, leaving [A, C], then C copied at index 1 (index 2), and 2 is
                    // not below size 2, so the loop ends.
                    if (index < mediaList.size()) {
                        File diaryFile = AppUtils.getMediaFile(audioActivity, mediaList.get(index).getTitle());
                        try {
                            AppUtils.copyFile(new File(mediaList.get(index).getPath()), diaryFile);
                            // After the copy the item points at its copy in diary storage, not at
                            // the original file.
                            mediaList.get(index).setPath(diaryFile.getAbsolutePath());
                            index++;
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An item whose copy fails is dropped, so the result only carries
                            // copied paths. The loop goes on with the next item.
                            mediaList.remove(index);
                        }
                    } else {
                        break;
                    }
                }
                // Posting 6 reaches the default case once every item is copied or dropped.
                audioActivity.runOnUiThread(new AudioActivityTask(audioActivity, 6));
                return;
            case 4:
                audioActivity.audioProgressBar.setVisibility(View.GONE);
                return;
            case 5:
                audioActivity.audioProgressBar.setVisibility(View.VISIBLE);
                return;
            default:
                Intent intent = new Intent();
                // The key "selectedAudios" carries the copied list. RESULT_OK is set before
                // onBackPressed closes the screen.
                intent.putParcelableArrayListExtra("selectedAudios", audioActivity.audioList);
                audioActivity.setResult(Activity.RESULT_OK, intent);
                audioActivity.onBackPressed();
                return;
        }
    }
}
