/*
 * Stands in for a bouncycastle key's parameter set (bouncycastle is served): which variant of the
 * algorithm a key belongs to, by name (identifier, "dilithium2" ...) and by the OID that names it
 * in encodings.
 */
package keyparams;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.crystals.dilithium.DilithiumKeyParameters;

public final class KeyParameterSet {
    public final String identifier;
    public final ASN1ObjectIdentifier oid;

    public KeyParameterSet(String identifier, ASN1ObjectIdentifier oid) {
        this.identifier = identifier;
        this.oid = oid;
    }

    /** The parameter set of a parsed key: bouncycastle's name for it, or the OID where it has none. */
    public static KeyParameterSet of(ASN1ObjectIdentifier oid, AsymmetricKeyParameter key) {
        if (key instanceof DilithiumKeyParameters) {
            return new KeyParameterSet(((DilithiumKeyParameters) key).getParameters().getName(), oid);
        }
        return new KeyParameterSet(oid.getId(), oid);
    }
}
