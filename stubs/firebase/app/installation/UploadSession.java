/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): the current upload session; one of the upload service core's components.
 */
package app.installation;

public final class UploadSession extends UploadComponent {

    public UploadSession(AppCore core) {
        super(core);
    }
}
