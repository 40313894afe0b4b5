package app.lock2;

import android.app.Application;
import android.content.Context;

import com.test.secretdairy.Activity.BaseActivity;

public final class LockContext extends BaseActivity {

    public static Context appContext;
    public static LockContext instance;

    public LockManager lockManager;

    public LockContext(Context context) {
        appContext = context;
    }

    /** The one holder, made on first use. */
    public static LockContext getInstance() {
        if (instance == null) {
            instance = new LockContext(appContext);
        }
        return instance;
    }

    /** The app-wide lock manager, made for the application on first use. */
    public LockManager getLockManager(Application application) {
        if (lockManager == null) {
            lockManager = new LockManager(application);
        }
        return lockManager;
    }


}
