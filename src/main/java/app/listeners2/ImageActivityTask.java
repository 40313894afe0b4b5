package app.listeners2;

import android.app.Activity;
import android.content.Intent;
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

/**
 * Image counterpart of the audio task. 0 and 5 show the progress bar, 1 loads albums, 2 binds the
 * grid, 3 hides the bar, 4 copies the selection, and any other value returns it.
 */
public final class ImageActivityTask implements Runnable {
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
                // 0 is View.VISIBLE and 8 is View.GONE.
                imageActivity.imageProgressBar.setVisibility(0);
                return;
            case 1:
                int defaultValue = ImageActivity.DEFAULT_VALUE;
                imageActivity.getClass();
                // The list is copied, so later changes do not touch MediaLoader's list.
                imageActivity.folderList = new ArrayList<>(MediaLoader.loadImages(imageActivity));
                // Only the first album fills the grid. If it is missing or empty, imageList keeps
                // its previous value, possibly null.
                if (imageActivity.folderList.size() > 0 && ((MediaAlbum) imageActivity.folderList.get(0)).mediaItems != null
                        && ((MediaAlbum) imageActivity.folderList.get(0)).mediaItems.size() > 0) {
                    imageActivity.imageList = new ArrayList<>(((MediaAlbum) imageActivity.folderList.get(0)).mediaItems);
                }
                imageActivity.runOnUiThread(new ImageActivityTask(imageActivity, 2));
                return;
            case 2:
                ArrayList<MediaItem> arrayList = imageActivity.imageList;
                // The grid uses four columns.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(imageActivity, 4, 1, false);
                imageActivity.imageAdapter = new ImageListAdapter(imageActivity, arrayList, imageActivity.selectedImages);
                imageActivity.imageRecyclerView.setLayoutManager(gridLayoutManager);
                imageActivity.imageRecyclerView.setAdapter(imageActivity.imageAdapter);
                imageActivity.imageRecyclerView.setHasFixedSize(true);
                // When empty, the dropdown and import views are hidden. A non-empty list shows the
                // dropdown again but does not restore the import view.
                if (arrayList == null || arrayList.isEmpty()) {
                    imageActivity.dropDownImageView.setVisibility(8);
                    imageActivity.emptyLayout.setVisibility(0);
                    imageActivity.importImageView.setVisibility(8);
                } else {
                    imageActivity.dropDownImageView.setVisibility(0);
                    imageActivity.emptyLayout.setVisibility(8);
                }
                // An ad is requested only when images exist. It uses the same config choice as the
                // audio screen.
                if (imageActivity.imageList != null && !imageActivity.imageList.isEmpty()) {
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
                imageActivity.imageProgressBar.setVisibility(8);
                return;
            case 4:
                int copyDefaultValue = ImageActivity.DEFAULT_VALUE;
                boolean copyFailed = false;
                imageActivity.getClass();
                // The progress bar goes up on the UI thread, then the copy runs on the calling
                // thread.
                imageActivity.runOnUiThread(new ImageActivityTask(imageActivity, 5));
                while (true) {
                    ArrayList<MediaItem> tempImagesList = imageActivity.selectedImages;
                    if (index < tempImagesList.size()) {
                        File diaryFile = AppUtils.getMediaFile(imageActivity, tempImagesList.get(index).getTitle());
                        try {
                            AppUtils.copyFile(new File(tempImagesList.get(index).getPath()), diaryFile);
                            tempImagesList.get(index).setPath(diaryFile.getAbsolutePath());
                            index++;
                        } catch (IOException e) {
                            e.printStackTrace();
                            // An item that cannot be copied is dropped from the selection and the
                            // remaining items are still copied. The user is told afterwards.
                            tempImagesList.remove(index);
                            copyFailed = true;
                        }
                    } else {
                        break;
                    }
                }
                if (copyFailed) {
                    imageActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(imageActivity.getApplicationContext(),
                                    "Some images could not be copied", Toast.LENGTH_LONG).show();
                        }
                    });
                }
                imageActivity.runOnUiThread(new ImageActivityTask(imageActivity, 6));
                return;
            case 5:
                imageActivity.imageProgressBar.setVisibility(0);
                return;
            default:
                int resultDefaultValue = ImageActivity.DEFAULT_VALUE;
                imageActivity.getClass();
                Intent intent = new Intent();
                // Sends selectedImages with the paths rewritten by the copy step.
                intent.putParcelableArrayListExtra("selectedImages", imageActivity.selectedImages);
                imageActivity.setResult(Activity.RESULT_OK, intent);
                imageActivity.onBackPressed();
                return;
        }
    }
}
