/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): the SQLite store of
 * events waiting to be sent (table events) and of when each destination may be tried next (table
 * transport_contexts). It is also the guard: a guarded task runs inside one transaction.
 */
package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteOpenHelper;

import callbacks.ItemSelectCallback;

import delivery.DeliveryContext;

import java.util.Iterator;

import sync.GuardedTask;
import sync.SyncGuard;

import time.TimeSource;

public final class SqliteEventStore implements EventStore, SyncGuard {

    /** Events older than this (7 days) are removed by cleanUp. */
    public static final long MAX_EVENT_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    /** Work done with the database inside a transaction. */
    public interface Transaction {
        Object apply(SQLiteDatabase db);
    }

    private final SQLiteOpenHelper helper;
    private final TimeSource clock;

    public SqliteEventStore(Context context, TimeSource clock) {
        this.clock = clock;
        this.helper = new SQLiteOpenHelper(context, "transport_events.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                        + " priority INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL,"
                        + " num_attempts INTEGER NOT NULL DEFAULT 0, payload BLOB)");
                db.execSQL("CREATE TABLE transport_contexts (backend_name TEXT NOT NULL, priority INTEGER NOT NULL,"
                        + " next_request_ms INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (backend_name, priority))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /** Runs the work in a transaction of its own and gives back its result. */
    public Object inTransaction(Transaction work) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = work.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Opens a transaction with opener; when the database is locked, fallback answers instead. */
    public Object beginTransaction(GuardedTask opener, TransactionFallback fallback) {
        try {
            return opener.execute();
        } catch (SQLiteDatabaseLockedException e) {
            return fallback.apply(e);
        }
    }

    @Override
    public Object runGuarded(GuardedTask task) {
        SQLiteDatabase db = getDatabase();
        beginTransaction(new ItemSelectCallback(db, 9), new TransactionFallback(2));
        try {
            Object result = task.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int cleanUp() {
        long oldest = clock.getTime() - MAX_EVENT_AGE_MS;
        return getDatabase().delete("events", "timestamp_ms < ?", new String[]{String.valueOf(oldest)});
    }

    /** When the destination may be tried next, in clock milliseconds; 0 when it was never tried. */
    public long getNextCallTime(DeliveryContext context) {
        Cursor cursor = getDatabase().rawQuery(
                "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority.ordinal())});
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The row ids of the events as an SQL list, for example "(3, 4, 9)". */
    public static String toIdList(Iterable events) {
        StringBuilder sb = new StringBuilder("(");
        Iterator it = events.iterator();
        while (it.hasNext()) {
            sb.append(((PersistedEvent) it.next()).id);
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.append(')').toString();
    }
}
