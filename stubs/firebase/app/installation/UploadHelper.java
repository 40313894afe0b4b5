/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the upload service's database. This build opens none (there is nothing to upload to), so it
 * is never ready and the stale trigger cleanup has no table to clean.
 */
package app.installation;

import android.database.sqlite.SQLiteDatabase;

public final class UploadHelper extends UploadComponent {
    public SQLiteDatabase db;

    public UploadHelper(AppCore core) {
        super(core);
    }

    public void cleanUp() {
    }

    public void checkThread() {
    }

    public void checkActive() {
    }

    public boolean isReady() {
        return db != null;
    }

    public SQLiteDatabase database() {
        return db;
    }

    public long clock() {
        return System.currentTimeMillis();
    }

    public Logger logger() {
        return core.logger;
    }
}
