/*
 * Stands in for a crypto library's asymmetric key parameter base (bouncycastle is served; this
 * extends its AsymmetricKeyParameter): whether the key is the public half, and its type.
 */
package crypto;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

import security.keys.KeyType;

public abstract class KeyMaterial extends AsymmetricKeyParameter {
    public final boolean isPublic;
    public final KeyType keyType;

    public KeyMaterial(boolean isPublic, KeyType keyType) {
        super(!isPublic);
        this.isPublic = isPublic;
        this.keyType = keyType;
    }
}
