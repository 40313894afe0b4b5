/*
 * Stand-in for Firebase Crashlytics' internals (firebase-crashlytics is not served): the start-up
 * step that owns the controller whose cached reports it sends once settings arrive.
 */
package support;

public final class ApiUrlBuilder {
    public final Object controller;

    public ApiUrlBuilder(Object controller) {
        this.controller = controller;
    }
}
