/*
 * Pairs an AlgorithmIdentifier with a bit string of encoded content, written as a two-element
 * ASN.1 sequence. A value can be built directly from an ASN.1 object encoded into the bit string,
 * from raw bytes, or by parsing a sequence through getInstance, which passes instances through and
 * maps null to null. getContent reverses the wrapping by parsing the bit string's octets back into
 * an ASN.1 primitive.
 */
package app.crypto.params;

import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;

public final class EncryptedDataHolder extends ASN1Object {
    public final AlgorithmIdentifier algorithm;
    public final ASN1BitString encodedData;

    /**
     * Declares IOException because DERBitString encodes the object while building the bit string.
     */
    public EncryptedDataHolder(AlgorithmIdentifier algorithm, ASN1Object data) throws IOException {
        this.encodedData = new DERBitString(data);
        this.algorithm = algorithm;
    }

    public static EncryptedDataHolder getInstance(Object obj) {
        if (obj instanceof EncryptedDataHolder) {
            return (EncryptedDataHolder)obj;
        } else {
            return obj != null ? new EncryptedDataHolder(ASN1Sequence.getInstance(obj)) : null;
        }
    }

    public EncryptedDataHolder(ASN1Sequence sequence) {
        // Exactly two elements are required, with the algorithm first and the bit string second.
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        } else {
            Enumeration objects = sequence.getObjects();
            this.algorithm = AlgorithmIdentifier.getInstance(objects.nextElement());
            this.encodedData = ASN1BitString.getInstance(objects.nextElement());
        }
    }

    public ASN1Primitive getContent() throws IOException {
        return ASN1Primitive.fromByteArray(this.encodedData.getOctets());
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(algorithm);
        vector.add(this.encodedData);
        return new DERSequence(vector);
    }

    public EncryptedDataHolder(AlgorithmIdentifier algorithm, byte[] data) {
        this.encodedData = new DERBitString(data);
        this.algorithm = algorithm;
    }
}
