/*
 * Handles a tap on one background option in an ImageOptionAdapter, and the branch it takes depends
 * on actionType. Mode 0 applies the value at once, as a color if it parses as an int and as a
 * background image if it does not. Mode 1 handles three fixed slots (default, image picker, color
 * picker) and then background images. Any other mode handles only background images. Locked
 * content is allowed straight through for subscribers, and for everyone else it is gated by
 * AdManager.adConfig.unlockMode, with action codes 101, 102 and 103 saying which action to resume.
 * Each mode ends by dismissing the adapter's clickHandler.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.config.AdConfig;
import app.data.AppPreferences;
import app.util.AdUtils;
import com.test.secretdairy.Activity.ImageBackgroundActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.PremiumActivity;

/**
 * Stores one option's position, value and owning adapter, so a single listener class can serve
 * every row.
 */
public final class BackgroundClickListener2 implements View.OnClickListener {
    public final ImageOptionAdapter owner;
    public final String value;
    public final int position;
    /**
     * Chooses the branch in onClick: 0 is the direct apply path, 1 is the fixed-slot path, and any
     * other value takes the default branch.
     */
    public final int actionType;

    /**
     * Takes the action type from the caller, so the same class can serve mode 0 and the default
     * mode.
     */
    public BackgroundClickListener2(int position, int actionType, ImageOptionAdapter owner, String value) {
        this.actionType = actionType;
        this.owner = owner;
        this.value = value;
        this.position = position;
    }

    /**
     * Always builds a mode 1 listener.
     */
    public BackgroundClickListener2(ImageOptionAdapter owner, int position, String value) {
        this.actionType = 1;
        this.owner = owner;
        this.position = position;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        // Stays true unless Integer.parseInt throws, so only a value that parses fully switches
        // the type to "Color".
        boolean isNumber = true;
        ImageOptionAdapter adapter;
        int position = this.position;
        String value = this.value;
        String type = "Background";
        ImageOptionAdapter gridAdapter;
        switch (this.actionType) {
            case 0:
                adapter = this.owner;
                // A numeric value is a color, anything else a background image
                try {
                    // The parse result is not kept, because only success or failure matters;
                    // "-16777216" parses and counts as a color, while "bg_3" throws.
                    Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    isNumber = false;
                }
                if (isNumber) {
                    type = "Color";
                }
                ((MyDiaryEditActivity) adapter.activity).applyBackground(value, type);
                // Marks the tapped row as selected only after the background has been applied.
                adapter.setSelectedPosition(position);
                adapter.clickHandler.dismiss();
                return;
            case 1:
                adapter = this.owner;
                // Positions 0, 1 and 2 are fixed actions, and every position from 3 onward is
                // treated as a background image.
                if (position == 0) {
                    ((MyDiaryEditActivity) adapter.activity).applyBackground(null, "Default");
                } else if (position == 1) {
                    // Subscribers go straight to ImageBackgroundActivity and never reach the
                    // unlock logic.
                    boolean isSub = AdUtils.isSubscribed(adapter.activity);
                    Activity activity = adapter.activity;
                    if (isSub) {
                        Intent intent = new Intent(activity, ImageBackgroundActivity.class);
                        adapter.activity.startActivity(intent);
                    } else {
                        AdConfig adConfig = AdManager.adConfig;
                        // A null config and a nonzero mode both enter this branch, and with a null
                        // config neither inner test matches, so the tap does nothing except
                        // dismiss.
                        if (adConfig == null || 0 != adConfig.unlockMode) {
                            if (adConfig != null && 1 == adConfig.unlockMode) {
                                Intent intent2 = new Intent(activity, PremiumActivity.class);
                                // Code 101 marks the image-picker action for PremiumActivity.
                                intent2.putExtra("BG_ACTION_TYPE", 101);
                                adapter.activity.startActivity(intent2);
                            } else if (adConfig != null && 2 == adConfig.unlockMode) {
                                // unlockMode 2 hands the position, action code and value to the
                                // adapter's own showAd.
                                adapter.showAd(position, 101, value);
                            }
                        } else if (!adConfig.adValue.equals("0")) {
                            // Reached only when unlockMode is 0: an adValue other than "0" picks
                            // the interstitial video, and "0" picks the reward video.
                            adapter.showInterstitialVideo(adapter.activity, position, value, 101);
                        } else {
                            adapter.showRewardVideo(position, 101, adapter.activity, value);
                        }
                    }
                } else if (position == 2) {
                    // The color picker uses the same gating as the image picker, with action code
                    // 102.
                    if (AdUtils.isSubscribed(adapter.activity)) {
                        adapter.showColorPicker();
                    } else {
                        AdConfig adConfig4 = AdManager.adConfig;
                        if (adConfig4 == null || 0 != adConfig4.unlockMode) {
                            if (adConfig4 != null && 1 == adConfig4.unlockMode) {
                                Intent intent3 = new Intent(adapter.activity, PremiumActivity.class);
                                intent3.putExtra("BG_ACTION_TYPE", 102);
                                adapter.activity.startActivity(intent3);
                            } else if (adConfig4 != null && 2 == adConfig4.unlockMode) {
                                adapter.showAd(position, 102, value);
                            }
                        } else if (!adConfig4.adValue.equals("0")) {
                            adapter.showInterstitialVideo(adapter.activity, position, value, 102);
                        } else {
                            adapter.showRewardVideo(position, 102, adapter.activity, value);
                        }
                    }
                } else if (value.contains("_free") || MyDiaryEditActivity.recentBackgrounds.contains(value)) {
                    // An image whose value contains "_free", or one already in recentBackgrounds,
                    // is applied without any subscription or ad check.
                    adapter.setSelectedPosition(position);
                    ((MyDiaryEditActivity) adapter.activity).applyBackground(value, "Background");
                    // Records the applied image as recently used through AppPreferences.
                    AppPreferences.addRecentImage(adapter.activity, value);
                } else {
                    // Only locked images reach this point, and a subscriber gets the same apply,
                    // select and record steps as a free image.
                    boolean isSub2 = AdUtils.isSubscribed(adapter.activity);
                    Activity activity2 = adapter.activity;
                    if (isSub2) {
                        adapter.setSelectedPosition(position);
                        ((MyDiaryEditActivity) activity2).applyBackground(value, "Background");
                        AppPreferences.addRecentImage(adapter.activity, value);
                    } else {
                        AdConfig adConfig7 = AdManager.adConfig;
                        if (adConfig7 == null || 0 != adConfig7.unlockMode) {
                            if (adConfig7 != null && 1 == adConfig7.unlockMode) {
                                Intent intent4 = new Intent(activity2, PremiumActivity.class);
                                // Unlike 101 and 102, code 103 also puts the background type and
                                // its URL into the intent extras.
                                intent4.putExtra("BG_TYPE", "Background");
                                intent4.putExtra("BG_URL", value);
                                intent4.putExtra("BG_ACTION_TYPE", 103);
                                adapter.activity.startActivity(intent4);
                            } else if (adConfig7 != null && 2 == adConfig7.unlockMode) {
                                adapter.showAd(position, 103, value);
                            }
                        } else if (!adConfig7.adValue.equals("0")) {
                            adapter.showInterstitialVideo(activity2, position, value, 103);
                        } else {
                            adapter.showRewardVideo(position, 103, activity2, value);
                        }
                    }
                }
                // Runs after every mode 1 branch, including the case where a null config did
                // nothing.
                adapter.clickHandler.dismiss();
                return;
            default:
                // Tests "_free" on its own first, then merges the recent-list test into the
                // subscription test; for any value this gives the same outcome as mode 1's image
                // path.
                gridAdapter = this.owner;
                if (value.contains("_free")) {
                    gridAdapter.setSelectedPosition(position);
                    ((MyDiaryEditActivity) gridAdapter.activity).applyBackground(value, "Background");
                    AppPreferences.addRecentImage(gridAdapter.activity, value);
                } else {
                    boolean isSubscribed = AdUtils.isSubscribed(gridAdapter.activity);
                    Activity activity3 = gridAdapter.activity;
                    if (isSubscribed || MyDiaryEditActivity.recentBackgrounds.contains(value)) {
                        gridAdapter.setSelectedPosition(position);
                        ((MyDiaryEditActivity) activity3).applyBackground(value, "Background");
                        AppPreferences.addRecentImage(gridAdapter.activity, value);
                    } else {
                        AdConfig adConfig10 = AdManager.adConfig;
                        if (adConfig10 == null || 0 != adConfig10.unlockMode) {
                            if (adConfig10 != null && 1 == adConfig10.unlockMode) {
                                Intent intent5 = new Intent(activity3, PremiumActivity.class);
                                intent5.putExtra("BG_TYPE", "Background");
                                intent5.putExtra("BG_URL", value);
                                intent5.putExtra("BG_ACTION_TYPE", 103);
                                // activity3 is the adapter's activity, so this starts
                                // PremiumActivity the same way mode 1 does.
                                activity3.startActivity(intent5);
                            } else if (adConfig10 != null && 2 == adConfig10.unlockMode) {
                                gridAdapter.showAd(position, 103, value);
                            }
                        } else if (!adConfig10.adValue.equals("0")) {
                            gridAdapter.showInterstitialVideo(activity3, position, value, 103);
                        } else {
                            gridAdapter.showRewardVideo(position, 103, activity3, value);
                        }
                    }
                }
                // Closes the picker whether the image was applied or an unlock flow was started.
                gridAdapter.clickHandler.dismiss();
        }
    }
}
