/*
 * Stand-in for the Google Mobile Ads SDK's debug-dialog action (the SDK is not served), under the
 * shrunk name the app's dialog listener uses: proceed() carries out the chosen menu action.
 */
package ads;

public interface ActionCallback {
    void proceed();
}
