/*
 * Runs after unlocking to leave UnLockActivity and move to the screen named in its activityName
 * field. Only kind 1 does anything: other kinds fall through the switch with no effect, and
 * onStart and onStop are empty. Every kind-1 path sets MyApplication.launchCount to 1 before
 * finishing the activity. Forwarding paths resolve the class name by reflection and pass on the
 * forgotLock extra, and the general path also carries over a recognised intent action with its
 * extras.
 */
package app.lock;

import android.content.Intent;

import com.test.secretdairy.Activity.SetQuestionActivity;
import com.test.secretdairy.Activity.UnLockActivity;
import com.test.secretdairy.MyApplication;

public final class UnlockNavigator extends tasks.UnlockTask {

    public final Object target;
    public final int kind;

    /**
     * The ordinal selects the behaviour in run, and super receives null.
     */
    public UnlockNavigator(Object target, int ordinal) {
        super(null);
        this.kind = ordinal;
        this.target = target;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void run() {

        switch (kind) {
            case 1:
                UnLockActivity activity = (UnLockActivity) this.target;
                // The literal string "null" means there is no destination, so the activity just
                // finishes without starting anything.
                if (activity.activityName.equals("null")) {
                    MyApplication.launchCount = 1;
                    activity.finish();
                } else if (activity.activityName.equals(SetQuestionActivity.class.getName())) {
                    try {
                        MyApplication.launchCount = 1;
                        // activityName must be a loadable class name. An unknown name is rethrown
                        // as a RuntimeException rather than being ignored.
                        Class activityClass = Class.forName(((UnLockActivity) this.target).activityName);
                        ((UnLockActivity) this.target).startActivity(new Intent(((UnLockActivity) this.target), activityClass).putExtra("lock", ((UnLockActivity) this.target).savedCredential).putExtra("lockType", ((UnLockActivity) this.target).lockType).putExtra("forgotLock", ((UnLockActivity) this.target).forgotLockExtra));
                        ((UnLockActivity) this.target).finish();
                        return;
                    } catch (ClassNotFoundException e2) {
                        throw new RuntimeException(e2);
                    }
                } else {

                    try {
                        MyApplication.launchCount = 1;

                        Class activityClass2 = Class.forName(((UnLockActivity) this.target).activityName);
                        Intent intent = new Intent(((UnLockActivity) this.target), activityClass2);
                        // Actions are copied only for the listed names. Any other action, or no
                        // intent or action at all, starts the target with no action set.
                        if (((UnLockActivity) this.target).getIntent() != null && ((UnLockActivity) this.target).getIntent().getAction() != null) {
                            if (((UnLockActivity) this.target).getIntent().getAction().equals("addHome")) {
                                intent.setAction("addHome");
                            } else if (((UnLockActivity) this.target).getIntent().getAction().equals("addDiary")) {
                                intent.setAction("addDiary");
                            } else if (((UnLockActivity) this.target).getIntent().getAction().equals("addCamera")) {
                                intent.setAction("addCamera");
                            } else if (((UnLockActivity) this.target).getIntent().getAction().equals("addRecord")) {
                                intent.setAction("addRecord");
                            } else if (((UnLockActivity) this.target).getIntent().getAction().equals("addSetting")) {
                                intent.setAction("addSetting");
                            } else if (((UnLockActivity) this.target).getIntent().getAction().equals("addEmoji")) {
                                // For addEmoji the emoji extras are forwarded. A missing
                                // EmojiIndex defaults to 1, and missing strings are passed on as
                                // null.
                                String EmojiImage = ((UnLockActivity) this.target).getIntent().getStringExtra("EmojiImage");
                                String EmojiCategory = ((UnLockActivity) this.target).getIntent().getStringExtra("EmojiCategory");
                                int EmojiIndex = ((UnLockActivity) this.target).getIntent().getIntExtra("EmojiIndex", 1);
                                intent.putExtra("EmojiImage", EmojiImage);
                                intent.putExtra("EmojiCategory", EmojiCategory);
                                intent.putExtra("EmojiIndex", EmojiIndex);
                                intent.setAction("addEmoji");
                            } else if (((UnLockActivity) this.target).getIntent().getAction().equals("addDiaryCalender")) {
                                // A missing myDate is forwarded as -1.
                                intent.putExtra("myDate", ((UnLockActivity) this.target).getIntent().getLongExtra("myDate", -1L));
                                intent.setAction("addDiaryCalender");
                            }
                        }
                        // forgotLock is added whether or not an action matched, so the destination
                        // always receives it on this path.
                        intent.putExtra("forgotLock", ((UnLockActivity) this.target).forgotLockExtra);

                        ((UnLockActivity) this.target).startActivity(intent);
                        ((UnLockActivity) this.target).finish();
                        return;
                    } catch (ClassNotFoundException e22) {
                        throw new RuntimeException(e22);
                    }
                }
        }
    }
}
