/*
 * Stand-in for androidx.biometric's CancellationSignalProvider (package-private in the served
 * library): the source of the signals that cancel a running authentication. Only its type is used.
 */
package app.lock;

public class CancelSignal {
}
