/*
 * Stand-in for Retrofit's Call (Retrofit is not served), under the shrunk name the app uses: the
 * request a ResultCallback is told about. The app reads nothing from it.
 */
package app.network;

public interface RequestHandle {
}
