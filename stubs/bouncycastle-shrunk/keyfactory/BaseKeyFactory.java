/*
 * Stands in for bouncycastle's BaseKeyFactorySpi (bouncycastle is served; its own class takes its
 * own key-info types, not these): turns PKCS#8 and X.509 key specs into keys of the supported OIDs,
 * leaving the making of the key object to the subclass.
 */
package keyfactory;

import app.crypto.params.EncryptedDataHolder;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Set;

import keyinfo.PrivateKeyInfoData;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public abstract class BaseKeyFactory extends java.security.KeyFactorySpi {
    public final Set keyOids;

    public BaseKeyFactory(Set keyOids) {
        this.keyOids = keyOids;
    }

    public abstract PublicKey generatePublic(EncryptedDataHolder keyInfo) throws IOException;

    public abstract PrivateKey generatePrivate(PrivateKeyInfoData keyInfo) throws IOException;

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
        }
        try {
            PrivateKeyInfoData keyInfo = PrivateKeyInfoData.fromBytes(((PKCS8EncodedKeySpec) keySpec).getEncoded());
            checkOid(keyInfo.info.getPrivateKeyAlgorithm().getAlgorithm());
            return generatePrivate(keyInfo);
        } catch (InvalidKeySpecException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof X509EncodedKeySpec)) {
            throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
        }
        try {
            EncryptedDataHolder keyInfo = EncryptedDataHolder.getInstance(((X509EncodedKeySpec) keySpec).getEncoded());
            checkOid(keyInfo.algorithm.algorithm);
            return generatePublic(keyInfo);
        } catch (InvalidKeySpecException e) {
            throw e;
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    private void checkOid(ASN1ObjectIdentifier oid) throws InvalidKeySpecException {
        if (!keyOids.contains(oid)) {
            throw new InvalidKeySpecException("incorrect algorithm OID for key: " + oid);
        }
    }
}
