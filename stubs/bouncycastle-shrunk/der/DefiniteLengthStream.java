/*
 * Stand-in for BouncyCastle's DLOutputStream under the shrunk name the app's ASN.1 writer uses: the
 * writer over the given stream in its definite-length form.
 */
package der;

import java.io.OutputStream;

import diary.ActivityDelegate;

public class DefiniteLengthStream extends ActivityDelegate {
    public DefiniteLengthStream(OutputStream out) {
        super(out);
    }
}
