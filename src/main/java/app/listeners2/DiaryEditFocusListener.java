/*
 * Switches the diary editor's formatting toolbars as focus moves between the title field (action
 * 0) and the subtitle field (any other action). Gaining focus binds the field and its toolbar to
 * each other, records the active field in AppUtils.isSubTitleFocused and shows that field's
 * toolbar. Losing focus shows the other toolbar. On every focus change the tertiary toolbar and
 * the emoji panel are hidden.
 */
package app.listeners2;

import android.view.View;

import utils.AppUtils;

import com.test.secretdairy.Activity.MyDiaryEditActivity;

public final class DiaryEditFocusListener implements View.OnFocusChangeListener {

    public final int action;
    public final MyDiaryEditActivity activity;

    public DiaryEditFocusListener(MyDiaryEditActivity activity, int action) {
        this.action = action;
        this.activity = activity;

    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (action) {
            case 0: {
                if (hasFocus) {
                    AppUtils.isSubTitleFocused = false;
                    // The toolbar and the edit text are linked both ways, so formatting from the
                    // toolbar lands on the field that now has focus.
                    activity.primaryToolbar.setEditText(activity.titleEditText);
                    activity.titleEditText.setToolbar(activity.primaryToolbar);
                    // The bottom text-edit bar is shown only when text is selected: a selection of
                    // 3..7 shows it, while a bare cursor at 5..5 leaves it as it was.
                    if (activity.titleEditText.getSelectionStart() !=
                            activity.titleEditText.getSelectionEnd()) {
                        activity.textEditBottomLayout.setVisibility(View.VISIBLE);
                    }

                    activity.primaryToolbar.setVisibility(View.VISIBLE);
                    activity.secondaryToolbar.setVisibility(View.GONE);
                } else {
                    activity.textEditBottomLayout.setVisibility(View.GONE);
                    activity.primaryToolbar.setVisibility(View.GONE);
                    activity.secondaryToolbar.setVisibility(View.VISIBLE);
                }

                this.activity.tertiaryToolbar.setVisibility(View.GONE);
                this.activity.hideEmojiPanel();
            }
            break;
            default: {

                if (hasFocus) {
                    AppUtils.isSubTitleFocused = true;
                    this.activity.secondaryToolbar.setEditText(activity.subTitleEditText);
                    this.activity.subTitleEditText.setToolbar(activity.secondaryToolbar);
                    if (activity.subTitleEditText.getSelectionStart() !=
                            activity.subTitleEditText.getSelectionEnd()) {
                        activity.textEditBottomLayout.setVisibility(View.VISIBLE);
                    }
                    activity.primaryToolbar.setVisibility(View.GONE);
                    activity.secondaryToolbar.setVisibility(View.VISIBLE);

                } else {
                    // Losing subtitle focus clears the shared flag and brings back the title
                    // toolbar.
                    AppUtils.isSubTitleFocused = false;
                    activity.textEditBottomLayout.setVisibility(View.GONE);
                    activity.primaryToolbar.setVisibility(View.VISIBLE);
                    activity.secondaryToolbar.setVisibility(View.GONE);
                }


                // This runs for both gain and loss of focus, so any focus change closes the
                // tertiary toolbar and the emoji panel.
                this.activity.tertiaryToolbar.setVisibility(View.GONE);
                this.activity.hideEmojiPanel();
            }
            break;
        }
    }
}
