/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): runs an update
 * statement, then a query that counts rows per transport (COUNT(*), transport_name), and answers
 * those counts as a Map from transport name to count. kind is the shrinker's class-merge code.
 */
package queries;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

import persistence.SqliteEventStore;

public final class StatementTask implements SqliteEventStore.Transaction {
    public final SqliteEventStore store;
    public final String update;
    public final String countQuery;
    public final int kind;

    public StatementTask(SqliteEventStore store, String update, String countQuery, int kind) {
        this.store = store;
        this.update = update;
        this.countQuery = countQuery;
        this.kind = kind;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        db.execSQL(update);
        Map<String, Integer> counts = new HashMap<>();
        Cursor cursor = db.rawQuery(countQuery, null);
        try {
            while (cursor.moveToNext()) {
                counts.put(cursor.getString(1), cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return counts;
    }
}
