/*
 * Robolectric tests for the diary editor's media screens: the image, video and audio pickers,
 * reordering, drawing, the photo background crop, text recognition and the image preview and
 * editor. Each test builds the activities, taps or drags their views, then reads the result intent
 * or started intent through shadows. GalleryProvider serves the rows in the static GALLERY list to
 * MediaStore queries once a test registers it, and galleryImage and galleryVideo write real files
 * and add their rows. setUp and tearDown reset the static state the tests change, so no test sees
 * another's gallery, selection count, ad config or paid flag. layout gives views a fixed frame so
 * RecyclerViews bind holders that clickItem can tap, and StartApp.await is used wherever the
 * screen finishes its work later.
 */
package com.test.secretdairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClientImpl;
import com.test.secretdairy.Activity.AudioActivity;
import com.test.secretdairy.Activity.CropActivity;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.EditImageActivity;
import com.test.secretdairy.Activity.ImageActivity;
import com.test.secretdairy.Activity.ImageBackgroundActivity;
import com.test.secretdairy.Activity.ImagePreviewActivity;
import com.test.secretdairy.Activity.ImageSortingActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.OCRActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.Activity.VideoActivity;
import com.test.secretdairy.Activity.VideoPlayActivity;
import com.test.secretdairy.Model.MediaItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.ads.AdManager;
import app.config.AdConfig;
import app.data.AppPreferences;
import app.util.AdUtils;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import utils.AppUtils;

/** Media for entries: the screens the editor opens for images, drawing and their results. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    /** The device's gallery: the image rows MediaStore holds, read from GALLERY. */
    public static final class GalleryProvider extends ContentProvider {
        /**
         * Static so the helpers can fill it before the provider instance exists; setUp clears it
         * so rows never reach the next test. Each row holds seven values in the order listed in
         * query.
         */
        static final ArrayList<Object[]> GALLERY = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        /**
         * The selection, its arguments and sortOrder are ignored: rows always come back in the
         * order they were added to GALLERY.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are exactly the caller's projection, so the loop below must add
            // one value per projected column, in the same order, for the row to be complete.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : GALLERY) {
                // Filters by kind: row[6] must be a path segment of the queried URI. For example
                // an "images" row matches the images collection, whose path has an images segment,
                // but not the video or audio collections.
                if (!uri.getPathSegments().contains(row[6])) continue;
                // row: _id, display name, path, size, bucket id, bucket name, kind (images, video)
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : projection) {
                    switch (column) {
                        case MediaStore.MediaColumns._ID: builder.add(row[0]); break;
                        case MediaStore.MediaColumns.DISPLAY_NAME: builder.add(row[1]); break;
                        case MediaStore.MediaColumns.DATA: builder.add(row[2]); break;
                        case MediaStore.MediaColumns.SIZE: builder.add(row[3]); break;
                        // The MIME type comes from the kind, not from the file: only "images"
                        // becomes image/png, and every other kind, audio included, is reported as
                        // video/mp4.
                        case MediaStore.MediaColumns.MIME_TYPE: builder.add("images".equals(row[6]) ? "image/png" : "video/mp4"); break;
                        // Every row reports 65000 ms; the audio test expects this to show as
                        // 01:05, since 65 s is 1 min 5 s.
                        case MediaStore.MediaColumns.DURATION: builder.add(65000L); break;
                        case MediaStore.Images.Media.BUCKET_ID: builder.add(row[4]); break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: builder.add(row[5]); break;
                        // Added and modified times are one fixed value for every row, so nothing
                        // in the rows distinguishes their dates.
                        case MediaStore.MediaColumns.DATE_ADDED: builder.add(1700000000L); break;
                        case MediaStore.MediaColumns.DATE_MODIFIED: builder.add(1700000000L); break;
                        // Any other requested column gets 0, which keeps every row as long as the
                        // projection.
                        default: builder.add(0); break;
                    }
                }
            }
            return cursor;
        }

        /**
         * The provider only answers reads; inserts return no URI and deletes and updates report
         * zero rows changed.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        // Both are static: rows and a selection count left by an earlier test would otherwise
        // carry over into this one.
        GalleryProvider.GALLERY.clear();
        AppUtils.selectedCount = 0;
    }

    @After
    public void tearDown() {
        // Undoes what single tests set: the ad config, the diary.contentUrl system property, the
        // draw screen's static category list and the billing client's paid product. Left in place,
        // each would change how later tests' screens behave.
        AdManager.adConfig = null;
        System.clearProperty("diary.contentUrl");
        DrawActivity.backgroundCategories.clear();
        BillingClientImpl.setPaidForTest(null);
    }

    /** A PNG of one colour in the device's Pictures folder, listed in the gallery. */
    private static File galleryImage(String name, int color) throws Exception {
        // Defaults to a 40x40 picture.
        return galleryImage(name, color, 40, 40);
    }

    private static File galleryImage(String name, int color, int width, int height) throws Exception {
        // The DCIM folder is made in the parent of the app's external files folder; mkdirs creates
        // it on first use and does nothing afterwards.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the file decodes back to exactly
            // the erased colour.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The id is the list size plus one, so ids run 1, 2, 3 in creation order; the size is the
        // PNG's real length, which the import test sums against the copies.
        GalleryProvider.GALLERY.add(new Object[]{(long) GalleryProvider.GALLERY.size() + 1, name, file.getAbsolutePath(),
                file.length(), "1", "Camera", "images"});
        return file;
    }

    /** A short video file in the device's DCIM folder, listed in the gallery. */
    private static File galleryVideo(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        // The bytes are all zero and the length differs by name: clip.mp4 gets 3000 + 8 = 3008
        // bytes and other.mp4 3009.
        java.nio.file.Files.write(file.toPath(), new byte[3000 + name.length()]);
        GalleryProvider.GALLERY.add(new Object[]{(long) GalleryProvider.GALLERY.size() + 1, name, file.getAbsolutePath(),
                file.length(), "1", "Camera", "video"});
        return file;
    }

    private static Bitmap decode(File file) throws java.io.IOException {
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        // BitmapFactory returns null for bytes it cannot decode, so callers fail on the next use
        // of the bitmap.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static MediaItem image(String path) {
        MediaItem item = new MediaItem();
        item.setTitle(new File(path).getName());
        item.setPath(path);
        // The size is a fixed label, not measured from the file; the path given does not need to
        // exist.
        item.setSize("1 KB");
        item.setType(MediaItem.Type.IMAGE);
        return item;
    }

    private static void layout(View view) {
        // Both specs are EXACTLY, so the view takes 1080x1920 whatever it asks for; without a
        // measure and layout pass a RecyclerView binds no holders and
        // findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Job 1: the picker lists the gallery, picks two images, and import copies them into the app's media folder. */
    @Test
    public void pickImagesImportsCopiesIntoMediaFolder() throws Exception {
        // Registering the provider under MediaStore.AUTHORITY routes the picker's MediaStore
        // queries to GALLERY; it is done before the activity is built so its first query already
        // reaches these rows.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        File red = galleryImage("red.png", Color.RED);
        File blue = galleryImage("blue.png", Color.BLUE);
        // A third image is listed but never tapped, so a result of two shows only the tapped ones
        // are returned.
        galleryImage("green.png", Color.GREEN);

        // Waits until all three gallery images are listed.
        ImageActivity activity = openPicker(3);

        clickItem(activity.imageRecyclerView, 0);
        clickItem(activity.imageRecyclerView, 1);
        activity.importImageView.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // The result intent is only set once copying ends, so the test waits for it instead of
        // reading it at once.
        StartApp.await(() -> shadow.getResultIntent() != null);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<MediaItem> picked = shadow.getResultIntent().getParcelableArrayListExtra("selectedImages");
        assertEquals(2, picked.size());
        // Any name gives a file in the media folder; "x" is used only to reach that folder through
        // getParentFile.
        File mediaDir = AppUtils.getMediaFile(activity, "x").getParentFile();
        for (MediaItem item : picked) {
            File copy = new File(item.getPath());
            assertEquals(mediaDir, copy.getParentFile());
            assertTrue(copy.exists());
        }
        // gallery order is DATE_ADDED desc as given; the copies hold the picked files' bytes
        assertEquals(red.length() + blue.length(), new File(picked.get(0).getPath()).length()
                + new File(picked.get(1).getPath()).length());
    }

    /** Job 1: a picked image that can no longer be read is left out; the other one is still copied in. */
    @Test
    public void importSkipsAnImageThatCannotBeCopied() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        galleryImage("red.png", Color.RED);
        galleryImage("blue.png", Color.BLUE);

        ImageActivity activity = openPicker(2);
        clickItem(activity.imageRecyclerView, 0);
        clickItem(activity.imageRecyclerView, 1);
        // The first selection's source is deleted after it was chosen but before import, so only
        // the copy step can fail for it.
        File gone = new File(((MediaItem) activity.selectedImages.get(0)).getPath());
        assertTrue(gone.delete());
        activity.importImageView.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        StartApp.await(() -> shadow.getResultIntent() != null);

        ArrayList<MediaItem> picked = shadow.getResultIntent().getParcelableArrayListExtra("selectedImages");
        // One of two survives: the unreadable image is dropped from the result instead of failing
        // the whole import.
        assertEquals(1, picked.size());
        File copy = new File(picked.get(0).getPath());
        assertEquals(AppUtils.getMediaFile(activity, "x").getParentFile(), copy.getParentFile());
        assertTrue(copy.exists());
    }

    /** Job 1: a free user picks at most AppUtils.freeLimit images; the next tap adds nothing. */
    @Test
    public void freeSelectionLimitStaysInForce() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        // Lists freeLimit + 1 images, one more than the limit, each with its own file name.
        for (int i = 0; i <= AppUtils.freeLimit; i++) galleryImage("img" + i + ".png", Color.RED);

        ImageActivity activity = openPicker(AppUtils.freeLimit + 1);
        // Taps every listed row; the last tap is the one past the limit.
        for (int i = 0; i <= AppUtils.freeLimit; i++) clickItem(activity.imageRecyclerView, i);

        // The extra tap leaves the selection at exactly freeLimit rather than freeLimit + 1.
        assertEquals(AppUtils.freeLimit, activity.selectedImages.size());
    }

    /** Opens the image picker and waits until it lists the given number of gallery images, laid out for taps. */
    private static ImageActivity openPicker(int listed) throws Exception {
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)).setup().get();
        // Loading is not finished when setup returns, so the test waits for the adapter and
        // exactly the expected row count before layout; laying out earlier would leave no holders
        // to tap.
        StartApp.await(() -> activity.imageAdapter != null && activity.imageAdapter.getItemCount() == listed);
        layout(activity.imageRecyclerView);
        return activity;
    }

    private static void clickItem(RecyclerView recycler, int position) {
        // Only laid-out positions have a holder; the assert names the position that had none.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no view at " + position, holder);
        holder.itemView.performClick();
        // Runs the main looper's queued work so the click's effects are in place before the next
        // tap or assert.
        ShadowLooper.idleMainLooper();
    }

    /** Job 4: dragging the first image onto the third swaps them, and back returns the new order. */
    @Test
    public void reorderReturnsSortedImages() throws Exception {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            // The files are never created; sorting needs only each item's path and title.
            items.add(image(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).getPath()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSortingActivity.class)
                .putParcelableArrayListExtra("imageShortMediaItems", items);
        ImageSortingActivity activity = Robolectric.buildActivity(ImageSortingActivity.class, intent).setup().get();
        layout(activity.sortingRecyclerView);
        RecyclerView recycler = activity.sortingRecyclerView;

        // Calls the drag callback's onMove directly, as a drag from position 0 onto 2 would,
        // without any touch events.
        activity.dragCallback.onMove(recycler, recycler.findViewHolderForAdapterPosition(0),
                recycler.findViewHolderForAdapterPosition(2));
        // The result is read right after back with no wait, so back sets it at once.
        activity.onBackPressed();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<MediaItem> sorted = shadow.getResultIntent().getParcelableArrayListExtra("sortedImageMediaItems");
        // c, b, a shows a swap of the two ends; moving a to the end would instead give b, c, a.
        assertEquals("c.jpg", sorted.get(0).getTitle());
        assertEquals("b.jpg", sorted.get(1).getTitle());
        assertEquals("a.jpg", sorted.get(2).getTitle());
    }

    /** Job 5: a stroke drawn with the finger is saved as a JPEG in the media folder and returned as selectedDraw. */
    @Test
    public void drawingSavesStrokeAndReturnsSelectedDraw() throws Exception {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class)).setup().get();
        // Lays out the whole window so the static DrawActivity.drawView gets a real size; the
        // assert below keeps the stroke coordinates inside it.
        layout(activity.getWindow().getDecorView());
        View canvas = DrawActivity.drawView;
        assertTrue(canvas.getWidth() > 100 && canvas.getHeight() > 100);

        // The stroke runs along the vertical middle from x 10 to width minus 10 in 10 px steps,
        // every event with the same time.
        float y = canvas.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 20; x < canvas.getWidth() - 10; x += 10) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, canvas.getWidth() - 10, y, 0));
        activity.saveLayout.performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<MediaItem> drawn = shadow.getResultIntent().getParcelableArrayListExtra("selectedDraw");
        assertEquals(1, drawn.size());
        File saved = new File(drawn.get(0).getPath());
        assertEquals(AppUtils.getMediaFile(activity, "x").getParentFile(), saved.getParentFile());
        byte[] jpeg = java.nio.file.Files.readAllBytes(saved.toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertNotNull(bitmap);
        // the stroke is black on the white page
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, (int) y);
        assertTrue("no stroke at the middle: " + Integer.toHexString(pixel), Color.red(pixel) < 80);
    }

    /** The draw screen's background sheet asks the content server, its spinner gives way to the server's categories. */
    @Test
    public void drawBackgroundSheetShowsTheServersCategories() throws Exception {
        // Called before the activity is built so the sheet's request has a server to answer it.
        StartApp.serveContent();
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class)).setup().get();
        activity.backgroundLayout.performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        com.google.android.material.tabs.TabLayout tabs = sheet.findViewById(R.id.backgroundTabLayout);
        // Two tabs means the server's categories have arrived; by then the spinner must be hidden.
        StartApp.await(() -> tabs.getTabCount() == 2);
        assertEquals(View.GONE, sheet.findViewById(R.id.backgroundProgressBar).getVisibility());
        // DrawActivity keeps the categories in a static list, which tearDown clears after the
        // test.
        assertEquals("https://assets.example/dev/secret_diary/Backgrounds/Nature/leaf.jpg",
                DrawActivity.backgroundCategories.get(0).getImages().get(0));
    }

    /** MediaStore's getBitmap as a device has it (Robolectric's own hands back a blank 100x100 picture). */
    @Implements(MediaStore.Images.Media.class)
    public static class DeviceMediaStoreImages {
        @Implementation
        protected static Bitmap getBitmap(android.content.ContentResolver resolver, Uri uri) throws java.io.IOException {
            try (java.io.InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Job 8: the text of a photo is recognised, shown, and imported into the entry as selectedOCR. */
    @Test
    @Config(shadows = DeviceMediaStoreImages.class)
    public void textFromPhotoIsShownAndImported() throws Exception {
        // White 900x240 with black 90 px text on baseline 150 gives the recogniser clear,
        // high-contrast text.
        Bitmap photo = Bitmap.createBitmap(900, 240, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(90);
        new android.graphics.Canvas(photo).drawText("DEAR DIARY", 40, 150, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OCRActivity.class)
                .putExtra("OCR_IMAGE_URI", Uri.fromFile(file).toString());
        OCRActivity activity = Robolectric.buildActivity(OCRActivity.class, intent).setup().get();
        // Recognition finishes later, so the test waits until the text view is no longer empty.
        StartApp.await(() -> activity.ocrText.getText().length() > 0);

        assertEquals("DEAR DIARY", activity.ocrText.getText().toString());
        assertEquals(View.VISIBLE, activity.importToNoteLayout.getVisibility());
        // The result is read right after the click, so import sets it at once.
        activity.importToNoteLayout.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("DEAR DIARY", shadow.getResultIntent().getStringExtra("selectedOCR"));
    }

    /** Job 7: the video picker lists the gallery's videos, and import copies the picked one into the media folder. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void pickVideoImportsCopyIntoMediaFolder() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        // An image row is added too; the list must still hold just the two videos, which the URI
        // path filter in GalleryProvider.query ensures.
        galleryImage("photo.png", Color.RED);
        File clip = galleryVideo("clip.mp4");
        galleryVideo("other.mp4");

        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)).setup().get();
        StartApp.await(() -> activity.videoAdapter != null && activity.videoAdapter.getItemCount() == 2);
        layout(activity.videoRecyclerView);
        // The test expects position 0 to be clip.mp4, the first video added, as the assert on its
        // copy's name shows.
        clickItem(activity.videoRecyclerView, 0);
        activity.importImageView.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        StartApp.await(() -> shadow.getResultIntent() != null);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<MediaItem> picked = shadow.getResultIntent().getParcelableArrayListExtra("selectedVideos");
        assertEquals(1, picked.size());
        File copy = new File(picked.get(0).getPath());
        // The copy keeps the source's file name inside the media folder.
        assertEquals(AppUtils.getMediaFile(activity, "clip.mp4"), copy);
        assertEquals(clip.length(), copy.length());
        assertEquals(MediaItem.Type.VIDEO, picked.get(0).getType());
    }

    /**
     * Job 7: the entry's video card opens the player on the picked copy, which plays it; download writes a copy
     * to Download/MyExportFile and says where; share offers the copy through the FileProvider; back leaves.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void entryVideoPlaysDownloadsAndShares() throws Exception {
        // Writes the clip straight into the media folder, where the picker puts its copy, so this
        // test needs no picker.
        File clip = AppUtils.getMediaFile(RuntimeEnvironment.getApplication(), "clip.mp4");
        java.nio.file.Files.write(clip.toPath(), new byte[3210]);
        // image() builds the item; its type is then set to VIDEO so the entry shows a video cell
        // for it.
        MediaItem video = image(clip.getPath()); // the picker's result for the copy, typed VIDEO
        video.setType(MediaItem.Type.VIDEO);
        ActivityController<MyDiaryEditActivity> entryController = Robolectric
                .buildActivity(MyDiaryEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDiaryEditActivity.class)).setup();
        MyDiaryEditActivity entry = entryController.get();
        ArrayList<MediaItem> picked = new ArrayList<>();
        picked.add(video);
        // Request code 3 with selectedVideos hands the video to the entry as the picker's result.
        entry.onActivityResult(3, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedVideos", picked));
        layout(entry.noteEditRecyclerView);
        int position = entry.mediaItems.indexOf(video);
        // The cast fails with a ClassCastException if the cell at this position is not a video
        // cell.
        app.ui.VideoViewHolder cell = (app.ui.VideoViewHolder) entry.noteEditRecyclerView.findViewHolderForAdapterPosition(position);
        cell.cardView.performClick();
        Intent open = Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());
        // The entry is destroyed before the player is built, so only one of them is live at a
        // time.
        entryController.destroy();

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        org.robolectric.shadows.ShadowVideoView videoShadow = Shadows.shadowOf(player.videoView);
        assertEquals(clip.getPath(), videoShadow.getVideoURIString());
        // START means the player called start on its VideoView.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, videoShadow.getCurrentVideoState());

        player.downloadImageView.performClick();
        // Download writes to Downloads/MyExportFile under the clip's own name; the toast must end
        // with that full path.
        File copy = new File(new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "MyExportFile"), "clip.mp4");
        assertEquals(3210, copy.length());
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().endsWith(copy.getAbsolutePath()));

        player.shareImageView.performClick();
        // Share disables its button while the chooser opens; it is enabled again only after time
        // passes on the main looper.
        assertFalse(player.shareImageView.isEnabled());
        Intent chooser = Shadows.shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be the FileProvider URI for the media copy under the package name plus
        // ".provider"; opening it through the resolver proves all 3210 bytes are served.
        assertEquals(androidx.core.content.FileProvider.getUriForFile(player, player.getPackageName() + ".provider", clip), stream);
        assertEquals("content", stream.getScheme());
        try (java.io.InputStream in = player.getContentResolver().openInputStream(stream)) {
            assertEquals(3210, in.readAllBytes().length);
        }
        // Advances the main looper's clock by one second so the delayed re-enable runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(player.shareImageView.isEnabled());

        player.backImageView.performClick();
        assertTrue(player.isFinishing());
    }

    /** Job 2: a gallery photo picked as page background is cropped to 9:16, saved, and applied in the open editor. */
    @Test
    @Config(shadows = DeviceMediaStoreImages.class)
    public void photoBackgroundIsCroppedAndAppliedInEditor() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        // A 320x180 landscape photo, wider than 9:16, so the crop frame starts narrower than the
        // photo.
        galleryImage("wide.png", Color.BLUE, 320, 180);
        ActivityController<MyDiaryEditActivity> editorController = Robolectric
                .buildActivity(MyDiaryEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDiaryEditActivity.class)).setup();
        MyDiaryEditActivity editor = editorController.get();

        // the background sheet's gallery cell starts the picker with a plain intent
        ImageBackgroundActivity picker = Robolectric.buildActivity(ImageBackgroundActivity.class,
                new Intent(editor, ImageBackgroundActivity.class)).setup().get();
        StartApp.await(() -> picker.imageAdapter != null && picker.imageAdapter.getItemCount() == 1);
        layout(picker.imageRecyclerView);
        clickItem(picker.imageRecyclerView, 0);
        // Picking a photo starts the crop screen and finishes the picker in the same tap.
        Intent next = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.isFinishing());

        CropActivity crop = Robolectric.buildActivity(CropActivity.class, next).setup().get();
        layout(crop.getWindow().getDecorView());
        // the 9:16 frame starts as the photo's middle 101x180; its bottom-right handle is dragged in to x 170, y 120
        float[] handle = {210.6f, 180, 170, 120};
        crop.cropImageView.getImageMatrix().mapPoints(handle);
        // The touches go to the crop view itself, so the mapped points serve as view coordinates
        // with no padding added.
        drag(crop.cropImageView, handle[0], handle[1], handle[2], handle[3]);
        crop.importImageView.performClick();
        StartApp.await(crop::isFinishing);

        // The saved path reaches the editor kept open since the start, with no result intent
        // between them.
        String background = editor.backgroundValue;
        File saved = new File(background);
        assertEquals(AppUtils.getMediaFile(crop, "x").getParentFile(), saved.getParentFile());
        Bitmap cropped = decode(saved);
        // the frame kept its ratio: about 61x108
        assertEquals(108, cropped.getHeight(), 2);
        assertEquals(9 / 16f, cropped.getWidth() / (float) cropped.getHeight(), 0.02f);
        // y 90 lies inside the 108-pixel height, and every source pixel was blue.
        assertEquals(Color.BLUE, cropped.getPixel(cropped.getWidth() / 2, 90));
        // The saved background is also stored among the recent images in AppPreferences.
        assertTrue(AppPreferences.getRecentImages(editor).contains(background));
        editorController.destroy(); // its broadcast receiver goes with it
    }

    /**
     * Job 6: a device song is picked and imported as a copy (selectedAudios); a recording started, paused, resumed
     * and finished on the record sheet comes back as selectedRecordAudios.
     */
    @Test
    public void audioImportsSongAndReturnsRecording() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        // The song sits in a Music folder; its row's kind "audio" matches only queries on the
        // audio collection.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile(), "Music");
        dir.mkdirs();
        File song = new File(dir, "song.mp3");
        java.nio.file.Files.write(song.toPath(), new byte[4321]);
        // id 1 is free because setUp emptied GALLERY.
        GalleryProvider.GALLERY.add(new Object[]{1L, "song.mp3", song.getAbsolutePath(), song.length(), "2", "Music", "audio"});

        AudioActivity picker = Robolectric.buildActivity(AudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class)).setup().get();
        StartApp.await(() -> picker.audioAdapter != null && picker.audioAdapter.getItemCount() == 1);
        layout(picker.audioRecyclerView);
        clickItem(picker.audioRecyclerView, 0);
        picker.importButton.performClick();
        ShadowActivity pickerShadow = Shadows.shadowOf(picker);
        StartApp.await(() -> pickerShadow.getResultIntent() != null);
        ArrayList<MediaItem> picked = pickerShadow.getResultIntent().getParcelableArrayListExtra("selectedAudios");
        assertEquals(1, picked.size());
        // The imported copy keeps the song's name inside the media folder and all 4321 bytes.
        assertEquals(AppUtils.getMediaFile(picker, "song.mp3"), new File(picked.get(0).getPath()));
        assertEquals(4321, new File(picked.get(0).getPath()).length());
        assertEquals("01:05", picked.get(0).getDuration());

        AudioActivity recorder = Robolectric.buildActivity(AudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class)).setup().get();
        // The record sheet is a dialog, so its controls are found on the latest dialog.
        recorder.recordLayout.performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View record = sheet.findViewById(R.id.recordLinearLayout);
        // The same control starts, pauses and resumes, depending on the recorder's state.
        record.performClick();
        assertTrue(recorder.isRecording);
        // Robolectric's recorder writes nothing: the recording as the microphone would leave it
        java.nio.file.Files.write(recorder.recordFile.toPath(), new byte[2048]);
        // the recorder's clock is the wall clock: 3 s recorded before the pause, 2 s after the resume
        recorder.recordStartTime -= 3000;
        record.performClick();
        assertTrue(recorder.isPaused);
        record.performClick();
        assertFalse(recorder.isPaused);
        // Another 2000 ms back after resuming makes 3 s + 2 s = 5 s in all, shown as 00:05; the
        // pause adds nothing because all clicks run at the same instant.
        recorder.recordStartTime -= 2000;
        sheet.findViewById(R.id.recordFinishLinearLayout).performClick();

        ShadowActivity shadow = Shadows.shadowOf(recorder);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<MediaItem> recorded = shadow.getResultIntent().getParcelableArrayListExtra("selectedRecordAudios");
        assertEquals(1, recorded.size());
        assertEquals(recorder.recordFile.getAbsolutePath(), recorded.get(0).getPath());
        assertEquals(AppUtils.getMediaFile(recorder, "x").getParentFile(), recorder.recordFile.getParentFile());
        // The size is formatted from the 2048 bytes written to the file, not from any fixed label.
        assertEquals(AppUtils.formatSize(2048), recorded.get(0).getSize());
        assertEquals("00:05", recorded.get(0).getDuration());
        assertEquals(MediaItem.Type.AUDIO, recorded.get(0).getType());
    }

    /** An entry's audio file whose name has no extension is still exported to Downloads from its menu. */
    @Test
    public void audioWithoutExtensionIsExported() throws Exception {
        // The name "voice" has no dot, so the file has no extension at all.
        File voice = AppUtils.getMediaFile(RuntimeEnvironment.getApplication(), "voice");
        voice.getParentFile().mkdirs();
        java.nio.file.Files.write(voice.toPath(), new byte[1500]);
        MyDiaryEditActivity entry = Robolectric.buildActivity(MyDiaryEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyDiaryEditActivity.class)).setup().get();
        ArrayList<MediaItem> songs = new ArrayList<>();
        songs.add(new MediaItem("voice", voice.getPath(), "1 KB", "", "00:10", "", "", null, null, 0, "0", MediaItem.Type.AUDIO));
        // Request code 2 with selectedAudios adds the item as the audio picker's result.
        entry.onActivityResult(2, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedAudios", songs));
        layout(entry.noteEditRecyclerView);
        // The info icon opens a popup window; its download row is reached through the
        // application's latest popup.
        entry.noteEditRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.infoAudioImageView).performClick();
        Shadows.shadowOf(entry.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.downloadLinearLayout).performClick();
        File[] exported = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "MyExportFile").listFiles((dir, name) -> name.startsWith("MY_AUDIO_"));
        assertEquals(1, exported.length);
        assertEquals(1500, exported[0].length());
    }

    /** An entry's picture in the media folder: a red third on the left, blue on the right. */
    private static File entryImage(String name) throws Exception {
        // 300x100 blue with the left 100 px red: clipRect limits drawColor to the first third.
        Bitmap bitmap = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        canvas.clipRect(0, 0, 100, 100);
        canvas.drawColor(Color.RED);
        File file = AppUtils.getMediaFile(RuntimeEnvironment.getApplication(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A finger drawn across the view (the crop views show their picture unpadded). */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Ten even steps; from 0 to 110 the x values run 11, 22, … 110, so the last move already
        // sits on the target before the up event.
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
        // Idles the main looper so the view's reaction to the gesture is applied before the caller
        // goes on.
        ShadowLooper.idleMainLooper();
    }

    private static boolean isBlue(int pixel) {
        // Loose thresholds accept blue that was saved lossily or blended at edges.
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    /**
     * Job 3: the preview swipes, downloads a copy and shares; editing is shut for a free user; once paid the
     * picture is cropped, rotated and drawn on, and the saved copy goes back as editedImagePath to the entry.
     */
    @Test
    @Config(shadows = DeviceMediaStoreImages.class)
    public void previewDownloadsSharesAndEditsImage() throws Exception {
        ArrayList<MediaItem> pictures = new ArrayList<>();
        pictures.add(image(entryImage("first.png").getPath()));
        pictures.add(image(entryImage("second.png").getPath()));
        // the entry's image cell opens the preview
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity.class)
                .putExtra("MANAGE_ON_ACTIVITY_REQUEST", true).putExtra("REQUEST_HANDLE", 1001)
                .putParcelableArrayListExtra("imageMediaItems", pictures).putExtra("mediaImagePosition", 0)
                .putExtra("mediaEditableKey", true);
        ActivityController<ImagePreviewActivity> controller =
                Robolectric.buildActivity(ImagePreviewActivity.class, open).setup();
        ImagePreviewActivity preview = controller.get();
        ShadowActivity shadow = Shadows.shadowOf(preview);
        // The counter shows the current position plus one over the item count.
        preview.imageViewPager.setCurrentItem(1);
        assertEquals("2/2", preview.countCurrentTextView.getText().toString());

        preview.downloadImageView.performClick();
        File[] copies = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_DOWNLOADS), "MyExportFile").listFiles();
        assertEquals(1, copies.length);
        // (250, 50) lies in the blue two-thirds, so the downloaded copy holds the picture's
        // pixels.
        assertTrue(isBlue(decode(copies[0]).getPixel(250, 50)));

        preview.shareImageView.performClick();
        // The chooser is waited for rather than read at once after the click.
        Intent chooser = StartApp.awaitNextActivity(preview);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // a free user: the edit button leads to the premium screen, and coming back without paying opens no editor
        AdConfig config = new AdConfig();
        // Setting this config on AdManager makes the next edit tap lead to the premium screen.
        config.adMode = 1;
        AdManager.adConfig = config;
        // Drains earlier for-result starts so the next read is the edit tap's own.
        while (shadow.getNextStartedActivityForResult() != null) { }
        preview.editImageView.performClick();
        assertEquals(PremiumActivity.class.getName(),
                shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Pausing and resuming the preview, as returning from the premium screen does, must not
        // start the editor.
        controller.pause().resume();
        assertNull(shadow.getNextStartedActivityForResult());

        // paid (the test sets the billing stand-in paid and buys): the edit button opens the editor
        AdManager.adConfig = null;
        buyLifetime();
        preview.editImageView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(EditImageActivity.class.getName(), edit.intent.getComponent().getClassName());
        EditImageActivity editor = Robolectric.buildActivity(EditImageActivity.class, edit.intent).setup().get();
        layout(editor.getWindow().getDecorView());

        // crop the red third away: the frame's top-left handle is dragged to x = 110 of the picture
        float[] corner = {0, 0, 110, 0};
        // mapPoints turns picture coordinates into view coordinates through the crop view's image
        // matrix.
        editor.cropImageView.getImageMatrix().mapPoints(corner);
        drag(editor.cropImageView, corner[0], corner[1], corner[2], corner[3]);
        editor.rotateButton.performClick();
        // Cropping from x 110 leaves 190 of 300 wide by 100 high; the quarter turn makes it 100
        // wide and about 190 high.
        assertEquals(100, editor.bitmap.getWidth());
        assertEquals(190, editor.bitmap.getHeight(), 2);
        editor.drawButton.performClick();
        layout(editor.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        View canvas = editor.drawView;
        // The stroke runs across the middle of the draw canvas, 10 px in from each side.
        drag(canvas, 10, canvas.getHeight() / 2f, canvas.getWidth() - 10, canvas.getHeight() / 2f);
        // undo takes the stroke away, redo brings it back
        editor.undoButton.performClick();
        editor.redoButton.performClick();
        // Saving finishes later, so the test waits for the editor to finish before reading its
        // result.
        editor.importButton.performClick();
        StartApp.await(editor::isFinishing);

        ShadowActivity editorShadow = Shadows.shadowOf(editor);
        assertEquals(Activity.RESULT_OK, editorShadow.getResultCode());
        Intent edited = editorShadow.getResultIntent();
        // imagePosition is 1, the page that was current when edit was tapped.
        assertEquals(1, edited.getIntExtra("imagePosition", -1));
        Bitmap saved = decode(new File(edited.getStringExtra("editedImagePath")));
        // Blue corners show the red third was cropped away; the centre holds the dark stroke, blue
        // under 80.
        assertTrue(isBlue(saved.getPixel(5, 5)));
        assertTrue(isBlue(saved.getPixel(saved.getWidth() - 5, saved.getHeight() - 5)));
        int stroke = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue("no stroke: " + Integer.toHexString(stroke), Color.blue(stroke) < 80);

        // the preview hands the edit on and closes; the entry's second picture becomes the edited one
        shadow.receiveResult(edit.intent, Activity.RESULT_OK, edited);
        assertTrue(preview.isFinishing());
        assertEquals(edited.getStringExtra("editedImagePath"), shadow.getResultIntent().getStringExtra("editedImagePath"));
        ActivityController<MyDiaryEditActivity> entryController = Robolectric
                .buildActivity(MyDiaryEditActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDiaryEditActivity.class)).setup();
        MyDiaryEditActivity entry = entryController.get();
        entry.onActivityResult(1, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", pictures));
        // Request code 1001 replaces the item at imagePosition with the edited path, leaving the
        // first picture untouched.
        entry.onActivityResult(1001, Activity.RESULT_OK, shadow.getResultIntent());
        assertEquals(pictures.get(0).getPath(), entry.mediaItems.get(0).getPath());
        assertEquals(edited.getStringExtra("editedImagePath"), entry.mediaItems.get(1).getPath());
        entryController.destroy();
    }

    /** Buys the lifetime plan on the premium screen with the billing stand-in set paid by this test. */
    private static void buyLifetime() throws Exception {
        // Marks the lifetime product paid in the billing client before the purchase flow runs.
        BillingClientImpl.setPaidForTest("diary.journal.mydiary.unlock.lifetime");
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PremiumActivity.class)).setup().get();
        premium.findViewById(R.id.btnLifeTime).performClick();
        // The buy tap starts the billing proxy activity; building that activity completes the
        // purchase flow.
        Intent proxy = StartApp.awaitNextActivity(premium);
        Robolectric.buildActivity(com.android.billingclient.api.ProxyBillingActivity.class, proxy).setup();
        // Waits until AdUtils reports a subscription, so the caller's next tap sees a paid user.
        StartApp.await(() -> AdUtils.isSubscribed(RuntimeEnvironment.getApplication()));
    }
}
