/*
 * Abstract ContentObserver base passing a null Handler, for subclasses to extend.
 */
package app.lock2;

import android.database.ContentObserver;

public abstract class LockObserver extends ContentObserver {
    public static final int defaultValue = 0;

    protected LockObserver() {
        super(null);
    }
}
