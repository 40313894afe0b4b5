/*
 * Runs one of two jobs, chosen by code. Codes 7, 8 and 12 run on the UI thread: they build a
 * focusable full-width PopupWindow around an already inflated view, fill its RecyclerView with a
 * folder adapter for the picker activity, and show it under the anchor. The default branch runs on
 * a worker thread. It builds share text from the viewer's current note and collects content URIs
 * for the note's image files that still exist, updating the progress dialog as it goes. It then
 * moves back to the UI thread to close the dialog and open the system chooser.
 */
package runnables;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.test.secretdairy.Activity.ImageActivity;
import com.test.secretdairy.Activity.ImageBackgroundActivity;
import com.test.secretdairy.Activity.MyDiaryShowActivity;
import com.test.secretdairy.Activity.VideoActivity;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.data.MediaLoader;
import app.listeners.MultiCallback;
import app.listeners2.DiaryShareClickListener;
import app.text.TextCleaner;
import app.ui.ImageGroupAdapter;
import app.ui.MultiTypeListAdapter;
import diary.ActivityDelegate;

import java.io.File;
import java.util.ArrayList;

/**
 * Two jobs under one name (also imported as tasks.PopupShowRunnable).
 * Codes 7, 8 and 12 show the folder list of a media picker as a drop-down under the anchor view
 * (first = the picker activity, second = the inflated item_images_directory_list, third = the
 * anchor): 7 ImageActivity and 8 ImageBackgroundActivity list their image folders, 12 VideoActivity
 * its video folders; a tap on a folder switches the grid (for images through MultiCallback or
 * ActivityDelegate, told the picked folder).
 * Code 10 runs on a worker thread for the viewer's share dialog (first = the DiaryShareClickListener,
 * second = the progress dialog, third = the share dialog, which the listener closes itself): it
 * shares the note's text together with its image attachments and closes the progress dialog.
 */
public final class PopupShowRunnable implements Runnable {
    /**
     * The meaning of the three slots depends on code; each branch casts them to the types it
     * expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int code;

    public PopupShowRunnable(Object first, Object second, Object third, int code) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 7:
            case 8:
            case 12: {
                Activity activity = (Activity) this.first;
                View popupView = (View) this.second;
                View anchor = (View) this.third;
                // Focusable is true, so a tap outside the popup or the back key dismisses it.
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                RecyclerView recyclerView = popupView.findViewById(R.id.directoryRecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                if (this.code == 7) {
                    ImageActivity imageActivity = (ImageActivity) activity;
                    // The popup window is passed to the adapter so a folder tap can close it.
                    ImageGroupAdapter groupAdapter = new ImageGroupAdapter(imageActivity, popupWindow, imageActivity.folderList);
                    groupAdapter.groupSelection = new MultiCallback(imageActivity);
                    recyclerView.setAdapter(groupAdapter);
                } else if (this.code == 8) {
                    ImageBackgroundActivity backgroundActivity = (ImageBackgroundActivity) activity;
                    ImageGroupAdapter groupAdapter = new ImageGroupAdapter(backgroundActivity, popupWindow, backgroundActivity.folderList);
                    groupAdapter.groupSelection = new ActivityDelegate(backgroundActivity);
                    recyclerView.setAdapter(groupAdapter);
                } else {
                    VideoActivity videoActivity = (VideoActivity) activity;
                    // Video folders are loaded right here, on the thread that shows the popup.
                    recyclerView.setAdapter(new MultiTypeListAdapter(videoActivity, popupWindow, MediaLoader.loadVideos(videoActivity)));
                }
                // Dropping down from the anchor makes the folder list look like a menu attached to
                // the picker's title area.
                popupWindow.showAsDropDown(anchor);
                return;
            }
            default: {
                DiaryShareClickListener listener = (DiaryShareClickListener) this.first;
                final MyDiaryShowActivity activity = listener.activity;
                final ProgressDialog progressDialog = (ProgressDialog) this.second;
                MyNotesModel note = activity.currentNote;
                // Newlines are stripped so the title stays on the single TITLE: line of the body.
                String title = TextCleaner.clean(note.getTitle()).toString().replace("\n", "").trim();
                String text = TextCleaner.clean(note.getSubtitle()).toString();
                String body = "DATE: " + note.getDate() + "/" + note.getMonth() + "/" + note.getYear()
                        + "\nTITLE: " + title + "\nSUBTITLE: " + text + "\nSHARED BY MY DAIRY.\n"
                        + "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                final ArrayList<Uri> images = new ArrayList<>();
                String allMedia = note.getAllMedia();
                if (allMedia != null && !allMedia.isEmpty()) {
                    // The note stores its attachments as a JSON array of MediaItem; a null or
                    // empty string means no attachments, and this block is skipped.
                    MediaItem[] items = new Gson().fromJson(allMedia, MediaItem[].class);
                    for (int i = 0; i < items.length; i++) {
                        MediaItem item = items[i];
                        // Only image items whose file is still on disk are shared. The authority
                        // must match the app's FileProvider declaration.
                        if (item.getType() == MediaItem.Type.IMAGE && item.getPath() != null && new File(item.getPath()).exists()) {
                            try {
                                images.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(item.getPath())));
                            } catch (IllegalArgumentException ignored) {
                                // A file outside the provider's paths is left out.
                            }
                        }
                        // Progress counts every item, not only images: with 4 items it reports 25,
                        // 50, 75 and then 100. It is copied into a final local so the lambda can
                        // capture it.
                        final int progress = (i + 1) * 100 / items.length;
                        activity.runOnUiThread(() -> progressDialog.setProgress(progress));
                    }
                }
                final Intent intent;
                // With no usable image, a plain-text send is used. Otherwise the images go out as
                // a multiple send, and the same body still goes in EXTRA_TEXT.
                if (images.isEmpty()) {
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                } else {
                    intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, images);
                    // Without this read grant, the receiving app could not open the content URIs.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                intent.putExtra(Intent.EXTRA_TEXT, body);
                // Dismissing the dialog and starting an activity must happen on the UI thread,
                // because this branch runs on a worker.
                activity.runOnUiThread(() -> {
                    progressDialog.dismiss();
                    activity.startActivity(Intent.createChooser(intent, "Share...."));
                });
            }
        }
    }
}
