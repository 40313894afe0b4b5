/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): uploads the events
 * stored for a destination. No transport backend is part of this build and nothing leaves the
 * device, so an attempt counts as not delivered: the batch's attempt counts go up, the destination
 * may be tried again at once, and the next attempt is scheduled with its backoff.
 */
package scheduling;

import android.content.Context;

import delivery.DeliveryContext;

import persistence.EventStore;

import sync.SyncGuard;

import time.TimeSource;

public final class EventUploader {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;
    public final SyncGuard guard;
    public final TimeSource clock;

    public EventUploader(Context context, EventStore eventStore, WorkScheduler workScheduler,
            SyncGuard guard, TimeSource clock) {
        this.context = context;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = guard;
        this.clock = clock;
    }

    public void attemptUpload(DeliveryContext job, int attempt) {
        Iterable batch = (Iterable) guard.runGuarded(new EventQueryTask(this, job, 1));
        if (!batch.iterator().hasNext()) {
            return;
        }
        guard.runGuarded(new EventUpdateTask(this, batch, job, 0L));
        workScheduler.schedule(job, attempt + 1, true);
    }
}
