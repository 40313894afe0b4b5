/*
 * Stand-in for BouncyCastle's ASN1Primitive under the shrunk name the app's ASN.1 writer uses: a
 * primitive writes itself, with or without its tag, to the writer.
 */
package der;

import java.io.IOException;

import diary.ActivityDelegate;

public abstract class PrimitiveElement implements EncodableElement {
    public abstract void encode(ActivityDelegate out, boolean withTag) throws IOException;

    @Override
    public PrimitiveElement toPrimitive() {
        return this;
    }
}
