/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): runs tasks so that
 * no other guarded task touches the event store at the same time.
 */
package sync;

public interface SyncGuard {
    Object runGuarded(GuardedTask task);
}
