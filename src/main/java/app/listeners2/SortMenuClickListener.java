/*
 * Handles the two entries of the home screen's note menu, chosen by mode. Mode 0 flips the stored
 * notes layout between two view types, refreshes the notes and closes the popup. Any other mode
 * builds a sort dialog with six options and marks the stored sort type as selected. It then wires
 * each option row and the Cancel and OK buttons to their own listeners, shows the dialog and
 * closes the popup. Both paths read the current setting from AppPreferences before acting.
 */
package app.listeners2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.secretdairy.Activity.HomeActivity;

import androidx.appcompat.app.AlertDialog;
import app.core.AlertDialogBuilder;
import app.core.DialogUtils;
import app.data.AppPreferences;
import utils.AppUtils;
import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class SortMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivity activity;
    public final PopupWindow popupWindow;

    public SortMenuClickListener(final HomeActivity homeActivity, final PopupWindow popupWindow, final int mode) {
        this.mode = mode;
        this.activity = homeActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                RecyclerView recyclerView = HomeActivity.notesRecyclerView;

                int viewType;
                // Toggle view type between 1 and 0
                viewType = AppPreferences.getViewType(activity);
                // Only 1 maps to 0; 0 maps to 1, and any other stored value, such as 2, also maps
                // to 1.
                int newViewType = (viewType == 1) ? 0 : 1;

                // The new value goes to key_view_type in the private MyNotesPrefs file; apply()
                // updates the in-memory preferences at once and writes to disk in the background,
                // so a read of that file during refreshNotes already sees the new value.
                SharedPreferences.Editor editor = activity.getSharedPreferences("MyNotesPrefs", Context.MODE_PRIVATE).edit();
                editor.putInt("key_view_type", newViewType);
                editor.apply();


                // Update view
                activity.refreshNotes();

                // Dismiss popup
                popupWindow.dismiss();
                break;
            }
            default: {
                RecyclerView recyclerView = HomeActivity.notesRecyclerView;

                LayoutInflater inflater = LayoutInflater.from(this.activity);
                // Inflated with no parent, so layout attributes on the layout's root are not
                // applied at this point.
                View dialogView = inflater.inflate(R.layout.dialog_note_sort, null);

                // create() builds the dialog without showing it, so its window already exists for
                // setupContentView below.
                AlertDialog sortDialog = new AlertDialogBuilder(this.activity).create();

                // The view returned for the creation-date row is cast to LinearLayout; the other
                // rows and images are looked up directly in dialogView.
                LinearLayout creationDateLayout = (LinearLayout) DialogUtils.setupContentView(0, sortDialog.getWindow(), sortDialog, dialogView, R.id.sortCreationLinearLayout);
                LinearLayout newestLayout = dialogView.findViewById(R.id.sortNewestLinearLayout);
                LinearLayout oldestLayout = dialogView.findViewById(R.id.sortOldestLinearLayout);
                LinearLayout aToZLayout = dialogView.findViewById(R.id.sortAZLinearLayout);
                LinearLayout zToALayout = dialogView.findViewById(R.id.sortZALinearLayout);
                LinearLayout manualLayout = dialogView.findViewById(R.id.sortManualLinearLayout);

                ImageView creationDateImage = dialogView.findViewById(R.id.sortCreationImageView);
                ImageView newestImage = dialogView.findViewById(R.id.sortNewestImageView);
                ImageView oldestImage = dialogView.findViewById(R.id.sortOldestImageView);
                ImageView aToZImage = dialogView.findViewById(R.id.sortAZImageView);
                ImageView zToAImage = dialogView.findViewById(R.id.sortZAImageView);
                ImageView manualImage = dialogView.findViewById(R.id.sortImageView);

                TextView cancelButton = dialogView.findViewById(R.id.cancelTextView);
                TextView okButton = dialogView.findViewById(R.id.okTextView);

                // Mark the current sort type as selected
                AppUtils.sortType = AppPreferences.getSortType(this.activity);
                // A switch on a null String throws NullPointerException, so getSortType must
                // return a value here; a string matching none of the six cases leaves every image
                // as the layout defines it.
                switch (AppUtils.sortType) {
                    // Each case sets exactly one image to the selected drawable and the other five
                    // to the plain one, so one option appears chosen.
                    case "creationTime":
                        creationDateImage.setImageResource(R.drawable.ic_radio_button_selection);
                        newestImage.setImageResource(R.drawable.ic_radio_button);
                        oldestImage.setImageResource(R.drawable.ic_radio_button);
                        aToZImage.setImageResource(R.drawable.ic_radio_button);
                        zToAImage.setImageResource(R.drawable.ic_radio_button);
                        manualImage.setImageResource(R.drawable.ic_radio_button);
                        break;
                    case "newest":
                        creationDateImage.setImageResource(R.drawable.ic_radio_button);
                        newestImage.setImageResource(R.drawable.ic_radio_button_selection);
                        oldestImage.setImageResource(R.drawable.ic_radio_button);
                        aToZImage.setImageResource(R.drawable.ic_radio_button);
                        zToAImage.setImageResource(R.drawable.ic_radio_button);
                        manualImage.setImageResource(R.drawable.ic_radio_button);
                        break;
                    case "oldest":
                        creationDateImage.setImageResource(R.drawable.ic_radio_button);
                        newestImage.setImageResource(R.drawable.ic_radio_button);
                        oldestImage.setImageResource(R.drawable.ic_radio_button_selection);
                        aToZImage.setImageResource(R.drawable.ic_radio_button);
                        zToAImage.setImageResource(R.drawable.ic_radio_button);
                        manualImage.setImageResource(R.drawable.ic_radio_button);
                        break;
                    case "AtoZ":
                        creationDateImage.setImageResource(R.drawable.ic_radio_button);
                        newestImage.setImageResource(R.drawable.ic_radio_button);
                        oldestImage.setImageResource(R.drawable.ic_radio_button);
                        aToZImage.setImageResource(R.drawable.ic_radio_button_selection);
                        zToAImage.setImageResource(R.drawable.ic_radio_button);
                        manualImage.setImageResource(R.drawable.ic_radio_button);
                        break;
                    case "ZtoA":
                        creationDateImage.setImageResource(R.drawable.ic_radio_button);
                        newestImage.setImageResource(R.drawable.ic_radio_button);
                        oldestImage.setImageResource(R.drawable.ic_radio_button);
                        aToZImage.setImageResource(R.drawable.ic_radio_button);
                        zToAImage.setImageResource(R.drawable.ic_radio_button_selection);
                        manualImage.setImageResource(R.drawable.ic_radio_button);
                        break;
                    case "manual":
                        creationDateImage.setImageResource(R.drawable.ic_radio_button);
                        newestImage.setImageResource(R.drawable.ic_radio_button);
                        oldestImage.setImageResource(R.drawable.ic_radio_button);
                        aToZImage.setImageResource(R.drawable.ic_radio_button);
                        zToAImage.setImageResource(R.drawable.ic_radio_button);
                        manualImage.setImageResource(R.drawable.ic_radio_button_selection);
                        break;
                }

                // Every row gets the same six images in the same order plus its own index: 0
                // creation date, 1 newest, 2 oldest, 3 A to Z, 4 Z to A, 5 manual, matching the
                // order of the cases above.
                creationDateLayout.setOnClickListener(new SortOptionClickListener(creationDateImage, newestImage, oldestImage, aToZImage, zToAImage, manualImage, 0));
                newestLayout.setOnClickListener(new SortOptionClickListener(creationDateImage, newestImage, oldestImage, aToZImage, zToAImage, manualImage, 1));
                oldestLayout.setOnClickListener(new SortOptionClickListener(creationDateImage, newestImage, oldestImage, aToZImage, zToAImage, manualImage, 2));
                aToZLayout.setOnClickListener(new SortOptionClickListener(creationDateImage, newestImage, oldestImage, aToZImage, zToAImage, manualImage, 3));
                zToALayout.setOnClickListener(new SortOptionClickListener(creationDateImage, newestImage, oldestImage, aToZImage, zToAImage, manualImage, 4));
                manualLayout.setOnClickListener(new SortOptionClickListener(creationDateImage, newestImage, oldestImage, aToZImage, zToAImage, manualImage, 5));

                // Cancel is wired with mode 0 and OK with mode 1; both receive the dialog and the
                // activity.
                cancelButton.setOnClickListener(new HomeSortDialogListener(activity, sortDialog, 0));
                okButton.setOnClickListener(new HomeSortDialogListener(activity, sortDialog, 1));

                // The dialog is shown before the popup is dismissed; they are separate windows, so
                // closing the popup does not close the dialog.
                sortDialog.show();
                popupWindow.dismiss();
                break;
            }
        }
    }
}
