/*
 * Stand-in for the result the login SDK hands to a ResultCallback (the sign-in SDK is not served).
 * TaskSuccessCallback passes it on unread.
 */
package results;

public class ResultData {
}
