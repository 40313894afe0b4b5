/*
 * Serves three click actions chosen by type. Types 0 and 1 flip an on/off flag on the backup or
 * export screen and restyle its icon and two labels to match. Type 2 dismisses a dialog and passes
 * its stored values to MediaAdapter.showAd. The Object fields hold different things per type, so
 * each branch casts them back to what its constructor stored.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.test.secretdairy.Activity.BackupRestoreActivity;
import com.test.secretdairy.Activity.BaseActivity;
import com.test.secretdairy.Activity.ExportImportActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;
import app.ui.MediaAdapter;

import java.util.HashMap;
import java.util.Map;

public final class SelectToggleClickListener implements View.OnClickListener {
    public final int type;
    /**
     * target is the BaseActivity for types 0 and 1 and the MediaAdapter for type 2.
     */
    public final Object target;
    public final KeyEvent.Callback view;
    /**
     * first and second are the two labels for the toggles, and the string and map for type 2.
     * colorOn and colorOff hold the two tints there, or two ints that go to showAd.
     */
    public final Object first;
    public final Object second;
    public final int colorOn;
    public final int colorOff;

    /**
     * The last argument picks the toggle. Type 0 needs a BackupRestoreActivity and 1 an
     * ExportImportActivity, because onClick casts target to that class.
     */
    public SelectToggleClickListener(BaseActivity baseActivity, ImageView imageView, TextView textView, int i, TextView textView2, int i2, int i3) {
        this.type = i3;
        this.target = baseActivity;
        this.view = imageView;
        this.first = textView;
        this.colorOn = i;
        this.second = textView2;
        this.colorOff = i2;
    }

    /**
     * This constructor always sets type 2, so only the ad branch reads its fields.
     */
    public SelectToggleClickListener(MediaAdapter mediaAdapter, Dialog dialog, String str, HashMap hashMap, int i, int i2) {
        this.type = 2;
        this.target = mediaAdapter;
        this.view = dialog;
        this.first = str;
        this.second = hashMap;
        this.colorOn = i;
        this.colorOff = i2;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        int i = this.type;
        boolean z2 = false;
        switch (i) {
            case 0:
                BackupRestoreActivity backupRestoreActivity = (BackupRestoreActivity) this.target;
                // Each branch writes the negation of the current flag. When initialFlag is true,
                // the ic_unselect2 icon and the colorOn tint are applied and the flag becomes
                // false; otherwise ic_select2 and colorOff are applied and the flag becomes true.
                if (backupRestoreActivity.initialFlag) {
                    ((ImageView) this.view).setImageResource(R.drawable.ic_unselect2);
                    ((TextView) this.first).setBackgroundTintList(ColorStateList.valueOf(this.colorOn));
                    ((TextView) this.second).setBackgroundTintList(ColorStateList.valueOf(this.colorOn));
                    z = false;
                } else {
                    ((ImageView) this.view).setImageResource(R.drawable.ic_select2);
                    ((TextView) this.first).setBackgroundTintList(ColorStateList.valueOf(this.colorOff));
                    ((TextView) this.second).setBackgroundTintList(ColorStateList.valueOf(this.colorOff));
                    z = true;
                }
                backupRestoreActivity.initialFlag = z;
                return;
            case 1:
                ExportImportActivity exportImportActivity = (ExportImportActivity) this.target;
                // z2 starts false and is set only in the else branch, so enabledFlag always flips.
                if (exportImportActivity.enabledFlag) {
                    ((ImageView) this.view).setImageResource(R.drawable.ic_unselect2);
                    ((TextView) this.first).setBackgroundTintList(ColorStateList.valueOf(this.colorOn));
                    ((TextView) this.second).setBackgroundTintList(ColorStateList.valueOf(this.colorOn));
                } else {
                    ((ImageView) this.view).setImageResource(R.drawable.ic_select2);
                    ((TextView) this.first).setBackgroundTintList(ColorStateList.valueOf(this.colorOff));
                    ((TextView) this.second).setBackgroundTintList(ColorStateList.valueOf(this.colorOff));
                    z2 = true;
                }
                exportImportActivity.enabledFlag = z2;
                return;
            default:
                MediaAdapter mediaAdapter3 = (MediaAdapter) this.target;
                Dialog dialog2 = (Dialog) this.view;
                String str3 = (String) this.first;
                Map map = (Map) this.second;
                int i3 = this.colorOn;
                int i4 = this.colorOff;
                // The dialog is dismissed first, then the string, map and both ints go to showAd
                // unchanged.
                dialog2.dismiss();
                mediaAdapter3.showAd(str3, map, i3, i4);
                return;
        }
    }
}
