/*
 * Handles two kinds of click on the backup and restore screen, chosen by mode. Mode 0 opens the
 * drive access dialog, and only when the activity's firebaseAuth.f is null. Any other mode shows
 * the logout popup under the logout image. The dialog's OK and cancel views get
 * SignInClickListener instances with modes 2 and 3, both holding the same dialog. The popup's card
 * gets a c_2 listener that receives the popup. Both paths read and change views held by the
 * activity, so those views must exist before a click arrives.
 */
package app.listeners2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AlertDialog;
import app.core.AlertDialogBuilder;
import app.core.DialogUtils;

import com.test.secretdairy.Activity.BackupRestoreActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class BackupRestoreClickListener implements View.OnClickListener {

    public final BackupRestoreActivity activity;
    /**
     * Selects the branch in onClick: 0 for the drive dialog, and every other value for the logout
     * popup.
     */
    public final int mode;

    public BackupRestoreClickListener(BackupRestoreActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View clickedView) {
        int mode = this.mode;
        BackupRestoreActivity activity = this.activity;
        switch (mode) {
            case 0:
                // When firebaseAuth.f is not null, mode 0 does nothing at all, and the card is not
                // disabled.
                if (activity.firebaseAuth.f == null) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_drive_access, null);
                    AlertDialog dialogA;
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    dialogA = builder.create();
                    // setupDialog receives the window, the dialog and the inflated view, and
                    // returns the view with id okTextView. The cancel view is looked up directly
                    // in the inflated layout.
                    android.view.View btnOk = (TextView) DialogUtils.setupDialog(0, dialogA.getWindow(), dialogA, view, R.id.okTextView);
                    android.view.View btnCancel = view.findViewById(R.id.cancelTextView);

                    btnOk.setOnClickListener(new SignInClickListener(activity, dialogA, 2));
                    btnCancel.setOnClickListener(new SignInClickListener(activity, dialogA, 3));

                    dialogA.show();

                    // The card is disabled first. BackupStatusRunnable with mode 1 is then queued
                    // on the card's message queue, so it runs after this click handler has
                    // returned.
                    activity.googleDriveCard.setEnabled(false);
                    activity.googleDriveCard.post(new BackupStatusRunnable(activity, 1));
                }
                return;

            default:
                String[] strArr = BackupRestoreActivity.notificationPermissions;
                View popupViewT = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.dialog_logout, null);

                // The last argument makes the popup focusable. The transparent background lets the
                // layout's card define the visible shape.
                PopupWindow popup = new PopupWindow(popupViewT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                CardView logoutCd = popupViewT.findViewById(R.id.logoutCardView);
                logoutCd.setOnClickListener(new androidx.appcompat.widget.c_2(4, activity, popup));

                popup.showAsDropDown(activity.logoutImage, 0, 0);
                popup.setOutsideTouchable(true);
                popup.setFocusable(true);
                popup.setTouchable(true);

                // The dim settings are changed only after showAsDropDown, when the popup's root
                // view is attached and its layout params can be cast to
                // WindowManager.LayoutParams. A dimAmount of 0.05 darkens the screen behind only
                // slightly.
                View root = popup.getContentView().getRootView();
                if (root != null) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                    params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    params.dimAmount = 0.05f;
                    WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                    if (wm != null) {
                        wm.updateViewLayout(root, params);
                    }
                }
                return;
        }
    }
}
