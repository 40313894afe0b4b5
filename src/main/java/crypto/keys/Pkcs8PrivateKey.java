/*
 * Private key that wraps parsed PKCS#8 key data; its equality, hashing and serialization all work
 * from the key's re-encoded bytes. The constructor and readObject take the same steps: keep the
 * attributes, parse the key parameters, then derive the algorithm name from the parameters'
 * identifier. All state fields are transient, so writeObject stores only the encoding and
 * readObject rebuilds every field from it.
 */
package crypto.keys;

import algorithms.AlgorithmNames;

import permission.PermissionPrefs;
import permission.PermissionUtils;

import encoding.AttributeSet;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import keyinfo.PrivateKeyInfoData;

import keyparams.KeyParameterSet;
import keyparams.PrivateKeyParams;

public final class Pkcs8PrivateKey implements PrivateKey, Key
{
   private static final long serialVersionUID = 1;

   public transient String algorithm;
   public transient AttributeSet params;
   public transient PrivateKeyParams privateKeyInfo;


   public Pkcs8PrivateKey(PrivateKeyInfoData privateKeyInfo)
      throws IOException
   {
      this.params = privateKeyInfo.attributes;
      // privateKeyInfo is assigned inside the expression, so the field is set before its
      // parameters' identifier is used to look up the algorithm name.
      this.algorithm = AlgorithmNames.fromParameters(((KeyParameterSet)(this.privateKeyInfo = (PrivateKeyParams)
         PermissionPrefs.parsePrivateKey(privateKeyInfo)).parameters).identifier);
   }


   @Override
   public final boolean equals(Object obj)
   {
      boolean x;

      // x is false from here on, so an object of another type compares unequal at the final
      // return.
      if((x = obj == this))
         return x;

      if(obj instanceof Pkcs8PrivateKey)
      {
         Pkcs8PrivateKey cPrivKey = (Pkcs8PrivateKey)obj;
         return Arrays.equals(this.getEncoded(), cPrivKey.getEncoded());
      }

      return ((boolean)x);
   }


   private void readObject(ObjectInputStream objectinputstream)
      throws IOException, ClassNotFoundException
   {
      objectinputstream.defaultReadObject();
      // Reads the byte array that writeObject wrote after the default fields, so the read order
      // has to match the write order.
      PrivateKeyInfoData pki = PrivateKeyInfoData.fromBytes((byte[])objectinputstream.readObject());
      this.params = pki.attributes;
      this.algorithm = AlgorithmNames.fromParameters(((KeyParameterSet)(this.privateKeyInfo = (PrivateKeyParams)
         PermissionPrefs.parsePrivateKey(pki)).parameters).identifier);
   }


   @Override
   public final String getAlgorithm()
   {
      return this.algorithm;
   }

   @Override
   public final byte[] getEncoded()
   {
      try
      {
         // The encoding is rebuilt from privateKeyInfo and params on every call; an IOException
         // makes the method return null.
         return PermissionUtils.encodePrivateKey(this.privateKeyInfo, this.params).getEncoded();
      }
      catch(IOException ioe) { }

      return null;
   }

   @Override
   public final String getFormat()
   {
      return "PKCS#8";
   }


   @Override
   public final int hashCode()
   {
      // The hash uses the same encoded bytes as equals, so equal keys hash alike.
      return PermissionPrefs.hashBytes(this.getEncoded());
   }

   private void writeObject(ObjectOutputStream objectoutputstream) throws IOException
   {
      objectoutputstream.defaultWriteObject();
      objectoutputstream.writeObject(this.getEncoded());
   }
}
