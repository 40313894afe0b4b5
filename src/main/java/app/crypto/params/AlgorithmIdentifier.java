/*
 * Models an ASN.1 AlgorithmIdentifier: an object identifier plus optional parameters, built from
 * values or parsed from a one- or two-element sequence. getInstance returns an existing instance
 * unchanged and maps null to null; any other argument is coerced with ASN1Sequence.getInstance
 * before parsing. toASN1Primitive writes a DER sequence holding the identifier, plus the
 * parameters only when they are non-null, so a parsed one-element sequence round-trips to one
 * element.
 */
package app.crypto.params;

import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public final class AlgorithmIdentifier extends ASN1Object {
    public final ASN1ObjectIdentifier algorithm;
    public ASN1Encodable parameters;

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm, ASN1Object parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier)obj;
        } else {
            return obj != null ? new AlgorithmIdentifier(ASN1Sequence.getInstance(obj)) : null;
        }
    }

    public AlgorithmIdentifier(ASN1Sequence sequence) {
        // Sizes 0 and 3 or more are rejected. The second element, if present, is kept as-is
        // without any check on its type.
        if (sequence.size() >= 1 && sequence.size() <= 2) {
            ASN1Encodable first = sequence.getObjectAt(0);
            ASN1ObjectIdentifier identifier;
            // A wrapper that is not itself an identifier is unwrapped through toASN1Primitive and
            // accepted only if that primitive is an object identifier; otherwise the wrapper's
            // class name goes into the exception.
            if (first != null && !(first instanceof ASN1ObjectIdentifier)) {
                ASN1Primitive primitive = first.toASN1Primitive();
                if (!(primitive instanceof ASN1ObjectIdentifier)) {
                    throw new IllegalArgumentException("illegal object in getInstance: ".concat(first.getClass().getName()));
                }
                identifier = (ASN1ObjectIdentifier) primitive;
            } else {
                identifier = (ASN1ObjectIdentifier) first;
            }
            this.algorithm = identifier;
            if (sequence.size() == 2) {
                this.parameters = sequence.getObjectAt(1);
            } else {
                this.parameters = null;
            }

        } else {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(2);
        vector.add(algorithm);
        if (parameters != null) {
            vector.add(parameters);
        }

        return new DERSequence(vector);
    }

}
