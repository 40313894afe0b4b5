/*
 * Dispatches click handling for many unrelated screens through one View.OnClickListener: the
 * constructor stores an action code and two objects, and onClick switches on the code, casts both
 * objects to the types that branch expects and acts on them. Branches save a backup reminder
 * choice, close dialogs and activities, set drawing colours, toggle media selections under size,
 * count and free-tier limits, open crop, sorting and premium screens, switch the selected
 * language, and play or pause audio. Several branches read and write static state shared with
 * other classes, such as DrawActivity.drawView, AppUtils.selectedCount, MediaEditAdapter.player
 * and MediaEditAdapter.audioHolder.
 */
package app.listeners2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.CropActivity;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.ImageSortingActivity;
import com.test.secretdairy.Activity.MainLanguageActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.EditTextModule.styles.toolitems.styles.ARE_Style_BackgroundColor;
import com.test.secretdairy.Model.LanguageModel;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;

import app.ads.AdManager;
import app.callbacks.ItemSelectCallback;
import utils.AppUtils;
import androidx.appcompat.app.AlertDialog;
import app.ui.AudioCompletionListener;
import app.ui.AudioViewHolder2;
import app.ui.FreeLimitNoticeRunnable;
import app.ui.FreeLimitNoticeTask;
import app.ui.MediaAdapter;
import app.ui.MediaAdapter2;
import app.ui.MediaEditAdapter;
import app.ui.MediaListAdapter;
import app.ui.MultiTypeListAdapter;
import app.util.AdUtils;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes 0 to 12 have their own cases and every other value goes
     * to the default background-colour handler.
     */
    public final int action;
    /**
     * Their meaning depends on action: each case casts them to its own types, so a pair that does
     * not match the action fails with a ClassCastException on the first click.
     */
    public final Object object1, object2;

    public ActionClickListener2(int action, Object object1, Object object2) {
        this.action = action;
        this.object1 = object1;
        this.object2 = object2;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) object1;
                AlertDialog dialog = (AlertDialog) object2;

                // The frequency is saved first and then read back with a default of "Never";
                // apply() updates the in-memory preferences at once, so the read returns the value
                // just put, and the label shows that value.
                String frequency = backupRestoreActivity.reminderFrequency;
                SharedPreferences.Editor editor = backupRestoreActivity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit();
                editor.putString("key_reminder_frequency", frequency);
                editor.apply();

                SharedPreferences preferences = backupRestoreActivity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE);
                backupRestoreActivity.updateReminderLabel(preferences.getString("key_reminder_frequency", "Never"));

                // Schedule reminder based on frequency text
                switch (backupRestoreActivity.reminderFrequency) {
                    // Each known label maps to a scheduler index, e.g. "3 Days" gives 1 and
                    // "Never" gives 6; a label that matches none schedules nothing, yet the dialog
                    // is still dismissed below.
                    case "Never":
                        backupRestoreActivity.scheduleBackupReminder(6);
                        break;
                    case "EveryDay":
                        backupRestoreActivity.scheduleBackupReminder(0);
                        break;
                    case "3 Days":
                        backupRestoreActivity.scheduleBackupReminder(1);
                        break;
                    case "4 Days":
                        backupRestoreActivity.scheduleBackupReminder(2);
                        break;
                    case "5 Days":
                        backupRestoreActivity.scheduleBackupReminder(3);
                        break;
                    case "6 Days":
                        backupRestoreActivity.scheduleBackupReminder(4);
                        break;
                    case "7 Days":
                        backupRestoreActivity.scheduleBackupReminder(5);
                        break;
                }

                dialog.dismiss();
                break;
            case 1:
                Dialog dialog1 = (Dialog) object1;
                Activity activity = (Activity) object2;
                // The dialog is dismissed before finish() so its window is not still attached
                // while the activity is torn down.
                dialog1.dismiss();
                activity.finish();
                break;
            case 2:
                DrawActivity drawActivity = (DrawActivity) object1;
                AlertDialog dialog2 = (AlertDialog) object2;
                // DrawActivity.drawView is static, so this reaches the drawing view without going
                // through the activity; the activity object only supplies its brushIndex, which is
                // passed as the background colour.
                DrawActivity.drawView.setCanvasBackgroundColor(drawActivity.brushIndex);
                dialog2.dismiss();
                break;
            case 3:
                int[] array = (int[]) object1;
                AlertDialog dialog3 = (AlertDialog) object2;
                // Only the first element of the array is read, as the brush colour.
                DrawActivity.drawView.setBrushColor(array[0]);
                dialog3.dismiss();
                break;
            case 4:
                // Toggles one item in a media picker. A selected item is removed. An unselected
                // item is added only if it is under 10 MB, the shared selectedCount is below 40,
                // and, for free users, below freeSelectLimit. Every refusal returns before notifyDataSetChanged(), so
                // the list is left unchanged.
                MediaListAdapter mediaListAdapter = (MediaListAdapter) object1;
                MediaItem mItem = (MediaItem) object2;

                if (!mediaListAdapter.selectedItems.contains(mItem)) {
                    // Size is converted to megabytes; the checks below use a strict 10, so a file
                    // of exactly 10 MB is refused.
                    double fileSize = AppUtils.toMegabytes(mItem.getSize());
                    // Subscribers skip the free limit; their branch tests the 40-file count before
                    // size, so at 40 selections the count message wins.
                    if (AdUtils.isSubscribed(mediaListAdapter.activity)) {
                        if (AppUtils.selectedCount >= 40) {
                            AppUtils.showMessage(mediaListAdapter.activity, mediaListAdapter.activity.getString(R.string.only_select_40_files));
                            return;
                        } else {
                            if (fileSize < 10) {
                                mediaListAdapter.selectedItems.add(mItem);
                                mediaListAdapter.selectedPaths.add(mItem.getPath());
                                AppUtils.selectedCount++;
                            } else {
                                AppUtils.showMessage(mediaListAdapter.activity, mediaListAdapter.activity.getString(R.string.sizeMB));
                                return;
                            }
                        }

                    } else {
                        // Free users are checked in the opposite order, size first; an oversized
                        // file still reports the 40-file message when the count is already 40, as
                        // the else branch below shows.
                        if (fileSize < 10) {
                            if (AppUtils.selectedCount >= 40) {
                                AppUtils.showMessage(mediaListAdapter.activity, mediaListAdapter.activity.getString(R.string.only_select_40_files));
                                return;
                            } else {
                                // Example: with freeSelectLimit 5 and selectedCount 5, 5 <= 5
                                // sends the tap to the ad branch and the item is not added here;
                                // at selectedCount 4 it is added and the count becomes 5.
                                if (AppUtils.freeSelectLimit <= AppUtils.selectedCount) {
                                    // Free limit reached: the ad config decides between an ad, the premium screen or a direct add
                                    if (AdManager.adConfig != null && AdManager.adConfig.adMode == 0) {
                                        // Mode 0: adFormat "0" picks the reward video dialog and
                                        // any other format the interstitial one; the notice
                                        // runnable with code 0 is posted 100 ms later on the main
                                        // thread.
                                        if (AdManager.adConfig.adFormat.equals("0"))
                                            mediaListAdapter.showRewardVideoDialog(mediaListAdapter.activity, mItem);
                                        else
                                            mediaListAdapter.showInterstitialVideoDialog(mediaListAdapter.activity, mItem);
                                        new Handler(Looper.getMainLooper()).postDelayed(new FreeLimitNoticeRunnable(mediaListAdapter, 0), 100L);

                                    } else if (AdManager.adConfig != null && AdManager.adConfig.adMode == 1) {
                                        // Mode 1 opens PremiumActivity carrying code 107 and the
                                        // tapped item, then posts the notice runnable with code 1.
                                        Intent intent2 = new Intent(mediaListAdapter.activity, PremiumActivity.class);
                                        intent2.putExtra("ACTION_ADAPTER", 107);
                                        intent2.putExtra("ACTION_PUT", mItem);
                                        mediaListAdapter.activity.startActivity(intent2);
                                        new Handler(Looper.getMainLooper()).postDelayed(new FreeLimitNoticeRunnable(mediaListAdapter, 1), 100L);

                                    } else if (AdManager.adConfig != null && AdManager.adConfig.adMode == 2) {
                                        // Mode 2 hands the item to runAfterAd; when adConfig is
                                        // null or has another mode nothing happens, and in every
                                        // case the method returns without adding the item or
                                        // refreshing the list.
                                        mediaListAdapter.runAfterAd(mItem);
                                    }
                                    return;
                                } else {
                                    mediaListAdapter.selectedItems.add(mItem);
                                    mediaListAdapter.selectedPaths.add(mItem.getPath());
                                    AppUtils.selectedCount++;
                                }
                            }
                        } else {
                            if (AppUtils.selectedCount < 40) {
                                AppUtils.showMessage(mediaListAdapter.activity, mediaListAdapter.activity.getString(R.string.sizeMB));
                            } else {
                                AppUtils.showMessage(mediaListAdapter.activity, mediaListAdapter.activity.getString(R.string.only_select_40_files));
                            }
                            return;
                        }
                    }
                } else {
                    // Deselecting removes the item and its path separately and lowers the shared
                    // count; contains and remove depend on MediaItem equality.
                    mediaListAdapter.selectedItems.remove(mItem);
                    mediaListAdapter.selectedPaths.remove(mItem.getPath());
                    AppUtils.selectedCount--;
                }
                // Reached only after an add or a remove; every refusal has already returned.
                mediaListAdapter.notifyDataSetChanged();
                break;
            case 5:
                MediaAdapter mediaAdapter = (MediaAdapter) object1;
                AlertDialog dialog4 = (AlertDialog) object2;
                // lastShownPosition is passed to the static draw view as the background colour,
                // and the adapter's selected position is then reset to -1.
                DrawActivity.drawView.setCanvasBackgroundColor(mediaAdapter.lastShownPosition);
                mediaAdapter.setSelectedPosition(-1);
                dialog4.dismiss();
                break;
            case 6:
                MediaAdapter2 mediaAdapter2 = (MediaAdapter2) object1;
                MediaItem mediaItem = (MediaItem) object2;
                Intent intent = new Intent(mediaAdapter2.activity, CropActivity.class);
                intent.putExtra("CROP_IMAGE", mediaItem.getPath());
                // The crop intent goes through AdManager.showInterstitialAd together with the
                // activity, and the picker activity is finished right away rather than waiting for
                // the crop screen.
                AdManager.showInterstitialAd(mediaAdapter2.activity, intent);
                mediaAdapter2.activity.finish();
                break;
            case 7:
                MultiTypeListAdapter multiTypeListAdapter1 = (MultiTypeListAdapter) object1;
                LanguageModel model = (LanguageModel) object2;

                // A tap on the language already stored in extra does nothing; otherwise extra
                // takes the new code, rows are redrawn, and the adapter's loader, cast to
                // ItemSelectCallback, is told when present.
                if (!((String) multiTypeListAdapter1.extra).equals(model.getLanguageCode())) {
                    multiTypeListAdapter1.extra = model.getLanguageCode();
                    multiTypeListAdapter1.notifyDataSetChanged();

                    ItemSelectCallback callback = (ItemSelectCallback) multiTypeListAdapter1.loader;
                    if (callback != null) {
                        callback.onItemSelected(model.getLanguageCode());
                    }
                }
                break;
            case 8:
                MultiTypeListAdapter multiTypeListAdapter2 = (MultiTypeListAdapter) object1;
                LanguageModel lastClickedLanguage = (LanguageModel) object2;
                // Unlike case 7 this applies the code even when it is already selected, and also
                // hides the animation view, which requires the adapter's activity to be a
                // MainLanguageActivity.
                multiTypeListAdapter2.extra = lastClickedLanguage.getLanguageCode();
                multiTypeListAdapter2.notifyDataSetChanged();

                ItemSelectCallback languageCallback = (ItemSelectCallback) multiTypeListAdapter2.loader;
                if (languageCallback != null) languageCallback.onItemSelected(lastClickedLanguage.getLanguageCode());

                 MainLanguageActivity mainLangActivity = (MainLanguageActivity) multiTypeListAdapter2.activity;
                 mainLangActivity.animationView.setVisibility(View.GONE);

                break;
            case 9:
                MediaEditAdapter mediaEditAdapter1 = (MediaEditAdapter) object1;
                PopupWindow popupWindow1 = (PopupWindow) object2;

                // Any audio playing in the edit list is released before leaving for the sorting
                // screen.
                if (MediaEditAdapter.audioHolder != null) MediaEditAdapter.audioHolder.releasePlayer();

                Intent intent3 = new Intent(mediaEditAdapter1.activity, ImageSortingActivity.class);
                // The sorting screen receives request code 1000, the manage-on-request flag and
                // the current image items as a parcelable list; the intent is passed to
                // showInterstitialAd and the popup is closed.
                intent3.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
                intent3.putExtra("REQUEST_HANDLE", 1000);
                ArrayList<MediaItem> mediaItems = mediaEditAdapter1.getImageItems();
                intent3.putParcelableArrayListExtra("imageShortMediaItems", mediaItems);
                AdManager.showInterstitialAd(mediaEditAdapter1.activity, intent3);
                popupWindow1.dismiss();
                break;
            case 10:
                ImageView imageView2 = (ImageView) object1;
                PopupWindow popupWindow2 = (PopupWindow) object2;

                // Forwards the click to the image view's own listener, then closes the popup.
                imageView2.performClick();
                popupWindow2.dismiss();
                break;
            case 11:
                AudioViewHolder2 holder2 = (AudioViewHolder2) object1;
                MediaItem mediaItem2 = (MediaItem) object2;

                // MediaEditAdapter.player and audioHolder are static and track the one player in
                // use; a different holder that is still playing is released so only one clip plays
                // at a time.
                if (MediaEditAdapter.player != null && MediaEditAdapter.player.isPlaying()) {
                    if (MediaEditAdapter.audioHolder != holder2) MediaEditAdapter.audioHolder.releasePlayer();
                }

                // The player is created once per holder and prepared synchronously; the seek bar's
                // maximum is the duration in milliseconds, e.g. 95000 for a 95-second clip. A
                // failed prepare is only logged, leaving an unprepared player on the holder.
                if (holder2.mediaPlayer == null) {
                    holder2.mediaPlayer = new MediaPlayer();
                    try {
                        holder2.mediaPlayer.setDataSource(mediaItem2.getPath());
                        holder2.mediaPlayer.prepare();
                        holder2.seekBar.setMax(holder2.mediaPlayer.getDuration());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // Each tap toggles: a playing clip is paused and shows the play icon;
                    // otherwise it starts, shows the pause icon, starts seek updates and becomes
                    // the shared current player. An IllegalStateException from a player in the
                    // wrong state is caught and logged.
                    if (holder2.mediaPlayer.isPlaying()) {
                        MediaEditAdapter.player = holder2.mediaPlayer;
                        MediaEditAdapter.player.pause();
                        holder2.playImage.setImageResource(R.drawable.ic_play);
                    } else {
                        holder2.mediaPlayer.start();
                        holder2.playImage.setImageResource(R.drawable.ic_pause);
                        holder2.updateSeekProgress();

                        MediaEditAdapter.player = holder2.mediaPlayer;
                        MediaEditAdapter.audioHolder = holder2;
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // The completion listener is set again on every tap, replacing the previous one.
                holder2.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(holder2));
                break;
            case 12:
                // Same toggle and limit rules as case 4, except that the free-limit path posts
                // FreeLimitNoticeTask instead of FreeLimitNoticeRunnable and PremiumActivity
                // receives code 108 instead of 107.
                MediaListAdapter adapter = (MediaListAdapter) object1;
                MediaItem mediaItem3 = (MediaItem) object2;

                if (!adapter.selectedItems.contains(mediaItem3)) {
                    double fileSize = AppUtils.toMegabytes(mediaItem3.getSize());
                    if (AdUtils.isSubscribed(adapter.activity)) {
                        if (AppUtils.selectedCount >= 40) {
                            AppUtils.showMessage(adapter.activity, adapter.activity.getString(R.string.only_select_40_files));
                            return;
                        } else {
                            if (fileSize < 10) {
                                adapter.selectedItems.add(mediaItem3);
                                adapter.selectedPaths.add(mediaItem3.getPath());
                                AppUtils.selectedCount++;
                            } else {
                                AppUtils.showMessage(adapter.activity, adapter.activity.getString(R.string.sizeMB));
                                return;
                            }
                        }
                    } else {
                        if (fileSize < 10) {
                            if (AppUtils.selectedCount >= 40) {
                                AppUtils.showMessage(adapter.activity, adapter.activity.getString(R.string.only_select_40_files));
                                return;
                            } else {
                                if (AppUtils.freeSelectLimit <= AppUtils.selectedCount) {
                                    // Free limit reached: the ad config decides between an ad, the premium screen or a direct add
                                    if (AdManager.adConfig != null && AdManager.adConfig.adMode == 0) {
                                        if (AdManager.adConfig.adFormat.equals("0"))
                                            adapter.showRewardVideoDialog(adapter.activity, mediaItem3);
                                        else
                                            adapter.showInterstitialVideoDialog(adapter.activity, mediaItem3);
                                        new Handler(Looper.getMainLooper()).postDelayed(new FreeLimitNoticeTask(adapter, 0), 100L);
                                    } else if (AdManager.adConfig != null && AdManager.adConfig.adMode == 1) {
                                        Intent intent21 = new Intent(adapter.activity, PremiumActivity.class);
                                        intent21.putExtra("ACTION_ADAPTER", 108);
                                        intent21.putExtra("ACTION_PUT", mediaItem3);
                                        adapter.activity.startActivity(intent21);
                                        new Handler(Looper.getMainLooper()).postDelayed(new FreeLimitNoticeTask(adapter, 1), 100L);
                                    } else if (AdManager.adConfig != null && AdManager.adConfig.adMode == 2) {
                                        adapter.runAfterAd(mediaItem3);
                                    }
                                    return;
                                } else {
                                    adapter.selectedItems.add(mediaItem3);
                                    adapter.selectedPaths.add(mediaItem3.getPath());
                                    AppUtils.selectedCount++;
                                }
                            }
                        } else {
                            if (AppUtils.selectedCount < 40) {
                                AppUtils.showMessage(adapter.activity, adapter.activity.getString(R.string.sizeMB));
                            } else {
                                AppUtils.showMessage(adapter.activity, adapter.activity.getString(R.string.only_select_40_files));
                            }
                            return;
                        }
                    }
                } else {
                    adapter.selectedItems.remove(mediaItem3);
                    adapter.selectedPaths.remove(mediaItem3.getPath());
                    AppUtils.selectedCount--;
                }
                adapter.notifyDataSetChanged();
                break;

            default:
                // Any action code without a case, including negatives, delegates to the
                // background-colour style's dialog handler along with the clicked view.
                ARE_Style_BackgroundColor.onColorDialogClick((ARE_Style_BackgroundColor) object1, (AlertDialog) object2, view);
                break;
        }
    }
}
