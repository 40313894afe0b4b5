/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): the backoff settings
 * of one priority, the base delay and the longest delay allowed, in milliseconds.
 */
package scheduling;

public final class DelayConfig {
    public final long baseDelay;
    public final long maxDelay;

    public DelayConfig(long baseDelay, long maxDelay) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
    }
}
