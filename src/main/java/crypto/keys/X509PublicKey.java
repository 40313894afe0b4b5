/*
 * Public key that wraps parsed X.509 key parameters; its equality, hashing and serialization all
 * work from its encoded form. The constructor and readObject both parse a key holder and derive
 * the algorithm name from the parameters' identifier. The encoding is built on the first
 * getEncoded call, kept in encodedCache, and each return goes through PermissionPrefs.copyBytes.
 */
package crypto.keys;

import algorithms.AlgorithmNames;

import app.crypto.params.EncryptedDataHolder;

import permission.PermissionPrefs;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import keyparams.KeyParameterSet;
import keyparams.PublicKeyParams;

import parsing.PublicKeyParser;

import app.text.TextCleaner;

public final class X509PublicKey implements PublicKey, Key
{
   private static final long serialVersionUID = 1;

   public transient String algorithm;
   /**
    * Null until getEncoded first runs; because it is transient, it is null again after
    * deserialization and is rebuilt on demand.
    */
   public transient byte[] encodedCache;
   public transient PublicKeyParams publicKeyInfo;


   public X509PublicKey(EncryptedDataHolder publicKeyHolder)
      throws IOException
   {
      // publicKeyInfo is assigned inside the expression before its identifier is used for the
      // algorithm name.
      this.algorithm = AlgorithmNames.fromParameters(((KeyParameterSet)
         (this.publicKeyInfo = (PublicKeyParams)PublicKeyParser.parse(publicKeyHolder)).parameters).identifier);
   }

   @Override
   public final boolean equals(Object obj)
   {
      boolean x;

      if((x = obj == this))
         return x;

      if(obj instanceof X509PublicKey)
      {
         X509PublicKey bcPub = (X509PublicKey)obj;
         return Arrays.equals(this.getEncoded(), bcPub.getEncoded());
      }

      return ((boolean)x);
   }

   private void readObject(ObjectInputStream objectinputstream)
      throws IOException, ClassNotFoundException
   {
      objectinputstream.defaultReadObject();
      // Wraps the byte array that writeObject appended after the default fields in a holder, then
      // parses it just as the constructor does.
      this.algorithm = AlgorithmNames.fromParameters(((KeyParameterSet)(this.publicKeyInfo = (PublicKeyParams)
         PublicKeyParser.parse(EncryptedDataHolder.getInstance(
            (byte[])objectinputstream.readObject()))).parameters).identifier);
   }


   @Override
   public final String getAlgorithm()
   {
      return this.algorithm;
   }

   @Override
   public final byte[] getEncoded()
   {
      if(this.encodedCache == null)
         this.encodedCache = TextCleaner.encodePublicKey(this.publicKeyInfo);

      return PermissionPrefs.copyBytes(this.encodedCache);
   }

   @Override
   public final String getFormat()
   {
      return "X.509";
   }


   @Override
   public final int hashCode()
   {
      return PermissionPrefs.hashBytes(this.getEncoded());
   }

   private void writeObject(ObjectOutputStream objectoutputstream)
      throws IOException
   {
      objectoutputstream.defaultWriteObject();
      // Only the encoded bytes are written, because every instance field is transient.
      objectoutputstream.writeObject(this.getEncoded());
   }
}
