/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): schedules the next
 * upload attempt for a destination. force schedules it even when one is already waiting.
 */
package scheduling;

import delivery.DeliveryContext;

public interface WorkScheduler {
    void schedule(DeliveryContext job, int attempt, boolean force);
}
