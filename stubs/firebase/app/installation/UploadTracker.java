/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): tracks what has been uploaded; one of the upload service core's components.
 */
package app.installation;

public final class UploadTracker extends UploadComponent {

    public UploadTracker(AppCore core) {
        super(core);
    }
}
