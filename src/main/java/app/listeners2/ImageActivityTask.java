/*
 * Loads the device's images by album, shows them in a grid and returns the chosen images, as one
 * Runnable whose action value picks the step. Action 1 loads the albums and takes the first one's
 * images, then posts action 2 to the UI thread. Action 2 builds the grid, the empty state and
 * maybe an ad, then posts 3 to hide progress. Action 4 posts 5 to show progress and copies each
 * selected image into diary storage. It toasts if any copy failed, then posts 6, which reaches the
 * default case and returns the selection.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.test.secretdairy.Activity.ImageActivity;
import com.test.secretdairy.Model.MediaItem;

import app.ui.ImageListAdapter;
import app.ads.AdManager;
import app.model.MediaAlbum;
import app.data.MediaLoader;
import utils.AppUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class ImageActivityTask implements Runnable {
    /**
     * Picks the step. Cases 0 to 5 are named, and any other value, such as the 6 posted by action
     * 4, returns the selection.
     */
    public final int action;
    public final ImageActivity activity;

    public ImageActivityTask(ImageActivity imageActivity, int action) {
        this.action = action;
        this.activity = imageActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        int index = 0;
        ImageActivity imageActivity = this.activity;
        switch (action) {
            case 0:
                imageActivity.imageProgressBar.setVisibility(View.VISIBLE);
                return;
            case 1:
                imageActivity.getClass();
                // The loaded albums are copied into a new list held on the activity.
                imageActivity.folderList = new ArrayList<>(MediaLoader.loadImages(imageActivity));
                // imageList is replaced only when a first album exists and has items. Otherwise it
                // keeps its earlier value. Only the first album's images are shown at this point.
                if (imageActivity.folderList.size() > 0 && ((MediaAlbum) imageActivity.folderList.get(0)).mediaItems != null
                        && ((MediaAlbum) imageActivity.folderList.get(0)).mediaItems.size() > 0) {
                    imageActivity.imageList = new ArrayList<>(((MediaAlbum) imageActivity.folderList.get(0)).mediaItems);
                }
                imageActivity.runOnUiThread(new ImageActivityTask(imageActivity, 2));
                return;
            case 2:
                ArrayList<MediaItem> images = imageActivity.imageList;
                // Four columns per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(imageActivity, 4, GridLayoutManager.VERTICAL, false);
                // selectedImages is given to the adapter. It is the list action 4 copies and the
                // default case returns.
                imageActivity.imageAdapter = new ImageListAdapter(imageActivity, images, imageActivity.selectedImages);
                imageActivity.imageRecyclerView.setLayoutManager(gridLayoutManager);
                imageActivity.imageRecyclerView.setAdapter(imageActivity.imageAdapter);
                imageActivity.imageRecyclerView.setHasFixedSize(true);
                // An empty list also hides the import view. The filled branch leaves that view's
                // visibility as it was.
                if (images == null || images.isEmpty()) {
                    imageActivity.dropDownImageView.setVisibility(View.GONE);
                    imageActivity.emptyLayout.setVisibility(View.VISIBLE);
                    imageActivity.importImageView.setVisibility(View.GONE);
                } else {
                    imageActivity.dropDownImageView.setVisibility(View.VISIBLE);
                    imageActivity.emptyLayout.setVisibility(View.GONE);
                }
                if (imageActivity.imageList != null && !imageActivity.imageList.isEmpty()) {
                    // The ad loads only for a non-empty list. nativeAdType 1 takes showNativeAd,
                    // and anything else, or a null config, takes the fallback.
                    if (AdManager.adConfig != null && AdManager.adConfig.nativeAdType == 1) {
                        AdManager.showNativeAd(imageActivity,
                                "MEDIUM",
                                (LinearLayout) imageActivity.findViewById(R.id.adsLayout),
                                (ShimmerFrameLayout) imageActivity.findViewById(R.id.shimmerLayout),
                                false);
                    } else {
                        AdManager.showNativeAdWithFallback(imageActivity,
                                (LinearLayout) imageActivity.findViewById(R.id.adsLayout),
                                (ShimmerFrameLayout) imageActivity.findViewById(R.id.shimmerLayout),
                                "MEDIUM");
                    }
                }
                imageActivity.runOnUiThread(new ImageActivityTask(imageActivity, 3));
                return;
            case 3:
                imageActivity.imageProgressBar.setVisibility(View.GONE);
                return;
            case 4:
                boolean copyFailed = false;
                // Progress is shown before copying starts.
                imageActivity.runOnUiThread(new ImageActivityTask(imageActivity, 5));
                while (true) {
                    ArrayList<MediaItem> selectedImages = imageActivity.selectedImages;
                    // A failed item is removed and index is not advanced, so the next item, now
                    // shifted into this slot, is tried. Example: three images where the first
                    // fails leaves two, and index 0 now names the former second image.
                    if (index < selectedImages.size()) {
                        File diaryFile = AppUtils.getMediaFile(imageActivity, selectedImages.get(index).getTitle());
                        try {
                            AppUtils.copyFile(new File(selectedImages.get(index).getPath()), diaryFile);
                            selectedImages.get(index).setPath(diaryFile.getAbsolutePath());
                            index++;
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An item that cannot be copied is dropped from the selection and the
                            // remaining items are still copied. The user is told afterwards.
                            selectedImages.remove(index);
                            copyFailed = true;
                        }
                    } else {
                        break;
                    }
                }
                // One toast covers all failures, however many items were dropped.
                if (copyFailed) {
                    imageActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(imageActivity.getApplicationContext(),
                                    "Some images could not be copied", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                // Posting 6 reaches the default case with only the copied images left.
                imageActivity.runOnUiThread(new ImageActivityTask(imageActivity, 6));
                return;
            case 5:
                imageActivity.imageProgressBar.setVisibility(View.VISIBLE);
                return;
            default:
                Intent intent = new Intent();
                // Returned under "selectedImages" with RESULT_OK before the screen closes.
                intent.putParcelableArrayListExtra("selectedImages", imageActivity.selectedImages);
                imageActivity.setResult(Activity.RESULT_OK, intent);
                imageActivity.onBackPressed();
                return;
        }
    }
}
