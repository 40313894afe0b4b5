/*
 * Stand-in for the Google Mobile Ads SDK's screen-state tracker (the SDK is not served), under the
 * shrunk name the app's receiver uses: whether the user is present (unlocked the screen since it
 * last went off).
 */
package app.events;

public class UrlLauncher {
    public boolean isUserPresent;
}
