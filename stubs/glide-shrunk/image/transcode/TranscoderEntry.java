/*
 * Stands in for Glide's TranscoderRegistry.Entry (Glide is served): one registered transcoder and
 * the classes it converts from and to.
 */
package image.transcode;

public final class TranscoderEntry {
    public final Class fromClass;
    public final Class toClass;
    public final Transcoder transcoder;

    public TranscoderEntry(Class fromClass, Class toClass, Transcoder transcoder) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.transcoder = transcoder;
    }
}
