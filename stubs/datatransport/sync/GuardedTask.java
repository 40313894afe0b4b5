/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): a piece of work that
 * a SyncGuard runs as one critical section, giving back its result.
 */
package sync;

public interface GuardedTask {
    Object execute();
}
