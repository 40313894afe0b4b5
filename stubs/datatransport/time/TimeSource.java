/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): a clock, in
 * milliseconds.
 */
package time;

public interface TimeSource {
    long getTime();
}
