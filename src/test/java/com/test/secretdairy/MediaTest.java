package com.test.secretdairy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.ImageActivity;
import com.test.secretdairy.Activity.ImageSortingActivity;
import com.test.secretdairy.Activity.OCRActivity;
import com.test.secretdairy.Activity.VideoActivity;
import com.test.secretdairy.Model.MediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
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

import utils.AppUtils;

/** Media for entries: the screens the editor opens for images, drawing and their results. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaTest {

    /** The device's gallery: the image rows MediaStore holds, read from GALLERY. */
    public static final class GalleryProvider extends ContentProvider {
        static final ArrayList<Object[]> GALLERY = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : GALLERY) {
                if (!uri.getPathSegments().contains(row[6])) continue;
                // row: _id, display name, path, size, bucket id, bucket name, kind (images, video)
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : projection) {
                    switch (column) {
                        case MediaStore.MediaColumns._ID: builder.add(row[0]); break;
                        case MediaStore.MediaColumns.DISPLAY_NAME: builder.add(row[1]); break;
                        case MediaStore.MediaColumns.DATA: builder.add(row[2]); break;
                        case MediaStore.MediaColumns.SIZE: builder.add(row[3]); break;
                        case MediaStore.MediaColumns.MIME_TYPE: builder.add("images".equals(row[6]) ? "image/png" : "video/mp4"); break;
                        case MediaStore.Images.Media.BUCKET_ID: builder.add(row[4]); break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: builder.add(row[5]); break;
                        case MediaStore.MediaColumns.DATE_ADDED: builder.add(1700000000L); break;
                        case MediaStore.MediaColumns.DATE_MODIFIED: builder.add(1700000000L); break;
                        default: builder.add(0); break;
                    }
                }
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        GalleryProvider.GALLERY.clear();
        AppUtils.selectedCount = 0;
    }

    /** A PNG of one colour in the device's Pictures folder, listed in the gallery. */
    private static File galleryImage(String name, int color) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GalleryProvider.GALLERY.add(new Object[]{(long) GalleryProvider.GALLERY.size() + 1, name, file.getAbsolutePath(),
                file.length(), "1", "Camera", "images"});
        return file;
    }

    /** A short video file in the device's DCIM folder, listed in the gallery. */
    private static File galleryVideo(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null).getParentFile(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, name);
        java.nio.file.Files.write(file.toPath(), new byte[3000 + name.length()]);
        GalleryProvider.GALLERY.add(new Object[]{(long) GalleryProvider.GALLERY.size() + 1, name, file.getAbsolutePath(),
                file.length(), "1", "Camera", "video"});
        return file;
    }

    private static MediaItem image(String path) {
        MediaItem item = new MediaItem();
        item.setTitle(new File(path).getName());
        item.setPath(path);
        item.setSize("1 KB");
        item.setType(MediaItem.Type.IMAGE);
        return item;
    }

    /** Idles the main looper until the condition holds (background threads post their results to it). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Job 1: the picker lists the gallery, picks two images, and import copies them into the app's media folder. */
    @Test
    public void pickImagesImportsCopiesIntoMediaFolder() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        File red = galleryImage("red.png", Color.RED);
        File blue = galleryImage("blue.png", Color.BLUE);
        galleryImage("green.png", Color.GREEN);

        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)).setup().get();
        await(() -> activity.imageAdapter != null && activity.imageAdapter.getItemCount() == 3);
        layout(activity.imageRecyclerView);

        clickItem(activity.imageRecyclerView, 0);
        clickItem(activity.imageRecyclerView, 1);
        activity.importImageView.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        await(() -> shadow.getResultIntent() != null);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<MediaItem> picked = shadow.getResultIntent().getParcelableArrayListExtra("selectedImages");
        assertEquals(2, picked.size());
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

    /** Job 1: a free user picks at most AppUtils.freeLimit images; the next tap adds nothing. */
    @Test
    public void freeSelectionLimitStaysInForce() throws Exception {
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        for (int i = 0; i <= AppUtils.freeLimit; i++) galleryImage("img" + i + ".png", Color.RED);

        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)).setup().get();
        await(() -> activity.imageAdapter != null && activity.imageAdapter.getItemCount() == AppUtils.freeLimit + 1);
        layout(activity.imageRecyclerView);
        for (int i = 0; i <= AppUtils.freeLimit; i++) clickItem(activity.imageRecyclerView, i);

        assertEquals(AppUtils.freeLimit, activity.selectedImages.size());
    }

    private static void clickItem(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no view at " + position, holder);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Job 4: dragging the first image onto the third swaps them, and back returns the new order. */
    @Test
    public void reorderReturnsSortedImages() throws Exception {
        ArrayList<MediaItem> items = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            items.add(image(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).getPath()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageSortingActivity.class)
                .putParcelableArrayListExtra("imageShortMediaItems", items);
        ImageSortingActivity activity = Robolectric.buildActivity(ImageSortingActivity.class, intent).setup().get();
        layout(activity.sortingRecyclerView);
        RecyclerView recycler = activity.sortingRecyclerView;

        activity.dragCallback.onMove(recycler, recycler.findViewHolderForAdapterPosition(0),
                recycler.findViewHolderForAdapterPosition(2));
        activity.onBackPressed();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<MediaItem> sorted = shadow.getResultIntent().getParcelableArrayListExtra("sortedImageMediaItems");
        assertEquals("c.jpg", sorted.get(0).getTitle());
        assertEquals("b.jpg", sorted.get(1).getTitle());
        assertEquals("a.jpg", sorted.get(2).getTitle());
    }

    /** Job 5: a stroke drawn with the finger is saved as a JPEG in the media folder and returned as selectedDraw. */
    @Test
    public void drawingSavesStrokeAndReturnsSelectedDraw() throws Exception {
        DrawActivity activity = Robolectric.buildActivity(DrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrawActivity.class)).setup().get();
        layout(activity.getWindow().getDecorView());
        View canvas = DrawActivity.drawView;
        assertTrue(canvas.getWidth() > 100 && canvas.getHeight() > 100);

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
        await(() -> activity.ocrText.getText().length() > 0);

        assertEquals("DEAR DIARY", activity.ocrText.getText().toString());
        assertEquals(View.VISIBLE, activity.importToNoteLayout.getVisibility());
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
        galleryImage("photo.png", Color.RED);
        File clip = galleryVideo("clip.mp4");
        galleryVideo("other.mp4");

        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)).setup().get();
        await(() -> activity.videoAdapter != null && activity.videoAdapter.getItemCount() == 2);
        layout(activity.videoRecyclerView);
        clickItem(activity.videoRecyclerView, 0);
        activity.importImageView.performClick();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        await(() -> shadow.getResultIntent() != null);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<MediaItem> picked = shadow.getResultIntent().getParcelableArrayListExtra("selectedVideos");
        assertEquals(1, picked.size());
        File copy = new File(picked.get(0).getPath());
        assertEquals(AppUtils.getMediaFile(activity, "clip.mp4"), copy);
        assertEquals(clip.length(), copy.length());
        assertEquals(MediaItem.Type.VIDEO, picked.get(0).getType());
    }
}
