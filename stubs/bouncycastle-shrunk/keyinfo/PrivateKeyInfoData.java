/*
 * Stands in for bouncycastle's PrivateKeyInfo (bouncycastle is served; this holds the real one): a
 * PKCS#8 private key structure and its optional attributes.
 */
package keyinfo;

import encoding.AttributeSet;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

public final class PrivateKeyInfoData {
    public final PrivateKeyInfo info;
    public final AttributeSet attributes;

    public PrivateKeyInfoData(PrivateKeyInfo info) {
        this.info = info;
        this.attributes = AttributeSet.of(info.getAttributes());
    }

    /** Parses a DER-encoded PKCS#8 structure; bytes that are not one throw IllegalArgumentException. */
    public static PrivateKeyInfoData fromBytes(byte[] encoded) {
        return new PrivateKeyInfoData(PrivateKeyInfo.getInstance(encoded));
    }
}
