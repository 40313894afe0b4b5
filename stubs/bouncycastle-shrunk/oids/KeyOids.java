/*
 * Stands in for the object identifiers that bouncycastle's post-quantum key factory registers
 * (bouncycastle is served; these are its own constants). The six OIDs of crypto.keys.KeyFactorySpi
 * are taken to be those of the served DilithiumKeyFactorySpi, the one with six: dilithium2, 3 and 5
 * and their AES variants.
 */
package oids;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.bc.BCObjectIdentifiers;

public final class KeyOids {

    private KeyOids() {
    }

    public static final ASN1ObjectIdentifier firstKeyOid = BCObjectIdentifiers.dilithium2;
    public static final ASN1ObjectIdentifier secondKeyOid = BCObjectIdentifiers.dilithium3;
    public static final ASN1ObjectIdentifier thirdKeyOid = BCObjectIdentifiers.dilithium5;
    public static final ASN1ObjectIdentifier fourthKeyOid = BCObjectIdentifiers.dilithium2_aes;
    public static final ASN1ObjectIdentifier fifthKeyOid = BCObjectIdentifiers.dilithium3_aes;
    public static final ASN1ObjectIdentifier sixthKeyOid = BCObjectIdentifiers.dilithium5_aes;
}
