/*
 * Stands in for bouncycastle's public key factory (bouncycastle is served; this forwards to the
 * real org.bouncycastle.pqc.crypto.util.PublicKeyFactory): parses a SubjectPublicKeyInfo into the
 * key's parameters.
 */
package parsing;

import app.crypto.params.EncryptedDataHolder;

import java.io.IOException;

import keyparams.KeyParameterSet;
import keyparams.PublicKeyParams;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;

public final class PublicKeyParser {

    private PublicKeyParser() {
    }

    public static PublicKeyParams parse(EncryptedDataHolder keyInfo) throws IOException {
        SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(keyInfo.getEncoded());
        AsymmetricKeyParameter key = PublicKeyFactory.createKey(info);
        return new PublicKeyParams(key, KeyParameterSet.of(info.getAlgorithm().getAlgorithm(), key));
    }
}
