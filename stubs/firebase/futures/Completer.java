/*
 * Stand-in for firebase-common's DelegatingScheduledFuture completer (Firebase is not served): sets
 * the outcome of a scheduled future, its value or the exception that ended it.
 */
package futures;

public interface Completer {
    void set(Object value);

    void setException(Throwable error);
}
