/*
 * Stand-in for Google Analytics for Firebase's measurement internals (play-services-measurement, not
 * served): holds the entries waiting for upload; one of the upload service core's components.
 */
package app.installation;

public final class ImageEntryHolder extends UploadComponent {

    public ImageEntryHolder(AppCore core) {
        super(core);
    }
}
