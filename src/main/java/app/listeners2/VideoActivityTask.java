package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.test.secretdairy.Activity.VideoActivity;
import com.test.secretdairy.Model.MediaItem;

import app.ads.AdManager;
import app.config.AdConfig;
import app.data.MediaLoader;
import app.model.MediaBackup;
import app.ui.MediaListAdapter;
import utils.AppUtils;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Loading and import steps for {@link VideoActivity}, selected by {@code mode}:
 * 0 and 5 show the progress bar, 1 loads the videos, 2 binds the grid and the
 * ad, 3 transfers the pending videos to new files, 4 hides the progress bar,
 * any other value returns the pending videos to the caller.
 */
public final class VideoActivityTask implements Runnable {

    public final VideoActivity activity;
    // Dispatch mode: which step to execute
    public final int mode;

    /**
     * @param activity the host activity
     * @param mode     dispatch key — selects which step to execute
     */
    public VideoActivityTask(VideoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Modes 1 and 3 reach the UI only through runOnUiThread. All other modes change views and must
     * run on the main thread.
     */
    @Override
    public final void run() {
        int mode = this.mode;
        VideoActivity activity = this.activity;

        switch (mode) {

            case 0: // show loading indicator
                activity.videoProgressBar.setVisibility(View.VISIBLE);
                return;

            case 1: { // read video list from gallery
                activity.getClass();
                activity.selectedPaths = MediaLoader.loadVideos(activity);
                // This needs at least one video album, because get(0) throws on an empty result
                // before mode 2 is posted.
                activity.selectedItems = ((MediaBackup) MediaLoader.loadVideos(activity).get(0)).items;
                // Post UI work back to the main thread
                activity.runOnUiThread(new VideoActivityTask(activity, 2));
                return;
            }

            case 2: { // set up RecyclerView and handle empty/has-data state
                ArrayList<MediaItem> items = activity.selectedItems;
                GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false);
                // The adapter is created and attached even when items is null or empty. Only the
                // surrounding views change for the empty state.
                activity.videoAdapter = new MediaListAdapter(activity, items,
                        activity.pendingItems, 1);
                activity.videoRecyclerView.setLayoutManager(layoutManager);
                activity.videoRecyclerView.setAdapter(activity.videoAdapter);
                activity.videoRecyclerView.setHasFixedSize(true);

                if (items == null || items.isEmpty()) {
                    // The import button is hidden when there is nothing to pick.
                    activity.importImageView.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    activity.dropDownImageView.setVisibility(View.GONE);
                } else {
                    activity.importImageView.setVisibility(View.VISIBLE);
                    activity.emptyLayout.setVisibility(View.GONE);
                }

                // Load an ad only when there are videos to show
                ArrayList<MediaItem> loadedItems = activity.selectedItems;
                if (loadedItems != null && !loadedItems.isEmpty()) {
                    AdConfig adConfig = AdManager.adConfig;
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
                activity.runOnUiThread(new VideoActivityTask(activity, 4));
                return;
            }

            case 3: { // transfer each pending video to a new file and update its path
                // Mode 5 is posted before the loop, so the progress bar shows while the copies run
                // on this thread.
                activity.runOnUiThread(new VideoActivityTask(activity, 5));

                // A path is rewritten to the new file only after its copy succeeds. An item whose
                // copy fails is dropped, so the returned list only carries copied paths.
                for (int i = 0; i < activity.pendingItems.size(); i++) {
                    String title = activity.pendingItems.get(i).getTitle();
                    File mediaFile = AppUtils.getMediaFile(activity, title);
                    try {
                        String sourcePath = activity.pendingItems.get(i).getPath();
                        AppUtils.copyFile(new File(sourcePath), mediaFile);
                        activity.pendingItems.get(i).setPath(mediaFile.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                        activity.pendingItems.remove(i);
                        i--;
                    }
                }

                // Mode 6 falls to the default branch, which hands the list back.
                activity.runOnUiThread(new VideoActivityTask(activity, 6));
                return;
            }

            case 4: // hide loading indicator
                activity.videoProgressBar.setVisibility(View.GONE);
                return;

            case 5: // show loading indicator before transferring videos
                activity.videoProgressBar.setVisibility(View.VISIBLE);
                return;

            default: { // return the pending videos to the caller and close
                Intent resultIntent = new Intent();
                resultIntent.putParcelableArrayListExtra("selectedVideos", activity.pendingItems);
                // setResult comes before onBackPressed so the result is in place when the activity
                // closes.
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.onBackPressed();
                return;
            }
        }
    }
}
