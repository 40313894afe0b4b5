/*
 * Builds album lists from the device MediaStore: loadImages groups external images by bucket id
 * into MediaAlbum objects, and loadVideos groups videos into MediaBackup objects. Each load
 * queries through the activity stored in currentActivity, walks the cursor once, and adds each
 * row's MediaItem to an all-items entry and to its bucket's entry. The returned raw ArrayList
 * starts with the all-items entry, followed by one entry per bucket. Query and cursor errors are
 * swallowed, so callers still get the all-items entry, possibly empty or partial.
 * getDocumentMimeTypes stands apart from the loaders.
 */
package app.data;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.VideoActivity;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.model.MediaAlbum;
import app.model.MediaBackup;

import utils.AppUtils;

public abstract  class MediaLoader{
    /**
     * Set at the start of each load to the activity passed in and used for the query; the static
     * reference to the last such activity stays after the call returns.
     */
    public static Activity currentActivity;

    /**
     * Returns a raw list whose index 0 is the all-images album; bucket albums follow in HashMap
     * iteration order, which is undefined, so callers needing a stable album order must sort it
     * themselves.
     */
    public static ArrayList loadImages(BaseActivity context) {
        currentActivity = context;

        Map<String, MediaAlbum> albumMap = new HashMap<>();
        MediaAlbum allPhotos = new MediaAlbum();
        allPhotos.caption = context.getString(R.string.all_image);


        try {
            // From API 29 (Q) the collection URI is built for the named external volume; earlier
            // versions use the fixed EXTERNAL_CONTENT_URI.
            final Uri collection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            final String[] projection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.MIME_TYPE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.LATITUDE,
                    MediaStore.Images.Media.LONGITUDE,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns._ID
            };

            // Newest-first ordering by DATE_ADDED carries into every album, because rows are
            // appended in cursor order.
            final String sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC";
            // try-with-resources closes the cursor even when a row throws. If query returns null,
            // the first getColumnIndexOrThrow throws a NullPointerException, which the outer catch
            // swallows, so the all-images album comes back empty.
            try (Cursor cursor = currentActivity.getContentResolver().query(collection, projection, null, null, sortOrder)) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is
                // absent, which also ends in the outer catch before any row is read.
                final int columnId = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                final int columnName = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                final int columnSize = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                final int columnMimeType = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE);
                final int columnData = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                final int columnDateAdded = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED);
                final int columnDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                final int columnBucketId = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
                final int columnLat = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LATITUDE);
                final int columnLon = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.LONGITUDE);
                Map<String, Set<String>> slugPathsMap = new TreeMap<>();

                while (cursor.moveToNext()) {
                    final long id = cursor.getLong(columnId);
                    final String name = cursor.getString(columnName);
                    final long size = cursor.getLong(columnSize);
                    final String mimeType = cursor.getString(columnMimeType);
                    final String data = cursor.getString(columnData);
                    final long dateAdded = cursor.getLong(columnDateAdded);
                    final String bucketId = cursor.getString(columnBucketId);
                    final String displayName = cursor.getString(columnDisplayName);
                    final float lat = cursor.getFloat(columnLat);
                    final float lon = cursor.getFloat(columnLon);

                    // DATE_ADDED is in seconds, so it is multiplied by 1000 for the millisecond
                    // Date constructor; for example 1,000 s becomes 1,000,000 ms. The dd-MM-yyyy
                    // pattern with Locale.ENGLISH gives day-month-year digits.
                    Date date = new Date(dateAdded * 1000);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    String formattedDate = dateFormat.format(date);
                    MediaItem media = new MediaItem(
                            name,
                            data,
                            AppUtils.formatFileSize(size),
                            formattedDate,
                            "",
                            "",
                            "",
                            null,
                            null,
                            AppUtils.defaultItemState,
                            "0",
                            MediaItem.Type.IMAGE);
                    // The same MediaItem instance goes into allPhotos and into its bucket album,
                    // so a change to one item shows in both lists.
                    allPhotos.mediaItems.add(media);
                    MediaAlbum existingAlbum = albumMap.get(bucketId);
                    if (existingAlbum != null) {
                        existingAlbum.mediaItems.add(media);
                    } else {
                        MediaAlbum newAlbum = new MediaAlbum();
                        newAlbum.caption = displayName;
                        newAlbum.mediaItems.add(media);
                        newAlbum.path = bucketId;
                        albumMap.put(bucketId, newAlbum);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        ArrayList mediaAlbums = new ArrayList();
        mediaAlbums.add(allPhotos);
        for (Map.Entry<String, MediaAlbum> albumEntry : albumMap.entrySet()) {
            mediaAlbums.add(albumEntry.getValue());
        }
        return mediaAlbums;
    }

    /**
     * Same grouping as loadImages, with these differences: MediaBackup entries are keyed by a long
     * bucket id, and rows are sorted by display name. The all-videos entry is flagged (locked)
     * and is always at index 0. The date field is left empty and the duration is formatted
     * instead.
     */
    public static ArrayList loadVideos(VideoActivity context) {
            // Same static assignment as in loadImages; a later load from another activity replaces
            // it.
            currentActivity = context;
            Map<Long, MediaBackup> map = new HashMap();
            MediaBackup allVideos = new MediaBackup();
            allVideos.locked = true;
            allVideos.name = context.getString(R.string.all_video);

        Uri videoCollection = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) :
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] projection = new String[] {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.RESOLUTION,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.BUCKET_ID
        };

        // Ascending display-name order carries into every entry, because videos are appended in
        // cursor order.
        String sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " ASC";
            try (Cursor cursor = currentActivity.getContentResolver().query(videoCollection, projection, null, null, sortOrder)) {
                // A null cursor is checked here, so no rows are read and only the empty all-videos
                // entry is returned.
                if (cursor != null) {
                    int columnId = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
                    int columnName = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                    final int columnDuration = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);
                    final int columnSize = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
                    final int columnResolution = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION);
                    final int columnMimeType = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE);
                    final int columnData = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                    final int columnDateModified = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED);
                    final int columnDisplayName = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    final int columnBucketId = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID);
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnId);
                        String name = cursor.getString(columnName);
                        String data = cursor.getString(columnData);
                        final long size = cursor.getLong(columnSize);
                        // MediaStore reports DURATION in milliseconds; it is read as an int and
                        // handed to AppUtils.formatDuration for the display text.
                        final int duration = cursor.getInt(columnDuration);
                        final String resolution = cursor.getString(columnResolution);
                        final String mimeType = cursor.getString(columnMimeType);
                        final int dateModified = cursor.getInt(columnDateModified);
                        final String displayName = cursor.getString(columnDisplayName);
                        // Read as a long because the map is keyed by Long; boxed ids compare with
                        // equals, so rows from the same bucket find the same entry.
                        final long bucketId = cursor.getLong(columnBucketId);
                        MediaItem video = new MediaItem(
                                name,
                                data,
                                AppUtils.formatFileSize(size),
                                "",
                                AppUtils.formatDuration(duration),
                                "",
                                "",
                                null,
                                null,
                                AppUtils.defaultItemState,
                                "0",
                                MediaItem.Type.VIDEO);
                        allVideos.items.add(video);
                        MediaBackup mediaBackup = map.get(bucketId);
                        if (mediaBackup != null) {
                            mediaBackup.items.add(video);
                        } else {
                            // The first video in a bucket creates its entry: name comes from the
                            // bucket display name, timestamp holds the bucket id, and label holds
                            // that first video's file path.
                            MediaBackup backup = new MediaBackup();
                            backup.name = displayName;
                            backup.items.add(video);
                            backup.timestamp = bucketId;
                            backup.label = data;
                            map.put(bucketId, backup);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Index 0 is the all-videos entry; bucket entries follow in HashMap iteration order,
            // which is undefined.
            ArrayList mediaBackupArrayList = new ArrayList();
            mediaBackupArrayList.add(allVideos);
            if (mediaBackupArrayList.size() > 0) {
                for (Map.Entry<Long, MediaBackup> backupEntry : map.entrySet()) {
                    mediaBackupArrayList.add(backupEntry.getValue());
                }
            }
            return mediaBackupArrayList;
    }

    /**
     * Returns a new array on each call, so a caller may change it without affecting later calls.
     * It covers PDF, the legacy and Open XML word-processing, spreadsheet and presentation types,
     * plain text and zip.
     */
    public static String[] getDocumentMimeTypes() {
        return new String[]{
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "text/plain",
                "application/zip"
        };
    }
}
