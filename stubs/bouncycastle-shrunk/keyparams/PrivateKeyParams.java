/*
 * Stands in for bouncycastle's private key parameters (bouncycastle is served; this holds the real
 * AsymmetricKeyParameter): the parsed private key and its parameter set.
 */
package keyparams;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class PrivateKeyParams {
    public final KeyParameterSet parameters;
    public final AsymmetricKeyParameter key;

    public PrivateKeyParams(AsymmetricKeyParameter key, KeyParameterSet parameters) {
        this.key = key;
        this.parameters = parameters;
    }
}
