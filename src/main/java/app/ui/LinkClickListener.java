package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.test.secretdairy.Activity.PrivacyPolicyActivity;
import com.test.secretdairy.Model.MediaItem;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

/**
 * Taps on a link block. 0, the underlined link text: opens the link in the in-app web page.
 * 1, the info icon (edit mode only): a menu to open, edit (title and URL) or delete the link.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final LinkViewHolder holder;
    public final Activity activity;
    public final MediaItem item;
    public final int code;

    public LinkClickListener(LinkViewHolder holder, Activity activity, MediaItem item, int code) {
        this.holder = holder;
        this.activity = activity;
        this.item = item;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (this.code) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, PrivacyPolicyActivity.class).putExtra("mediaItem", this.item));
                return;
            default: {
                MediaEditAdapter adapter = this.holder.parent;
                int position = this.holder.getAdapterPosition();
                View menuView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_link_options, null);
                PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // Any MediaActionListener code past 6 opens the link page; MediaOptionsClickListener
                // past 1 is the link edit dialog; MediaActionListener2 past 3 asks to delete a link.
                menuView.findViewById(R.id.openLinkLinearLayout).setOnClickListener(new MediaActionListener(adapter, this.item, popupWindow, 7));
                menuView.findViewById(R.id.editLinkLinearLayout).setOnClickListener(new MediaOptionsClickListener(adapter, this.item, position, popupWindow, 2));
                menuView.findViewById(R.id.deleteLinkLinearLayout).setOnClickListener(new MediaActionListener2(adapter, this.item, position, this.holder.linkEdit, popupWindow, 4));
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                popupWindow.showAtLocation(view, android.view.Gravity.NO_GRAVITY, location[0], location[1] + view.getWidth());
            }
        }
    }
}
