/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): hands batches to the uploader, made by the upload service core at start-up.
 */
package app.installation;

public final class UploadDispatcher {
    public final AppCore core;

    public UploadDispatcher(AppCore core) {
        this.core = core;
    }
}
