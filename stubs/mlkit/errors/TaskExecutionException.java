/*
 * Stand-in for ML Kit's MlKitException (mlkit common, not served): the failure of an ML Kit task, with
 * its message and cause.
 */
package errors;

public class TaskExecutionException extends Exception {

    public TaskExecutionException(String message, Throwable cause) {
        super(message, cause);
    }
}
