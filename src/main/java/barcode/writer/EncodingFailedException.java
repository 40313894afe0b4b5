/*
 * Checked exception that carries an UnsupportedEncodingException as its cause.
 */
package barcode.writer;

import java.io.UnsupportedEncodingException;

public final class EncodingFailedException extends Exception {

    public EncodingFailedException(UnsupportedEncodingException e) {
        super(e);
    }
}
