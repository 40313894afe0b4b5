/*
 * Stand-in for firebase-common's DelegatingScheduledFuture resolver (Firebase is not served):
 * schedules the work of a future and tells the completer its outcome.
 */
package executors;

import futures.Completer;

import java.util.concurrent.ScheduledFuture;

public interface FutureScheduler {
    ScheduledFuture schedule(Completer completer);
}
