/*
 * Key factory that builds X509PublicKey and Pkcs8PrivateKey objects from parsed key structures and
 * turns them back into the standard encoded key specs. The base class receives the set of accepted
 * OIDs when it is constructed. That set is filled once in the static block. engineGetKeySpec and
 * engineTranslateKey accept only the two key classes this factory produces.
 */
package crypto.keys;

import app.crypto.params.EncryptedDataHolder;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;

import keyfactory.BaseKeyFactory;

import keyinfo.PrivateKeyInfoData;

import oids.KeyOids;

import app.util.TagUtils;

public final class KeyFactorySpi extends BaseKeyFactory
{
	/**
	 * Shared by every instance, and filled by the static initializer before any constructor can
	 * run.
	 */
	public static final HashSet supportedOids = new HashSet<>();

	static
	{
		supportedOids.add(KeyOids.firstKeyOid);
		supportedOids.add(KeyOids.secondKeyOid);
		supportedOids.add(KeyOids.thirdKeyOid);
		supportedOids.add(KeyOids.fourthKeyOid);
		supportedOids.add(KeyOids.fifthKeyOid);
		supportedOids.add(KeyOids.sixthKeyOid);
	}


	public KeyFactorySpi()
	{
		super(supportedOids);
	}

	@Override
	public final PublicKey generatePublic(EncryptedDataHolder keyInfo)
		throws IOException
   {
      return new X509PublicKey(keyInfo);
   }

	@Override
	public final PrivateKey generatePrivate(PrivateKeyInfoData keyInfo)
      throws IOException
   {
      return new Pkcs8PrivateKey(keyInfo);
   }

	@Override
	public final KeySpec engineGetKeySpec(Key key, Class keySpec)
      throws InvalidKeySpecException
   {
		// A supported key asked for a spec class it cannot produce skips both inner returns and
		// ends at the unknown-specification exception below. For example, asking a Pkcs8PrivateKey
		// for X509EncodedKeySpec ends there.
		if(key instanceof Pkcs8PrivateKey)
      {
         if(PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            return new PKCS8EncodedKeySpec(key.getEncoded());

		}
      else if(key instanceof X509PublicKey)
		{
			if(X509EncodedKeySpec.class.isAssignableFrom(keySpec))
				return new X509EncodedKeySpec(key.getEncoded());
		}
      else
         throw new InvalidKeySpecException(
            "Unsupported key type: " + String.valueOf(key.getClass()) + ".");


		throw new InvalidKeySpecException(TagUtils.concat(
			"Unknown key specification: ", keySpec, "."));
	}


	@Override
	public final Key engineTranslateKey(Key key) throws InvalidKeyException
   {
		// A supported key is returned as the same object, not re-encoded; any other Key
		// implementation is rejected.
		if(!(key instanceof Pkcs8PrivateKey) && !(key instanceof X509PublicKey))
			throw new InvalidKeyException("Unsupported key type");

		return key;
	}
}
