package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.test.secretdairy.Activity.HomeActivity;

/**
 * Completion of the push registration token request that the home screen starts (kind 3): the
 * token is logged, or why it could not be had.
 */
public final class HomeCallback implements OnCompleteListener<String> {
    public final HomeActivity activity;
    public final int kind;

    public HomeCallback(HomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("HomeActivity", "Fetching the push registration token failed", task.getException());
            return;
        }
        Log.d("HomeActivity", "Push registration token: " + task.getResult());
    }
}
