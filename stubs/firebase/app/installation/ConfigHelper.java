/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the upload service's configuration reader, made by the upload service core at start-up.
 */
package app.installation;

public final class ConfigHelper {
    public final AppCore core;

    public ConfigHelper(AppCore core) {
        this.core = core;
    }
}
