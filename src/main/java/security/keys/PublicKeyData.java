/*
 * Same shape as PrivateKeyData, but passes true to KeyMaterial; the bytes are stored through
 * PermissionPrefs.copyOf.
 */
package security.keys;

import permission.PermissionPrefs;

import crypto.KeyMaterial;

public final class PublicKeyData extends KeyMaterial {
    public final byte[] keyBytes;

    public PublicKeyData(KeyType keyType, byte[] keyBytes) {
        super(true, keyType);
        this.keyBytes = PermissionPrefs.copyOf(keyBytes);
    }
}
