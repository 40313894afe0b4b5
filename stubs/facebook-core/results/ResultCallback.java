/*
 * Stand-in for the login SDK's result callback (the sign-in SDK is not served), as
 * TaskSuccessCallback implements it: told the result of a finished login step.
 */
package results;

public interface ResultCallback {
    void onTaskResult(Object result);
}
