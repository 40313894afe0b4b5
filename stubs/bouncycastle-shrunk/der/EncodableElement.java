/*
 * Stand-in for BouncyCastle's ASN1Encodable under the shrunk name the app's ASN.1 writer uses: an
 * object that can give its ASN.1 primitive form.
 */
package der;

public interface EncodableElement {
    PrimitiveElement toPrimitive();
}
