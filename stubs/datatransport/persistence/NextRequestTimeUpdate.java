/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): records when a
 * destination may be tried next.
 */
package persistence;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import delivery.DeliveryContext;

/**
 * Stores the destination's next call time in transport_contexts, replacing any row with the same
 * backend name and priority.
 */
public final class NextRequestTimeUpdate implements SqliteEventStore.Transaction {
    public final long nextCallTime;
    public final DeliveryContext context;

    public NextRequestTimeUpdate(long nextCallTime, DeliveryContext context) {
        this.nextCallTime = nextCallTime;
        this.context = context;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("backend_name", context.backendName);
        values.put("priority", context.priority.ordinal());
        values.put("next_request_ms", nextCallTime);
        db.insertWithOnConflict("transport_contexts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return null;
    }
}
