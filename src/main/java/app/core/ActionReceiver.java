/*
 * Routes each broadcast to one of many unrelated handlers, chosen by the integer type fixed at
 * construction; each branch casts the stored target to the class it expects. Types 0 to 12 each
 * pair with one target class, and any other type falls to the default branch, which reacts to
 * screen-on while the home activity is current. The media cases 7, 8, 9, 10 and 12 first reset the
 * shared AppUtils.actionInProgress flag and then branch on the "actionType" string extra. The
 * receiver keeps no state beyond type and target, so callers must pair them correctly or the cast
 * in onReceive throws ClassCastException.
 */
package app.core;

import app.ui.MediaEditAdapter;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.CustomTabActivity;
import com.facebook.CustomTabMainActivity;
import com.google.android.gms.internal.measurement.zzoy;
import com.test.secretdairy.Activity.AudioActivity;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.EditImageActivity;
import com.test.secretdairy.Activity.HomeActivity;
import com.test.secretdairy.Activity.ImageActivity;
import com.test.secretdairy.Activity.ImageBackgroundActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.MyDiaryShowActivity;
import com.test.secretdairy.Activity.VideoActivity;
import com.test.secretdairy.DrawImage.DrawView.ColorPickerView;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.MyNotesModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import app.installation.Logger;
import app.installation.FeatureFlags;
import app.installation.NotesListScreen;
import app.installation.TaskScheduler;

import app.listeners2.ActionClickListener2;
import app.listeners2.ColorChangeListener;
import app.listeners2.ColorSelectCallback;
import app.listeners2.DialogDismissClickListener3;
import app.listeners2.MultiActionClickListener;
import app.listeners2.PatternLockListener;

import app.events.ReceiverRegistry;
import app.events.UrlLauncher;

import app.work.QueueTask;
import app.work.TaskQueue;

import utils.AppUtils;

import app.data.AppPreferences;
import app.data.MediaLoader;

import app.lock.AppStateListener;
import app.lock2.LockManager;

import tasks.ServiceTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive; it is set once in a constructor and never changes, so an
     * instance always handles broadcasts the same way.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; its runtime class must match what that branch casts to,
     * for example a TaskQueue for type 1 or an AudioActivity for type 7.
     */
    public final Object target;

    @Override  // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Loop counter, used only by type 4 when it replays the broadcast to the matching
        // receivers.
        int index = 0;
        switch(this.type) {
            case 0: {
                ((BroadcastHandler) this.target).handleBroadcast();
                return;
            }
            case 1: {
                TaskQueue taskQueue = (TaskQueue) this.target;
                // Type 1 does no work on the delivering thread: it wraps the queue in a QueueTask
                // with argument 2 and hands it to the shared executor, so onReceive returns at
                // once.
                QueueTask task = new QueueTask(taskQueue, 2);
                TaskQueue.executor.execute(task);
                return;
            }
            case 2: {
                ((CustomTabActivity) this.target).finish();
                return;
            }
            case 3: {
                CustomTabMainActivity activity = (CustomTabMainActivity) this.target;
                // Type 3 restarts the custom-tab main activity and copies the incoming string
                // extra onto the new intent; CLEAR_TOP with SINGLE_TOP removes activities above an
                // existing instance and delivers the intent to that instance, so the extra reaches
                // it instead of creating a new activity.
                Intent refreshIntent = new Intent(activity, CustomTabMainActivity.class);
                refreshIntent.setAction(CustomTabMainActivity.p);
                refreshIntent.putExtra(CustomTabMainActivity.f, intent.getStringExtra(CustomTabMainActivity.f));
                refreshIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(refreshIntent);
                return;
            }
            case 4: {
                ReceiverRegistry registry = (ReceiverRegistry) this.target;
                // The registry lock keeps the receiver-to-filter map from changing mid-loop;
                // matches are collected first and only called after the entrySet walk ends, so a
                // receiver that changes the map does not break the iteration, though it runs while
                // the lock is still held.
                synchronized (registry) {
                    ArrayList<BroadcastReceiver> matching = new ArrayList<>();
                    for (Object item : ((Map) registry.receiverFilters).entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        // Only the action is tested, not categories or data. Example: filters {A:
                        // [X], B: [Y, X]} with action X select both A and B, called in the map's
                        // iteration order.
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            matching.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = matching.size();
                    for (; index < size; index++) {
                        matching.get(index).onReceive(context, intent);
                    }
                }
                return;
            }
            case 5: {
                String action = intent.getAction();
                UrlLauncher target = (UrlLauncher) this.target;
                // Type 5 tracks presence: USER_PRESENT sets the flag, SCREEN_OFF clears it, and
                // any other action leaves it unchanged.
                if ("android.intent.action.USER_PRESENT".equals(action)) {
                    target.isUserPresent = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    target.isUserPresent = false;
                }
                return;
            }
            case 6: {
                NotesListScreen notesListScreen = (NotesListScreen) this.target;

                // Check if the intent is null
                if (intent == null) {
                    // Each component goes through checkInitialized right before use; every exit of
                    // type 6 logs through the logger, and only the two recognized actions reach
                    // the scheduler.
                    Logger logger = notesListScreen.logger;
                    NotesListScreen.checkInitialized(logger);
                    logger.warning.log("App receiver called with null intent");
                    return;
                }

                // Get the action from the intent
                String action = intent.getAction();
                if (action == null) {
                    Logger logger = notesListScreen.logger;
                    NotesListScreen.checkInitialized(logger);
                    logger.warning.log("App receiver called with null action");
                    return;
                }

                // Handle specific actions
                if (action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    // Check if triggers are available
                    if (zzoy.zza() && notesListScreen.config.isEnabled(null, FeatureFlags.TRIGGERS_AVAILABLE)) {
                        // The triggers path needs both zzoy.zza() and the TRIGGERS_AVAILABLE flag;
                        // if either is false the broadcast is dropped silently, and the return
                        // below keeps it from reaching the unknown-action warning.
                        Logger logger = notesListScreen.logger;
                        NotesListScreen.checkInitialized(logger);
                        logger.info.log("App receiver notified triggers are available");
                        TaskScheduler scheduler = notesListScreen.scheduler;
                        NotesListScreen.checkInitialized(scheduler);
                        // The follow-up runs later on the scheduler, not inside onReceive.
                        scheduler.post(new DispatchRunnable(notesListScreen, 27));
                    }
                    return;
                }

                if (action.equals("com.google.android.gms.measurement.BATCHES_AVAILABLE")) {
                    // Check if batches are available
                    if (notesListScreen.config.isEnabled(null, FeatureFlags.BATCHES_AVAILABLE)) {
                        Logger logger = notesListScreen.logger;
                        NotesListScreen.checkInitialized(logger);
                        logger.info.log("[sgtm] App Receiver notified batches are available");
                        TaskScheduler scheduler = notesListScreen.scheduler;
                        NotesListScreen.checkInitialized(scheduler);
                        // This runnable is built with the receiver itself rather than the screen,
                        // and code 28.
                        scheduler.post(new DispatchRunnable(this, 28));
                    }
                    return;
                }

                // Handle unknown actions
                Logger logger = notesListScreen.logger;
                NotesListScreen.checkInitialized(logger);
                logger.warning.log("App receiver called with unknown action");
                return;
            }
            case 7: {
                // The shared flag is cleared before the extra is read, so it is reset even when
                // the actionType matches nothing in this case; types 8, 9, 10 and 12 do the same.
                AppUtils.actionInProgress=false;
                String action = intent.getStringExtra("actionType");
                // Type 7 appends the MediaItem parcelled under "ACTION_PUT" to the audio adapter;
                // a missing item leaves the list as it was.
                if (action.equals("ACTION_UPDATE_SELECT_AUDIO")) {
                    AudioActivity audioActivity = (AudioActivity) this.target;
                    MediaItem clickedImage = intent.getParcelableExtra("ACTION_PUT");
                    if (clickedImage != null) {
                        audioActivity.audioAdapter.addItem(clickedImage);
                    }
                }
                break;
            }
            case 8: {
                AppUtils.actionInProgress=false;
                String action = intent.getStringExtra("actionType");
                if (action.equals("ACTION_UPDATE_BG_DRAW")) {
                    Bitmap clickedImage = intent.getParcelableExtra("BG_DRAW_BITMAP");
                    String url = intent.getStringExtra("BG_DRAW_URL");
                    // The URL is added to the static drawHistory before the bitmap check, so it is
                    // recorded even when no bitmap came with the broadcast.
                    DrawActivity.drawHistory.add(url);
                    if (clickedImage != null) {


                        // The bitmap becomes the draw view's background drawable, after which the
                        // canvas colour is set to transparent.
                        BitmapDrawable drawable = new BitmapDrawable(((DrawActivity) this.target).getResources(), clickedImage);
                        DrawActivity.drawView.setBackgroundDrawable(drawable);
                        int transparentContainerColor2 = Color.TRANSPARENT;
                        DrawActivity.drawView.setCanvasBackgroundColor1(transparentContainerColor2);

                    }
                }else if (action.equals("ACTION_UPDATE_BG_DRAW_COLOR")) {
                    // The colour branch builds the picker dialog by hand: inflate the layout,
                    // create the dialog, attach the view, wire OK and Cancel, then show.
                    DrawActivity mainActivity = (DrawActivity) this.target;
                    View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_color_picker, null);
                    AlertDialog alertDialog = new AlertDialogBuilder(mainActivity).create();

                    // The returned view is cast to ColorPickerView, so R.id.colorPicker in this
                    // layout must be that view type.
                    ColorPickerView colorPicker = (ColorPickerView) DialogUtils.attachContentView(0, alertDialog.getWindow(), alertDialog, dialogView, R.id.colorPicker);
                    View okTextView = dialogView.findViewById(R.id.okTextView);
                    View cancelTextView = dialogView.findViewById(R.id.cancelTextView);
                    // Here colour changes go straight to the activity through ColorChangeListener,
                    // unlike type 10, which routes them through a holder until OK.
                    colorPicker.setColorListener(new ColorChangeListener(mainActivity, 0));
                    okTextView.setOnClickListener(new ActionClickListener2(2, mainActivity, alertDialog));
                    cancelTextView.setOnClickListener(new DialogDismissClickListener3(alertDialog, 0));
                    alertDialog.show();
                }

                break;
            }

            case 9: {
                AppUtils.actionInProgress=false;
                String action = intent.getStringExtra("actionType");
                // Type 9 keeps three things in step: the adapter's extra items, its selected paths
                // and the global selectedCount. Example: with two images already chosen, one
                // broadcast raises selectedCount to 3.
                if (action.equals("ACTION_UPDATE_SELECT_IMAGE")) {
                    ImageActivity imageActivity = (ImageActivity) this.target;
                    MediaItem clickedImage = intent.getParcelableExtra("ACTION_PUT");
                    if (clickedImage != null) {
                        // Add the image and its path to the adapter's selection
                        imageActivity.imageAdapter.extraItems.add(clickedImage);
                        imageActivity.imageAdapter.selectedPaths.add(clickedImage.getPath());
                        AppUtils.selectedCount++;
                        // The whole list is redrawn because no changed position is known here.
                        imageActivity.imageAdapter.notifyDataSetChanged();
                     }
                }
                break;
            }

            case 10: {
                AppUtils.actionInProgress=false;
                String action = intent.getStringExtra("actionType");
                // Type 10 handles the editor's actions; most branches launch another screen, each
                // under its own request code.
                if (action.equals("ACTION_UPDATE_BG_GALLERY")) {
                    ((MyDiaryEditActivity) this.target).startActivity(new Intent(((MyDiaryEditActivity) this.target), ImageBackgroundActivity.class));
                } else if (action.equals("ACTION_UPDATE_BG_COLOR")) {
                    MyDiaryEditActivity mainActivity = (MyDiaryEditActivity) this.target;
                    // The dialog is built only while the activity is alive, since a dialog cannot
                    // be shown for a finishing or destroyed activity.
                    if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                        View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_color_picker, null);
                        AlertDialog alertDialog = new AlertDialogBuilder(mainActivity).create();

                        ColorPickerView colorPicker = (ColorPickerView) DialogUtils.attachContentView(0, alertDialog.getWindow(), alertDialog, dialogView, R.id.colorPicker);
                        View okTextView = dialogView.findViewById(R.id.okTextView);
                        View cancelTextView = dialogView.findViewById(R.id.cancelTextView);
                        // The same one-element array goes to both the picker callback and the OK
                        // listener, giving them a shared mutable slot that a plain local could not
                        // provide to both objects.
                        final int[] selectedColor = new int[1];
                        colorPicker.setColorListener(new ColorSelectCallback(2, selectedColor));
                        okTextView.setOnClickListener(new MultiActionClickListener(mainActivity, selectedColor, alertDialog, 1));
                        cancelTextView.setOnClickListener(new DialogDismissClickListener3(alertDialog, 3));
                        alertDialog.show();
                    }
                } else if (action.equals("ACTION_UPDATE_BG")) {
                    // The background is applied from URL and MIME type, then the URL is saved
                    // among recent images.
                    String url = intent.getStringExtra("BG_URL");
                    String mimeType = intent.getStringExtra("BG_TYPE");
                    ((MyDiaryEditActivity) this.target).applyBackground(url,mimeType);
                    AppPreferences.addRecentImage(((MyDiaryEditActivity) this.target), url);

                } else if (action.equals("ACTION_ADDED_DRAW_IMAGE")) {
                    Intent drawIntent = new Intent((MyDiaryEditActivity) this.target, DrawActivity.class);
                    ((MyDiaryEditActivity) this.target).startActivityForResult(drawIntent, 1);
                } else if (action.equals("ACTION_ADDED_SELECT_AUDIO")) {
                    ((MyDiaryEditActivity) this.target).startActivityForResult(new Intent(((MyDiaryEditActivity) this.target), AudioActivity.class), 2);
                } else if (action.equals("ACTION_ADDED_RECORD_AUDIO")) {
                    MyDiaryEditActivity mainActivity = (MyDiaryEditActivity) this.target;
                    View dialogView = MyDiaryEditActivity.textSizeView;
                    mainActivity.showRecordDialog();
                } else if (action.equals("ACTION_ADDED_SELECT_IMAGE")) {
                    Intent gallery = new Intent((MyDiaryEditActivity) this.target, ImageActivity.class);
                    ((MyDiaryEditActivity) this.target).startActivityForResult(gallery, 1);
                } else if (action.equals("ACTION_ADDED_SELECT_VIDEO")) {
                    ((MyDiaryEditActivity) this.target).startActivityForResult(new Intent(((MyDiaryEditActivity) this.target), VideoActivity.class), 3);
                } else if (action.equals("ACTION_ADDED_CAMERA_IMAGE")) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    MyDiaryEditActivity mainActivity = (MyDiaryEditActivity) this.target;
                    // resolveActivity returns null when no app handles image capture; then nothing
                    // happens and no file is created.
                    if (takePictureIntent.resolveActivity(mainActivity.getPackageManager()) != null) {
                        View dialogView = MyDiaryEditActivity.textSizeView;
                        // The file is created first and exposed as a content URI through the
                        // "<package>.provider" FileProvider authority; the camera writes the photo
                        // there via EXTRA_OUTPUT, and the URI is kept in the activity's
                        // cameraImageUri field beyond this call.
                        File photoFile = AppUtils.createMediaFile(mainActivity, "IMG", ".jpg");
                        mainActivity.cameraImageUri = FileProvider.getUriForFile(mainActivity, mainActivity.getApplicationContext().getPackageName() + ".provider", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mainActivity.cameraImageUri);
                        // Read and write grants let the camera app access the provider URI.
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        mainActivity.cameraLauncher.launch(takePictureIntent);
                    }
                } else if (action.equals("ACTION_ADDED_SELECT_DOCUMENT")) {
                    Intent documentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    documentIntent.setType("application/*"); // all document types
                    documentIntent.putExtra(Intent.EXTRA_MIME_TYPES, MediaLoader.getDocumentMimeTypes());
                    documentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    documentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    ((MyDiaryEditActivity) this.target).startActivityForResult(documentIntent, 4);
                } else if (action.equals("ACTION_UPDATE_EDIT_IMAGE")) {
                    String imagePathToEdit = intent.getStringExtra("imageToEdit");
                    // The path and list position pass to the edit screen unchanged; the position
                    // defaults to 0 when the extra is absent.
                    int mediaItemPosition = intent.getIntExtra("imagePosition",0);
                    Intent editIntent = new Intent((MyDiaryEditActivity) this.target, EditImageActivity.class);
                    editIntent.putExtra("imageToEdit", imagePathToEdit);
                    editIntent.putExtra("imagePosition", mediaItemPosition);
                    ((MyDiaryEditActivity) this.target).startActivityForResult(editIntent, 1001);
                }

                break;
            }


            case 11 : {
                // Type 11 reacts only to "update": it reloads the note by id and rebuilds the
                // media list from scratch with a new empty list, adapter and layout manager before
                // bindNoteDetails runs. It does not touch actionInProgress.
                if ("update".equals(intent.getStringExtra("actionType"))) {
                    MyDiaryShowActivity myDiaryShowActivity = (MyDiaryShowActivity) this.target;
                    myDiaryShowActivity.notesList = myDiaryShowActivity.notesDbHelper.getNotesById(myDiaryShowActivity.noteId);
                    // An empty result leaves the previous note and adapter in place.
                    if (!myDiaryShowActivity.notesList.isEmpty()) {
                        // Only the first row of the result becomes the current note.
                        myDiaryShowActivity.currentNote = (MyNotesModel) myDiaryShowActivity.notesList.get(0);
                        myDiaryShowActivity.mediaItems = new ArrayList<>();
                        myDiaryShowActivity.mediaAdapter = new MediaEditAdapter(myDiaryShowActivity, myDiaryShowActivity.mediaItems, myDiaryShowActivity.mediaRecyclerView, false);
                        myDiaryShowActivity.mediaRecyclerView.setLayoutManager(new LinearLayoutManager(myDiaryShowActivity, 1, false));
                        myDiaryShowActivity.mediaRecyclerView.setAdapter(myDiaryShowActivity.mediaAdapter);
                        myDiaryShowActivity.mediaRecyclerView.setHasFixedSize(true);
                        myDiaryShowActivity.bindNoteDetails();
                     }
                }
                break;
            }



            case 12: {
                AppUtils.actionInProgress=false;
                String action = intent.getStringExtra("actionType");
                // Type 12 mirrors type 7, but adds to the video adapter.
                if (action.equals("ACTION_UPDATE_SELECT_VIDEO")) {
                    VideoActivity audioActivity = (VideoActivity) this.target;
                    MediaItem clickedImage = intent.getParcelableExtra("ACTION_PUT");
                    if (clickedImage != null) {
                        audioActivity.videoAdapter.addItem(clickedImage);
                    }
                }
                break;
            }
            default: {

                // The default branch acts only when the delivering context is the current
                // HomeActivity instance and the action is SCREEN_ON; anything else returns without
                // effect.
                if (context != null) {
                    HomeActivity homeActivity = HomeActivity.instance;
                    if (homeActivity != null && context.equals(homeActivity)) {
                        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                            // Handle screen on action here
                            if (((ServiceTask) ActionReceiver.this.target).listener!=null){
                                PatternLockListener patternLockListener = ((PatternLockListener) ((ServiceTask) ActionReceiver.this.target).listener);
                                patternLockListener.getClass();
                                // With a listener present, it marks the app visible, clears window
                                // flag 8192 on the home activity and asks the lock manager to
                                // check the lock; appStateListener is cast to LockManager, so it
                                // must be that type whenever it is set.
                                BaseActivity.activityVisible = true;
                                Activity activeActivity = HomeActivity.instance;
                                if (activeActivity != null) {
                                    ((HomeActivity) patternLockListener.target).getClass();
                                    activeActivity.getWindow().clearFlags(8192);

                                    AppStateListener listener = BaseActivity.appStateListener;
                                    if (listener != null) {
                                        ((LockManager) listener).checkLockOnResume(activeActivity);
                                    }

                                }
                            }
                        }}}
                return;
            }
        }
    }

    /**
     * General constructor; the caller must choose a type whose branch casts target to obj's class.
     */
    public ActionReceiver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public ActionReceiver(NotesListScreen listScreen) {
        // Fixes type 6, the branch that handles measurement broadcasts for this screen.
        this.type = 6;
        this.target = listScreen;
    }

    public ActionReceiver(UrlLauncher launcher) {
        // Fixes type 5, the branch that tracks user presence.
        this.type = 5;
        this.target = launcher;
    }

}
