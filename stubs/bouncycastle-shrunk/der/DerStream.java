/*
 * Stand-in for BouncyCastle's DEROutputStream under the shrunk name the app's ASN.1 writer uses
 * (bcprov is served, but there the DER/DL streams and the encode calls are package-private): the
 * writer over the given stream in its DER form.
 */
package der;

import java.io.OutputStream;

import diary.ActivityDelegate;

public class DerStream extends ActivityDelegate {
    public DerStream(OutputStream out) {
        super(out);
    }
}
