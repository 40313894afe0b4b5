/*
 * Handles a tap on an entry of the background picker shown by MediaAdapter. It either applies the
 * chosen background to DrawActivity's static drawView at once or sends the user to an unlock step.
 * Free entries (url containing "_free"), subscribed users and urls already in
 * DrawActivity.drawHistory are applied directly, using the bitmap that BitmapLoadCallback stored
 * in the adapter's attributes under the same position. Otherwise AdManager.adConfig.adType picks a
 * video, PremiumActivity or the adapter's showAd, each tagged 104 for the color-picker entry and
 * 105 for image backgrounds. Every path ends by dismissing the adapter's clickHandler.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.PremiumActivity;

import app.ads.AdManager;
import app.config.AdConfig;
import app.util.AdUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The two constructors take the same parameter types in swapped order, and that order picks the
 * mode: (adapter, position, url) gives actionType 0, where positions 0 and 1 are special entries,
 * while (adapter, url, position) gives actionType 1, which treats every position as an image
 * background.
 */
public final class BackgroundClickListener implements View.OnClickListener {
    /**
     * Either 0 or 1, set by whichever constructor ran; any value other than 0 takes the default
     * branch in onClick.
     */
    public final int actionType;
    public final MediaAdapter adapter;
    public final int position;
    /**
     * Checked for the "_free" substring and against DrawActivity.drawHistory, then forwarded
     * unchanged to every unlock route.
     */
    public final String backgroundUrl;

    public BackgroundClickListener(MediaAdapter adapter, int position, String backgroundUrl) {
        this.actionType = 0;
        this.adapter = adapter;
        this.position = position;
        this.backgroundUrl = backgroundUrl;
    }

    public BackgroundClickListener(MediaAdapter adapter, String backgroundUrl, int position) {
        this.actionType = 1;
        this.adapter = adapter;
        this.backgroundUrl = backgroundUrl;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                int index = this.position;
                String url = this.backgroundUrl;
                MediaAdapter mediaAdapter = this.adapter;
                // Position 0 is the no-background entry: the selection is cleared with -1 and the
                // canvas color is set to 0, with no unlock check.
                if (index == 0) {
                    mediaAdapter.setSelectedPosition(-1);
                    DrawActivity.drawView.setCanvasBackgroundColor(0);
                } else if (index != 1) {
                    // Three separate conditions let an image apply at once, tested in order: a
                    // free url, an active subscription, or a url already in drawHistory. All three
                    // branches do the same work.
                    if (url.contains("_free")) {
                        mediaAdapter.setSelectedPosition(index);
                        Bitmap bitmap = (Bitmap) mediaAdapter.attributes.get(index);
                        // The bitmap only exists once BitmapLoadCallback has stored it for this
                        // position; until then the selection still moves but the canvas is left as
                        // it was.
                        if (bitmap != null) {
                            DrawActivity.drawView.setBackgroundDrawable(new BitmapDrawable(mediaAdapter.activity.getResources(), bitmap));
                            DrawActivity.drawView.setCanvasBackgroundColor1(0);
                        }
                    } else if (AdUtils.isSubscribed(mediaAdapter.activity)) {
                        mediaAdapter.setSelectedPosition(index);
                        Bitmap bitmap = (Bitmap) mediaAdapter.attributes.get(index);
                        if (bitmap != null) {
                            DrawActivity.drawView.setBackgroundDrawable(new BitmapDrawable(mediaAdapter.activity.getResources(), bitmap));
                            DrawActivity.drawView.setCanvasBackgroundColor1(0);
                        }
                    } else if (DrawActivity.drawHistory.contains(url)) {
                        mediaAdapter.setSelectedPosition(index);
                        Bitmap bitmap = (Bitmap) mediaAdapter.attributes.get(index);
                        if (bitmap != null) {
                            DrawActivity.drawView.setBackgroundDrawable(new BitmapDrawable(mediaAdapter.activity.getResources(), bitmap));
                            DrawActivity.drawView.setCanvasBackgroundColor1(0);
                        }
                    } else {
                        // The background is locked, so AdManager.adConfig chooses the unlock
                        // route. When adConfig is null or its adType is not 0, 1 or 2, nothing is
                        // shown and only the dismiss below runs.
                        AdConfig adConfig = AdManager.adConfig;
                        Activity activity = mediaAdapter.activity;
                        if (adConfig != null && adConfig.adType == 0) {
                            // With adType 0, adValue "0" selects a rewarded video and any other
                            // value an interstitial video; both receive the url, the bitmap map,
                            // the position and 105.
                            if (adConfig.adValue.equals("0")) {
                                mediaAdapter.showRewardVideo(activity, url, mediaAdapter.attributes, index, 105);
                            } else {
                                mediaAdapter.showInterstitialVideo(activity, url, mediaAdapter.attributes, index, 105);
                            }
                        } else if (adConfig != null && adConfig.adType == 1) {
                            // Hand the selected background to the premium screen through a cached file
                            File file = new File(activity.getCacheDir(), "temp_image.png");
                            // Writes the bitmap as PNG to cacheDir/temp_image.png, overwriting it
                            // on each tap, so PremiumActivity receives a file path rather than the
                            // bitmap itself. The bitmap for this position must already be loaded,
                            // because compress is called on it directly.
                            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                                ((Bitmap) mediaAdapter.attributes.get(index)).compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            } catch (IOException e) {
                                // A write failure is only logged; the premium screen is still
                                // opened with the same path.
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(activity, (Class<?>) PremiumActivity.class);
                            intent.putExtra("BG_ACTION_TYPE", 105);
                            intent.putExtra("BG_DRAW_BITMAP", file.getAbsolutePath());
                            intent.putExtra("BG_DRAW_URL", url);
                            mediaAdapter.activity.startActivity(intent);
                        } else if (adConfig != null && adConfig.adType == 2) {
                            mediaAdapter.showAd(url, mediaAdapter.attributes, index, 105);
                        }
                    }
                } else if (AdUtils.isSubscribed(mediaAdapter.activity)) {
                    mediaAdapter.showColorPicker();
                } else {
                    AdConfig adConfig = AdManager.adConfig;
                    Activity activity = mediaAdapter.activity;
                    if (adConfig != null && adConfig.adType == 0) {
                        if (adConfig.adValue.equals("0")) {
                            mediaAdapter.showRewardVideo(activity, url, mediaAdapter.attributes, index, 104);
                        } else {
                            mediaAdapter.showInterstitialVideo(activity, url, mediaAdapter.attributes, index, 104);
                        }
                    } else if (adConfig != null && adConfig.adType == 1) {
                        // For the color picker only action type 104 is sent, with no file or url,
                        // because there is no bitmap to hand over.
                        Intent intent = new Intent(activity, (Class<?>) PremiumActivity.class);
                        intent.putExtra("BG_ACTION_TYPE", 104);
                        mediaAdapter.activity.startActivity(intent);
                    } else if (adConfig != null && adConfig.adType == 2) {
                        mediaAdapter.showAd(url, mediaAdapter.attributes, index, 104);
                    }
                }
                mediaAdapter.clickHandler.dismiss();
                break;
            }
            // For actionType 1 the free, subscribed and history checks and the unlock routing
            // match the image branch above, but positions 0 and 1 get no special handling, so
            // position 0 here is an ordinary image.
            default: {
                int index = this.position;
                String url = this.backgroundUrl;
                MediaAdapter mediaAdapter = this.adapter;
                if (url.contains("_free")) {
                    mediaAdapter.setSelectedPosition(index);
                    Bitmap bitmap = (Bitmap) mediaAdapter.attributes.get(index);
                    if (bitmap != null) {
                        DrawActivity.drawView.setBackgroundDrawable(new BitmapDrawable(mediaAdapter.activity.getResources(), bitmap));
                        DrawActivity.drawView.setCanvasBackgroundColor1(0);
                    }
                } else if (AdUtils.isSubscribed(mediaAdapter.activity)) {
                    mediaAdapter.setSelectedPosition(index);
                    Bitmap bitmap = (Bitmap) mediaAdapter.attributes.get(index);
                    if (bitmap != null) {
                        DrawActivity.drawView.setBackgroundDrawable(new BitmapDrawable(mediaAdapter.activity.getResources(), bitmap));
                        DrawActivity.drawView.setCanvasBackgroundColor1(0);
                    }
                } else if (DrawActivity.drawHistory.contains(url)) {
                    mediaAdapter.setSelectedPosition(index);
                    Bitmap bitmap = (Bitmap) mediaAdapter.attributes.get(index);
                    if (bitmap != null) {
                        DrawActivity.drawView.setBackgroundDrawable(new BitmapDrawable(mediaAdapter.activity.getResources(), bitmap));
                        DrawActivity.drawView.setCanvasBackgroundColor1(0);
                    }
                } else {
                    AdConfig adConfig = AdManager.adConfig;
                    Activity activity = mediaAdapter.activity;
                    // The adType tests are inverted compared with the branch above but give the
                    // same mapping: 1 opens PremiumActivity, 2 calls showAd, 0 plays a video
                    // chosen by adValue, and null or any other value does nothing.
                    if (adConfig == null || adConfig.adType != 0) {
                        if (adConfig != null && adConfig.adType == 1) {
                            // Hand the selected background to the premium screen through a cached file
                            File file = new File(activity.getCacheDir(), "temp_image.png");
                            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                                ((Bitmap) mediaAdapter.attributes.get(index)).compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(activity, (Class<?>) PremiumActivity.class);
                            intent.putExtra("BG_ACTION_TYPE", 105);
                            intent.putExtra("BG_DRAW_BITMAP", file.getAbsolutePath());
                            intent.putExtra("BG_DRAW_URL", url);
                            activity.startActivity(intent);
                        } else if (adConfig != null && adConfig.adType == 2) {
                            mediaAdapter.showAd(url, mediaAdapter.attributes, index, 105);
                        }
                    } else if (adConfig.adValue.equals("0")) {
                        mediaAdapter.showRewardVideo(activity, url, mediaAdapter.attributes, index, 105);
                    } else {
                        mediaAdapter.showInterstitialVideo(activity, url, mediaAdapter.attributes, index, 105);
                    }
                }
                // Dismissed on every path, as in actionType 0.
                mediaAdapter.clickHandler.dismiss();
                break;
            }
        }
    }
}
