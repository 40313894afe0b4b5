/*
 * Key material that passes false to KeyMaterial and stores the array PermissionPrefs.copyOf
 * returns for the given bytes.
 */
package security.keys;

import permission.PermissionPrefs;

import crypto.KeyMaterial;

public final class PrivateKeyData extends KeyMaterial {
    public final byte[] keyBytes;

    public PrivateKeyData(KeyType keyType, byte[] keyBytes) {
        super(false, keyType);
        this.keyBytes = PermissionPrefs.copyOf(keyBytes);
    }
}
