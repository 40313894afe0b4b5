package app.lock2;

import android.content.Context;

import com.test.secretdairy.Activity.BaseActivity;

public final class LockContext extends BaseActivity {

    public static Context appContext;
    public static LockContext instance;

    public LockManager lockManager;

    public LockContext(Context context) {
        appContext = context;
    }


}
