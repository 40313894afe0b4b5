/*
 * Stand-in for Google's datatransport runtime (transport-runtime, not served): a guarded section
 * could not be entered, the event database being locked or unavailable.
 */
package sync;

public class GuardException extends RuntimeException {
    public GuardException(String message, Throwable cause) {
        super(message, cause);
    }
}
