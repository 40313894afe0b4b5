/*
 * Runs one step of loading device images into the background picker grid, keeping all state in
 * fields of the activity. Mode 1 fills folderList from MediaLoader, copies the first folder's
 * items into imageList, then posts mode 2 to the UI thread. Mode 2 reads imageList to bind the
 * grid or show the empty layout, requests an ad, and posts mode 3. Mode 3 falls to the default
 * branch and hides the progress bar. Mode 0 is the matching step that shows the bar.
 */
package app.listeners2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.test.secretdairy.Activity.ImageBackgroundActivity;
import com.test.secretdairy.Model.MediaItem;

import app.ads.AdManager;
import app.config.AdConfig;
import app.data.MediaLoader;
import app.model.MediaAlbum;
import app.ui.MediaAdapter2;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

/**
 * Loading steps for {@link ImageBackgroundActivity}, selected by {@code mode}:
 * 0 shows the progress bar, 1 loads the image folders, 2 binds the grid and
 * the ad, any other value hides the progress bar.
 */
public final class ImageBackgroundTask implements Runnable {

    public final ImageBackgroundActivity activity;
    /**
     * Step selector. Every value above 2 hides the progress bar.
     */
    public final int mode;

    public ImageBackgroundTask(ImageBackgroundActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ImageBackgroundActivity activity = this.activity;

        switch (mode) {

            case 0: // show loading indicator
                activity.imageProgressBar.setVisibility(View.VISIBLE);
                return;

            case 1: { // load folders and take the first folder's images
                int defaultValue = ImageBackgroundActivity.DEFAULT_VALUE;
                activity.getClass();
                // folderList is replaced with a new ArrayList copy of what MediaLoader returns.
                activity.folderList = new ArrayList<>(MediaLoader.loadImages(activity));

                // imageList changes only when a first folder exists and holds at least one item.
                // Otherwise it keeps its previous value, which mode 2 then judges.
                if (activity.folderList.size() > 0
                        && ((MediaAlbum) activity.folderList.get(0)).mediaItems != null
                        && ((MediaAlbum) activity.folderList.get(0)).mediaItems.size() > 0) {
                    activity.imageList = new ArrayList<>(((MediaAlbum) activity.folderList.get(0)).mediaItems);
                }

                // Post UI work back to the main thread
                activity.runOnUiThread(new ImageBackgroundTask(activity, 2));
                return;
            }

            case 2: { // bind the grid adapter or show the empty state
                ArrayList<MediaItem> items = activity.imageList;
                if (items != null && !items.isEmpty()) {
                    // The grid has four columns, orientation 1 (vertical) and no reversed layout.
                    GridLayoutManager rvLayoutManager = new GridLayoutManager(activity, 4, 1, false);
                    activity.imageAdapter = new MediaAdapter2(activity, items);
                    activity.imageRecyclerView.setLayoutManager(rvLayoutManager);
                    activity.imageRecyclerView.setAdapter(activity.imageAdapter);
                    activity.emptyLayout.setVisibility(View.GONE);
                } else {
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    // The dropdown is hidden only in the empty case. The branch with data leaves
                    // its visibility unchanged.
                    activity.dropDownImageView.setVisibility(View.GONE);
                }

                // Load an ad only when there are images to show
                ArrayList<MediaItem> loadedItems = activity.imageList;
                if (loadedItems != null && !loadedItems.isEmpty()) {
                    AdConfig adConfig = AdManager.adConfig;
                    // A nativeAdType of 1 uses showNativeAd with the MEDIUM size. A null config or
                    // any other type uses the fallback variant, also MEDIUM.
                    if (adConfig != null && adConfig.nativeAdType == 1) {
                        AdManager.showNativeAd(activity, "MEDIUM",
                                (LinearLayout) activity.findViewById(R.id.adsLayout),
                                (ShimmerFrameLayout) activity.findViewById(R.id.shimmerLayout), false);
                    } else {
                        AdManager.showNativeAdWithFallback(activity,
                                (LinearLayout) activity.findViewById(R.id.adsLayout),
                                (ShimmerFrameLayout) activity.findViewById(R.id.shimmerLayout), "MEDIUM");
                    }
                }

                // Hide the loading indicator
                activity.runOnUiThread(new ImageBackgroundTask(activity, 3));
                return;
            }

            // Reached by mode 3, which mode 2 posts after binding, and by any other value above 2.
            default: // hide loading indicator
                activity.imageProgressBar.setVisibility(View.GONE);
                return;
        }
    }
}
