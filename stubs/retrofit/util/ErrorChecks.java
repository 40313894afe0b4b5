/*
 * Stands in for Retrofit's Utils.throwIfFatal under the shrunk name the app uses (Retrofit 2.9.0 is
 * served, but its Utils class is package-private there, so the check is written here): rethrows the
 * errors that must never be swallowed (VirtualMachineError, ThreadDeath, LinkageError) and lets
 * others pass.
 */
package util;

public final class ErrorChecks {

    private ErrorChecks() {
    }

    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
