/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): what the upload service core's components share: the core, and initialize, which counts the
 * component in the core's initializedCount.
 */
package app.installation;

public abstract class UploadComponent {
    public final AppCore core;
    public boolean initialized;

    protected UploadComponent(AppCore core) {
        this.core = core;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        core.initializedCount++;
    }
}
