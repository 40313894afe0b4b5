/*
 * Handles taps on the insert options of the diary edit screen's bottom sheet, and the action
 * number chosen at construction decides what is inserted or requested. Table and divider items are
 * built here and handed straight to the activity's onActivityResult under request codes 12 and 7,
 * as if another screen had returned them. The link option opens a dialog whose own listeners do
 * the insertion. Media options set the static permission arrays in PermissionUtils and then call
 * requestMediaPermission, while drawing, documents, image picking and speech depend on
 * subscription and attachment counts. Every branch ends by dismissing the bottom sheet.
 */
package app.listeners2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.util.AdUtils;
import app.data.MediaLoader;
import app.core.DialogUtils;
import app.core.AlertDialogBuilder;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import permission.PermissionUtils;
import app.config.AdConfig;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import utils.AppUtils;

import com.test.secretdairy.Activity.DrawActivity;
import com.test.secretdairy.Activity.MyDiaryEditActivity;
import com.test.secretdairy.Activity.PremiumActivity;
import com.test.secretdairy.EditTextModule.AREditText;
import com.test.secretdairy.Model.CursorData;
import com.test.secretdairy.Model.HtmlSplitResult;
import com.test.secretdairy.Model.MediaItem;
import com.test.secretdairy.Model.ModelCells;
import com.test.secretdairy.Model.TableRowModel;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.ArrayList;
import java.util.Locale;

public final class DiaryEditMenuClickListener implements View.OnClickListener {
    /**
     * Selects the menu option: values 0 to 17 have their own branch, and any other value behaves
     * like 7, opening the image picker or the premium screen.
     */
    public final int action;
    public final MyDiaryEditActivity activity;
    public final BottomSheetDialog dialog;

    public DiaryEditMenuClickListener(MyDiaryEditActivity activity, BottomSheetDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final MyDiaryEditActivity this_ = this.activity;
        final AppCompatDialog bottomSheet = this.dialog;
        switch (this.action) {
            case 0:
                // Builds a grid of attachmentLimit rows by attachmentLimitCopy columns, each cell
                // an AREditText textLimit wide. With values 3 and 2 this gives three rows of two
                // cells, and the activity's tableLayout points at this new table.
                TableLayout tableLayout = new TableLayout(this_);
                this_.tableLayout = tableLayout;
                ArrayList<TableRowModel> tableRows = new ArrayList<>();
                for (int row = 0; row < this_.attachmentLimit; row++) {
                    TableRow tableRow = new TableRow(this_);
                    for (int col = 0; col < this_.attachmentLimitCopy; col++) {
                        AREditText editText = new AREditText(this_);
                        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                                this_.textLimit,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        editText.setLayoutParams(layoutParams);
                        editText.setBackgroundResource(R.drawable.edit_text_border);
                        editText.setPadding(16, 24, 16, 24);
                        // The watcher is given the table's rows and the cell's row and column,
                        // so an edit is stored in that cell.
                        editText.addTextChangedListener(new CellTextWatcher(this_, tableRows, row, col));
                        tableRow.addView(editText);
                    }
                    tableLayout.addView(tableRow);
                }
                // The model list is filled only after every view exists, because the watchers
                // already hold tableRows, which is still empty here. This pass adds one
                // TableRowModel per row, each with a ModelCells entry holding the cell's row,
                // column and current text. Rows are added in order, so a list index equals its row
                // index.
                for (int row = 0; row < tableLayout.getChildCount(); row++) {
                    TableRow rowView = (TableRow) tableLayout.getChildAt(row);
                    rowView.setTag("Morgan");
                    ArrayList<ModelCells> cellList = new ArrayList<>();
                    for (int col = 0; col < rowView.getChildCount(); col++) {
                        AREditText editText = (AREditText) rowView.getChildAt(col);
                        String text = editText.getText().toString();
                        cellList.add(new ModelCells(row, col, text));
                    }
                    tableRows.add(new TableRowModel(cellList));
                }
                // The table is tagged with the media item count as it stands before this table is
                // added.
                this_.tableLayout.setTag(this_.mediaItems.size());
                Intent tableIntent = new Intent();
                ArrayList<MediaItem> mediaItems = new ArrayList<>();
                mediaItems.add(new MediaItem("", "", "", "", "",
                        "", "", null, tableRows, AppUtils.currentDate, "0", MediaItem.Type.TABLE));
                tableIntent.putParcelableArrayListExtra("selectedTable", mediaItems);
                // Calling onActivityResult directly with request code 12 and RESULT_OK sends the
                // TABLE item, carried in the "selectedTable" extra, through the activity's result
                // handling without starting another activity.
                this_.onActivityResult(12, Activity.RESULT_OK, tableIntent);
                bottomSheet.dismiss();
                return;
            case 1:
                // Finds the cursor in the subtitle field when the static focus flag is set.
                // Otherwise it uses whichever recycler row holds focus, and the adapter supplies
                // that row's cursor data.
                if (AppUtils.isSubTitleFocused) {
                    // Both values stay -1 when the subtitle field is null or has no selection. If
                    // the field has a selection but has not been laid out, the position is known
                    // and the line stays -1.
                    int cursorPosition = -1;
                    int line = -1;
                    int index = 0; // If title edit text, offset is always 0
                    if (this_.subTitleEditText != null) {
                        cursorPosition = this_.subTitleEditText.getSelectionStart();
                        if (cursorPosition != -1) {
                            android.text.Layout layout = this_.subTitleEditText.getLayout();
                            if (layout != null) {
                                line = layout.getLineForOffset(cursorPosition);
                            }
                        }
                    }
                    this_.currentCursor = new CursorData(cursorPosition, line, index, this_.subTitleEditText);
                } else {
                    int adapterPosition = this_.noteEditRecyclerView.getChildAdapterPosition(
                            this_.noteEditRecyclerView.getFocusedChild()
                    );
                    this_.currentCursor = this_.noteEditAdapter.getCursorData(adapterPosition);
                }
                // Split the text at the cursor position.
                var remainingText = "";
                // With no cursor data, or when splitHtmlAtCursor returns null, the divider carries
                // an empty string.
                if (this_.currentCursor != null) {
                    HtmlSplitResult splitResult = AppUtils.splitHtmlAtCursor(
                            this_.currentCursor,
                            this_.mediaItems,
                            this_.subTitleEditText
                    );
                    if (splitResult != null) {
                        // Only the HTML after the cursor is kept, and it goes into the divider
                        // item's seventh constructor argument.
                        remainingText = splitResult.fullHtmlAfter;
                    }
                }
                Intent dividerIntent = new Intent();
                ArrayList<MediaItem> mediaItems1 = new ArrayList<>();
                mediaItems1.add(new MediaItem("", "", "", "", "",
                        "", remainingText, null, null, AppUtils.currentDate,
                        "0", MediaItem.Type.DIVIDER));
                dividerIntent.putParcelableArrayListExtra("selectedDivider", mediaItems1);
                // Request code 7 with the "selectedDivider" extra hands the divider to the
                // activity's result handling, as in the table case.
                this_.onActivityResult(7, Activity.RESULT_OK, dividerIntent);
                bottomSheet.dismiss();
                return;
            case 2:
                android.view.LayoutInflater inflater = android.view.LayoutInflater.from(this_);
                // The dialog layout is inflated without a parent. setupContentView receives the
                // dialog, its window and the inflated view, and its return value is cast to the
                // title field with id linkTitleEditText.
                final View linkDialogView = inflater.inflate(R.layout.dialog_link, null);
                AlertDialog alertDialog = new AlertDialogBuilder(this_).create();
                AREditText linkTitleEditText = (AREditText) DialogUtils.setupContentView(0, alertDialog.getWindow(), alertDialog, linkDialogView, R.id.linkTitleEditText);
                AREditText linkEditText = linkDialogView.findViewById(R.id.linkEditText);
                TextView cancelTV = linkDialogView.findViewById(R.id.cancelTextView);
                TextView finishTV = linkDialogView.findViewById(R.id.finishTextView);
                // One watcher instance listens to both fields and also holds the finish view, so a
                // change in either field reaches the same code with both fields available.
                EditTextChangeWatcher textWatcher = new EditTextChangeWatcher(
                        this_,
                        linkTitleEditText,
                        linkEditText,
                        finishTV,
                        0
                );
                linkTitleEditText.addTextChangedListener(textWatcher);
                linkEditText.addTextChangedListener(textWatcher);
                // Cancel and finish get listeners that hold the dialog, and the link is inserted
                // only through LinkInsertClickListener when finish is tapped. The bottom sheet is
                // closed right after the dialog is shown.
                cancelTV.setOnClickListener(new AudioRecordClickListener2(this_, alertDialog, 2));
                finishTV.setOnClickListener(new LinkInsertClickListener(
                        this_,
                        linkTitleEditText,
                        linkEditText,
                        alertDialog
                ));
                alertDialog.show();
                bottomSheet.dismiss();
                return;
            case 3:
                this_.stopActiveMedia();
                // PermissionUtils keeps the requested permissions in static fields, so both arrays
                // are set immediately before each request to match the request code passed next.
                // Cases 4 to 6 and 11 to 17 follow the same pattern with other arrays and codes.
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.cameraPermissionsAlt;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.cameraPermissions;
                this_.requestMediaPermission(this_.cameraRequestCode);
                bottomSheet.dismiss();
                return;
            // Image and video picking use the same permission arrays and differ only in the
            // request code.
            case 4:
                this_.stopActiveMedia();
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.storagePermissions;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.mediaImageVideoPermissions;
                this_.requestMediaPermission(this_.imageRequestCode);
                bottomSheet.dismiss();
                return;
            case 5:
                this_.stopActiveMedia();
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.storagePermissions;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.mediaImageVideoPermissions;
                this_.requestMediaPermission(this_.videoRequestCode);
                bottomSheet.dismiss();
                return;
            case 6:
                this_.stopActiveMedia();
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.legacyStoragePermissions;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.audioPermissions;
                this_.requestMediaPermission(this_.audioRequestCode);
                bottomSheet.dismiss();
                return;
            case 7:
                this_.stopActiveMedia();
                // Only subscribers reach the gallery picker, which returns under request code 8.
                // Other users get the premium screen with the "noPassVIP" extra, and nothing is
                // picked.
                if (AdUtils.isSubscribed(this_)) {
                    Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    this_.startActivityForResult(intent2, 8);
                } else {
                    Intent intent3 = new Intent(this_, PremiumActivity.class);
                    intent3.putExtra("noPassVIP", "noPassVIP");
                    this_.startActivity(intent3);
                }
                bottomSheet.dismiss();
                return;
            case 8:
                this_.stopActiveMedia();
                if (AdUtils.isSubscribed(this_)) {
                    // Asks for free-form recognition in the device's default locale, with results
                    // returning under request code 10. When no app can handle the intent, the
                    // exception is caught and a not-supported toast is shown instead.
                    Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                    speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak something...");
                    try {
                        this_.startActivityForResult(speechIntent, 10);
                    } catch (ActivityNotFoundException e) {
                        AppUtils.showToast(this_, this_.getString(R.string.speech_to_text_not_supported));
                    }
                } else {
                    Intent intent4 = new Intent(this_, PremiumActivity.class);
                    intent4.putExtra("noPassVIP", "noPassVIP");
                    this_.startActivity(intent4);
                }
                bottomSheet.dismiss();
                return;
            case 9:
                this_.stopActiveMedia();
                // The attachment count is recomputed on each tap and stored in the static AppUtils
                // field before any limit check.
                AppUtils.attachmentCount = this_.countAttachments();
                if (AdUtils.isSubscribed(this_)) {
                    // Subscribers are held only to the 40-attachment cap. At 40 or more they get a
                    // toast; below it, the drawing screen opens through showInterstitialAd with
                    // the two extras.
                    if (40 <= AppUtils.attachmentCount) {
                        AppUtils.showToast(this_, this_.getString(R.string.only_select_40_files));
                    } else {
                        Intent drawIntent = new Intent(this_, DrawActivity.class);
                        drawIntent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
                        drawIntent.putExtra("REQUEST_HANDLE", 1);
                        AdManager.showInterstitialAd(this_, drawIntent);
                    }
                } else if (40 <= AppUtils.attachmentCount) {
                    AppUtils.showToast(this_, this_.getString(R.string.only_select_40_files));
                } else if (AppUtils.freeAttachmentLimit <= AppUtils.attachmentCount) {
                    // The unlock path depends on the shared ad config. Mode 0 offers a rewarded
                    // video when adFormat is "0" and an interstitial otherwise, mode 1 opens the
                    // premium screen with UPDATE_MAX_VALUE 201, and mode 2 shows the upgrade
                    // prompt. With a null config or any other mode nothing opens and only the
                    // sheet is dismissed.
                    AdConfig adConfig1 = AdManager.adConfig;
                    if (adConfig1 != null && adConfig1.unlockMode == 0) {
                        String str = adConfig1.adFormat;
                        if (str.equals("0")) {
                            this_.showRewardVideoDialog(this_, 201);
                        } else {
                            this_.showInterstitialDialog(this_, 201);
                        }
                        // The not-free-limit toast is posted to the main looper 100 ms after the
                        // dialog is requested.
                        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new FreeLimitToastRunnable(this, 0), 100L);
                    } else if (adConfig1 != null && adConfig1.unlockMode == 1) {
                        Intent intent7 = new Intent(this_, PremiumActivity.class).putExtra("UPDATE_MAX_VALUE", 201);
                        this_.startActivity(intent7);
                        new Handler(Looper.getMainLooper()).postDelayed(new FreeLimitToastRunnable(this, 1), 100L);
                    } else if (adConfig1 != null && adConfig1.unlockMode == 2) {
                        this_.showUpgradePrompt(201);
                    }
                } else {
                    Intent drawIntent = new Intent(this_, DrawActivity.class);
                    drawIntent.putExtra("MANAGE_ON_ACTIVITY_REQUEST", true);
                    drawIntent.putExtra("REQUEST_HANDLE", 1);
                    AdManager.showInterstitialAd(this_, drawIntent);
                }
                bottomSheet.dismiss();
                return;
            case 10:
                this_.stopActiveMedia();
                // Uses the same checks as the drawing case, but with 207 as the unlock value and
                // FreeLimitRunnable for the delayed message.
                AppUtils.attachmentCount = this_.countAttachments();
                if (AdUtils.isSubscribed(this_)) {
                    if (40 <= AppUtils.attachmentCount) {
                        AppUtils.showToast(this_, this_.getString(R.string.only_select_40_files));
                    } else {
                        Intent intent45 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent45.setType("application/*");
                        String[] mimeTypes = MediaLoader.getDocumentMimeTypes();
                        intent45.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                        intent45.addCategory(Intent.CATEGORY_OPENABLE);
                        intent45.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        this_.startActivityForResult(intent45, 4);
                    }
                } else if (40 <= AppUtils.attachmentCount) {
                    AppUtils.showToast(this_, this_.getString(R.string.only_select_40_files));
                } else if (AppUtils.freeAttachmentLimit <= AppUtils.attachmentCount) {
                    AdConfig adConfig2 = AdManager.adConfig;
                    if (adConfig2 != null && adConfig2.unlockMode == 0) {
                        String str = adConfig2.adFormat;
                        if (str.equals("0")) {
                            this_.showRewardVideoDialog(this_, 207);
                        } else {
                            this_.showInterstitialDialog(this_, 207);
                        }
                        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new FreeLimitRunnable(this, 0), 100L);
                    } else if (adConfig2 != null && adConfig2.unlockMode == 1) {
                        Intent intent7 = new Intent(this_, PremiumActivity.class).putExtra("UPDATE_MAX_VALUE", 207);
                        this_.startActivity(intent7);
                        new Handler(Looper.getMainLooper()).postDelayed(new FreeLimitRunnable(this, 1), 100L);
                    } else if (adConfig2 != null && adConfig2.unlockMode == 2) {
                        this_.showUpgradePrompt(207);
                    }
                } else {
                    Intent intent22 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent22.setType("application/*");
                    String[] mimeTypes = MediaLoader.getDocumentMimeTypes();
                    intent22.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    intent22.addCategory(Intent.CATEGORY_OPENABLE);
                    intent22.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    this_.startActivityForResult(intent22, 4);
                }
                bottomSheet.dismiss();
                return;
            case 11:
                // Recording uses its own permission pair and, like cases 12 and 15 to 17, does not
                // call stopActiveMedia first.
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.recordAudioPermissions;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.recordPermissions;
                this_.requestMediaPermission(this_.recordRequestCode);
                bottomSheet.dismiss();
                return;
            case 12:
                // Cases 12, 15, 16 and 17 repeat cases 6, 4, 3 and 5 without stopping active media
                // first.
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.legacyStoragePermissions;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.audioPermissions;
                this_.requestMediaPermission(this_.audioRequestCode);
                bottomSheet.dismiss();
                return;
            // Actions 13 and 14 only close the sheet.
            case 13:
                bottomSheet.dismiss();
                return;
            case 14:
                bottomSheet.dismiss();
                return;
            case 15:
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.storagePermissions;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.mediaImageVideoPermissions;
                this_.requestMediaPermission(this_.imageRequestCode);
                bottomSheet.dismiss();
                return;

            case 16:
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.cameraPermissionsAlt;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.cameraPermissions;
                this_.requestMediaPermission(this_.cameraRequestCode);
                bottomSheet.dismiss();
                return;
            case 17:
                PermissionUtils.requestedPermissionsAlt = MyDiaryEditActivity.storagePermissions;
                PermissionUtils.requestedPermissions = MyDiaryEditActivity.mediaImageVideoPermissions;
                this_.requestMediaPermission(this_.videoRequestCode);
                bottomSheet.dismiss();
                return;

            // Any unlisted action repeats case 7.
            default:
                this_.stopActiveMedia();
                if (AdUtils.isSubscribed(this_)) {
                    Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    this_.startActivityForResult(intent1, 8);
                } else {
                    Intent intent5 = new Intent(this_, PremiumActivity.class);
                    intent5.putExtra("noPassVIP", "noPassVIP");
                    this_.startActivity(intent5);
                }
                bottomSheet.dismiss();
        }
    }
}
