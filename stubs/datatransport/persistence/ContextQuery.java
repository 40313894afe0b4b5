/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): a read of the events
 * stored for one destination. Kind 0 answers whether any are waiting (Boolean); any other kind
 * loads the next batch of them, oldest first (a List of PersistedEvent).
 */
package persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import delivery.DeliveryContext;

import java.util.ArrayList;
import java.util.List;

public final class ContextQuery implements SqliteEventStore.Transaction {

    /** The most events one batch holds. */
    public static final int BATCH_SIZE = 200;

    public final SqliteEventStore store;
    public final DeliveryContext context;
    public final int kind;

    public ContextQuery(SqliteEventStore store, DeliveryContext context, int kind) {
        this.store = store;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        String[] args = {context.backendName, String.valueOf(context.priority.ordinal())};
        if (kind == 0) {
            Cursor cursor = db.rawQuery("SELECT 1 FROM events WHERE backend_name = ? AND priority = ? LIMIT 1", args);
            try {
                return cursor.moveToFirst();
            } finally {
                cursor.close();
            }
        }
        List<PersistedEvent> batch = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT _id, transport_name, payload FROM events WHERE backend_name = ? AND priority = ?"
                + " ORDER BY _id LIMIT " + BATCH_SIZE, args);
        try {
            while (cursor.moveToNext()) {
                batch.add(new PersistedEvent(cursor.getLong(0), cursor.getString(1), cursor.getBlob(2)));
            }
        } finally {
            cursor.close();
        }
        return batch;
    }
}
