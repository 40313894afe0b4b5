/*
 * Manages the SetQuestionActivity form. The default id builds a focusable popup below
 * selectQuestionRelativeLayout that lists seven question strings. Picking one writes it into
 * questionTextView. Id 0 then checks that this text is no longer the selectQuestion placeholder
 * and that an answer is typed, and shows a toast if either check fails. On success it enables the
 * lock, saves the question and answer with the activity's lockType and lockCode, and passes an
 * intent carrying IS_SCREEN_FINISH to AdManager.showInterstitialAd. While the popup is open the
 * arrow is rotated to 270 degrees; it goes back to 90 when the popup closes.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.ui.QuestionListAdapter;
import app.ads.AdManager;
import app.data.AppPreferences;
import utils.AppUtils;

import com.test.secretdairy.Activity.SetQuestionActivity;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

import java.util.Arrays;
import java.util.List;

/**
 * Option 0 -> Save security question
 * Option 1 -> Close activity
 * Default  -> Open question selection popup
 */
public final class SetQuestionClickListener implements View.OnClickListener {
    public final int buttonId;
    public final SetQuestionActivity activity;

    public SetQuestionClickListener(SetQuestionActivity activity, int id) {
        this.buttonId = id;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (buttonId) {

            case 0:
                // The check compares against the localised placeholder string, so it holds in
                // every language as long as the layout shows that same resource before a choice is
                // made.
                if (activity.questionTextView.getText().toString()
                        .equals(activity.getString(R.string.selectQuestion))) {
                    AppUtils.showToast(
                            activity,
                            activity.getString(R.string.please_select_the_first_question)
                    );
                } else if (!activity.answerEditText.getText().toString().isEmpty()) {
                    // The lock is switched on before the settings are written; both calls use the
                    // activity as context.
                    AppPreferences.setLockEnabled(activity, true);

                    AppPreferences.saveLockSettings(
                            activity,
                            activity.lockType,
                            activity.questionTextView.getText().toString(),
                            activity.answerEditText.getText().toString(),
                            activity.lockCode,
                            true
                    );

                    // The intent has no target class; only the extra is set before it is handed to
                    // AdManager.
                    Intent intent = new Intent();
                    intent.putExtra("IS_SCREEN_FINISH", true);
                    AdManager.showInterstitialAd(activity, intent);
                } else {
                    AppUtils.showToast(
                            activity,
                            activity.getString(R.string.please_enter_you_answer)
                    );
                }
                break;

            case 1:
                activity.onBackPressed();
                break;

            default:
                // 270 degrees marks the popup as open; the dismiss listener sets it back to 90.
                activity.downImageView.setRotation(270.0f);
                AppUtils.hideKeyboard(activity, view);

                // Initialize popup layout
                View popupView = activity
                        .getLayoutInflater()
                        .inflate(R.layout.question_layout, null);

                // The last argument makes the popup focusable.
                PopupWindow popupWindow = new PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                );

                popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

                ListView listView = popupView.findViewById(R.id.questionListView);
                // Question choices shown in the popup
                List<String> data = Arrays.asList(
                        activity.getString(R.string.schoolName),
                        activity.getString(R.string.nickName),
                        activity.getString(R.string.favoriteBook),
                        activity.getString(R.string.favoriteTeacher),
                        activity.getString(R.string.favoriteSinger),
                        activity.getString(R.string.idealJob),
                        activity.getString(R.string.firstBoss)
                );

                // Set list adapter
                QuestionListAdapter adapter = new QuestionListAdapter(activity, data);
                listView.setAdapter(adapter);

                // Handle list item clicks
                listView.setOnItemClickListener((parent, itemView, position, id) -> {
                    // position indexes data directly, because the adapter was built from the same
                    // list in the same order.
                    activity.questionTextView.setText(data.get(position));
                    popupWindow.dismiss();
                });

                // Restore the arrow when the popup closes
                popupWindow.setOnDismissListener(() -> {
                    // This runs on every dismissal, including the one after an item is picked, so
                    // the arrow and keyboard are reset whichever way the popup closes.
                    activity.downImageView.setRotation(90.0f);
                    AppUtils.hideKeyboard(activity, activity.selectQuestionRelativeLayout);
                });

                // Show popup
                popupWindow.showAsDropDown(activity.selectQuestionRelativeLayout);
                break;
        }
    }
}
