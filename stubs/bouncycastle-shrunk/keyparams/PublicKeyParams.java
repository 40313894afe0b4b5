/*
 * Stands in for bouncycastle's public key parameters (bouncycastle is served; this holds the real
 * AsymmetricKeyParameter): the parsed public key and its parameter set.
 */
package keyparams;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class PublicKeyParams {
    public final KeyParameterSet parameters;
    public final AsymmetricKeyParameter key;

    public PublicKeyParams(AsymmetricKeyParameter key, KeyParameterSet parameters) {
        this.key = key;
        this.parameters = parameters;
    }
}
