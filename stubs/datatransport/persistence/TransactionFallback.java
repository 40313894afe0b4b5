/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): what
 * SqliteEventStore.beginTransaction answers when the database can't be opened or locked. Every
 * kind the callers make (2) gives up with a GuardException, so the caller's retry path runs.
 */
package persistence;

import sync.GuardException;

public final class TransactionFallback {
    public final int kind;

    public TransactionFallback(int kind) {
        this.kind = kind;
    }

    public Object apply(Throwable error) {
        throw new GuardException("Timed out while trying to acquire the lock.", error);
    }
}
