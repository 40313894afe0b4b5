/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): two small tasks under
 * one shrunk name. Kind 4 cleans up the event store (target, an EventStore) and answers how many
 * events it removed; kind 9 begins a transaction on the database (target, an SQLiteDatabase).
 */
package callbacks;

import android.database.sqlite.SQLiteDatabase;

import persistence.EventStore;

import sync.GuardedTask;

public final class ItemSelectCallback implements GuardedTask {
    public final Object target;
    public final int kind;

    public ItemSelectCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        switch (kind) {
            case 4:
                return ((EventStore) target).cleanUp();
            case 9:
                ((SQLiteDatabase) target).beginTransaction();
                return null;
            default:
                throw new IllegalArgumentException("Unknown task kind " + kind);
        }
    }
}
