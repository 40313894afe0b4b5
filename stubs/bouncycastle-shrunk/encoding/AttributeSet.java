/*
 * Stands in for bouncycastle's ASN1Set (bouncycastle is served; its ASN1Set can't be subclassed
 * outside its package, so this holds one): the attributes of a PKCS#8 private key.
 */
package encoding;

import org.bouncycastle.asn1.ASN1Set;

public final class AttributeSet {
    public final ASN1Set set;

    public AttributeSet(ASN1Set set) {
        this.set = set;
    }

    /** The attributes, or null when the key has none. */
    public static AttributeSet of(ASN1Set set) {
        return set != null ? new AttributeSet(set) : null;
    }
}
