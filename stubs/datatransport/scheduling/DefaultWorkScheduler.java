/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served; the real one goes
 * through Android's JobScheduler and a service of the SDK's): runs the next upload attempt for a
 * destination on an executor, after the backoff that SchedulerConfig gives for the attempt number
 * and the destination's next allowed time. Without force, a destination that already has an
 * attempt waiting gets no second one. uploader is set once the EventUploader that it serves exists.
 */
package scheduling;

import delivery.DeliveryContext;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import persistence.SqliteEventStore;

public final class DefaultWorkScheduler implements WorkScheduler {
    public final SqliteEventStore store;
    public final SchedulerConfig config;
    public final ScheduledExecutorService executor;
    public EventUploader uploader;
    private final Set<DeliveryContext> waiting = Collections.synchronizedSet(new HashSet<>());

    public DefaultWorkScheduler(SqliteEventStore store, SchedulerConfig config, ScheduledExecutorService executor) {
        this.store = store;
        this.config = config;
        this.executor = executor;
    }

    @Override
    public void schedule(DeliveryContext job, int attempt, boolean force) {
        if (!waiting.add(job) && !force) {
            return;
        }
        long delay = config.getNextDelay(job.priority, store.getNextCallTime(job), attempt);
        executor.schedule(new TransactionalJobRunnable(uploader, job, attempt, () -> waiting.remove(job)),
                delay, TimeUnit.MILLISECONDS);
    }
}
