/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): the wall clock,
 * milliseconds since the epoch.
 */
package time;

public final class TimeSourceImpl implements TimeSource {
    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
