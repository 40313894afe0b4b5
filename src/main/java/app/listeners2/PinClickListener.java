/*
 * Drives the four-digit PIN unlock screen, with the role fixed by the action given at
 * construction. Action 0 goes back, 1 deletes the last digit, 2 and 3 open the forgot-password
 * screen behind an interstitial ad, and any other action treats the clicked view as a digit key.
 * Digits build up in the activity's pendingText, and four indicator images mirror its length. At
 * four digits the entry is compared with savedCredential: a match opens the screen named by
 * activityName, and a mismatch resets with an error message.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.test.secretdairy.Activity.ForgotPasswordActivity;
import com.test.secretdairy.Activity.SetQuestionActivity;
import com.test.secretdairy.Activity.UnLockActivity;
import com.test.secretdairy.MyApplication;

import diary.journal.mydiary.diarywithlock.mood.diaryjournal.secretdiary.R;

public final class PinClickListener implements View.OnClickListener {

    public final int action;
    public final UnLockActivity activity;

    public PinClickListener(UnLockActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (action) {
            case 0: {
                this.activity.onBackPressed();
            }
            break;
            case 1: {

                // This guard is needed because substring(0, -1) on an empty entry would throw, so
                // backspace on nothing changes nothing.
                if (!activity.pendingText.isEmpty()) {
                    String text = activity.pendingText;
                    activity.pendingText = text.substring(0, text.length() - 1);
                }

                int length = activity.pendingText.length();
                // All four dots are cleared and then the first length of them are refilled, so the
                // display matches the shortened entry: "123" becomes "12" and only the first two
                // dots stay filled.
                this.activity.firstPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                this.activity.secondPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                this.activity.thirdPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                this.activity.fourPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);

                if (length > 0) {
                    this.activity.firstPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                }
                if (length > 1) {
                    this.activity.secondPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                }
                if (length > 2) {
                    this.activity.thirdPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                }
                if (length > 3) {
                    this.activity.fourPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                }

            }
            break;
            case 2: {

                intent = new Intent(this.activity, ForgotPasswordActivity.class);
                // FINISH_MY_ACTIVITY is added only when lockDiary holds a non-empty value. The
                // intent is handed to AdManager.showInterstitialAd rather than started here.
                if (activity.lockDiary != null && !activity.lockDiary.isEmpty()) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                }
                AdManager.showInterstitialAd(this.activity, intent);
            }
            break;
            case 3: {
                // This uses the same intent and the same flag rule as action 2.
                intent = new Intent(this.activity, ForgotPasswordActivity.class);

                if (activity.lockDiary != null && !activity.lockDiary.isEmpty()) {
                    intent.putExtra("FINISH_MY_ACTIVITY", true);
                }
                AdManager.showInterstitialAd(this.activity, intent);
            }
            break;
            default: {


                int digit;
                // Maps the clicked key's view id to its digit. A view matching none of the ten ids
                // breaks out of the switch without changing the entry.
                int viewId = view.getId();
                if (viewId == R.id.oneTextView) {
                    digit = 1;
                } else if (viewId == R.id.twoTextView) {
                    digit = 2;
                } else if (viewId == R.id.thirdTextView) {
                    digit = 3;
                } else if (viewId == R.id.fourTextView) {
                    digit = 4;
                } else if (viewId == R.id.fiveTextView) {
                    digit = 5;
                } else if (viewId == R.id.sixTextView) {
                    digit = 6;
                } else if (viewId == R.id.sevenTextView) {
                    digit = 7;
                } else if (viewId == R.id.eightTextView) {
                    digit = 8;
                } else if (viewId == R.id.nineTextView) {
                    digit = 9;
                } else {
                    if (viewId != R.id.zeroTextView) {
                        break;
                    }

                    digit = 0;
                }

                int pickEvent = UnLockActivity.DEFAULT_VALUE;
                // Appending an int to a String adds its decimal character, so "12" plus 3 gives
                // "123".
                activity.pendingText += digit;
                int length = activity.pendingText.length();

                // Lengths 1 to 3 only light the matching dot; the nested checks pick which one.
                if (length != 1) {
                    if (length != 2) {
                        if (length != 3) {
                            if (length == 4) {
                                // The fourth dot is lit before the comparison, and a mismatch
                                // clears it again below.
                                this.activity.fourPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                                // This is an exact string comparison with the stored PIN, so
                                // savedCredential must be non-null here or equals would throw.
                                if (this.activity.savedCredential.equals(this.activity.pendingText)) {
                                    // The literal text "null" in activityName means no screen is
                                    // launched, and the lock screen only finishes.
                                    if (activity.activityName.equals("null")) {
                                        // launchCount is set to 1 on each success path before the
                                        // lock screen is left.
                                        MyApplication.launchCount = 1;
                                        this.activity.finish();
                                    } else if (activity.activityName.equals(SetQuestionActivity.class.getName())) {
                                        try {
                                            MyApplication.launchCount = 1;
                                            // For the security-question screen, the stored PIN,
                                            // lockType and the forgotLock value are forwarded as
                                            // extras. Class.forName resolves the target from its
                                            // fully qualified name, and an unknown name becomes a
                                            // RuntimeException.
                                            intent = (new Intent(this.activity, Class.forName(activity.activityName)))
                                                    .putExtra("lock", this.activity.savedCredential)
                                                    .putExtra("lockType", this.activity.lockType)
                                                    .putExtra("forgotLock", this.activity.forgotLockExtra);
                                            this.activity.startActivity(intent);
                                            this.activity.finish();
                                        } catch (ClassNotFoundException e) {
                                            throw new RuntimeException(e);
                                        }
                                    } else {
                                        try {
                                            MyApplication.launchCount = 1;
                                            intent = new Intent(this.activity, Class.forName(activity.activityName));
                                            // Copies a recognised action from the intent that
                                            // opened the lock screen onto the target, so that
                                            // request carries over after unlocking. A missing or
                                            // unrecognised action leaves the target intent without
                                            // one.
                                            if (this.activity.getIntent() != null && this.activity.getIntent().getAction() != null) {
                                                if (this.activity.getIntent().getAction().equals("addHome")) {
                                                    intent.setAction("addHome");
                                                } else if (this.activity.getIntent().getAction().equals("addDiary")) {
                                                    intent.setAction("addDiary");
                                                } else if (this.activity.getIntent().getAction().equals("addCamera")) {
                                                    intent.setAction("addCamera");
                                                } else if (this.activity.getIntent().getAction().equals("addRecord")) {
                                                    intent.setAction("addRecord");
                                                } else if (this.activity.getIntent().getAction().equals("addSetting")) {
                                                    intent.setAction("addSetting");
                                                } else if (this.activity.getIntent().getAction().equals("addEmoji")) {
                                                    // The emoji action also carries its image, category
                                                    // and index extras; a missing index defaults to 1.
                                                    String emojiImage = this.activity.getIntent().getStringExtra("EmojiImage");
                                                    String emojiCategory = this.activity.getIntent().getStringExtra("EmojiCategory");
                                                    int emojiIndex = this.activity.getIntent().getIntExtra("EmojiIndex", 1);
                                                    intent.putExtra("EmojiImage", emojiImage);
                                                    intent.putExtra("EmojiCategory", emojiCategory);
                                                    intent.putExtra("EmojiIndex", emojiIndex);
                                                    intent.setAction("addEmoji");
                                                } else if (this.activity.getIntent().getAction().equals("addDiaryCalender")) {
                                                    // The calendar action carries its myDate value,
                                                    // which defaults to -1 when absent.
                                                    intent.putExtra("myDate", this.activity.getIntent().getLongExtra("myDate", -1L));
                                                    intent.setAction("addDiaryCalender");
                                                }
                                            }

                                            // forgotLock is forwarded to every launched target
                                            // other than the security-question path, which sets it
                                            // above.
                                            intent.putExtra("forgotLock", this.activity.forgotLockExtra);
                                            this.activity.startActivity(intent);
                                            this.activity.finish();

                                        } catch (ClassNotFoundException e) {
                                            throw new RuntimeException(e);
                                        }
                                    }
                                } else {
                                    // A wrong PIN empties the entry, shows the mismatch message
                                    // and clears all four dots, so entry starts again from the
                                    // first digit.
                                    this.activity.pendingText = "";
                                    this.activity.patternTextView.setText(R.string.pinNotMatch);
                                    this.activity.firstPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                                    this.activity.secondPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                                    this.activity.thirdPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                                    this.activity.fourPinImageView.setImageResource(R.drawable.ic_unselect_pin_bg);
                                }
                            }
                        } else {
                            this.activity.thirdPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                        }
                    } else {
                        this.activity.secondPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                    }
                } else {
                    this.activity.firstPinImageView.setImageResource(R.drawable.ic_select_pin_bg);
                }
            }
            break;
        }
    }
}
