/*
 * Segments chain backwards through parent; each write emits one segment's own bits from the input.
 */
package codec;

import bits.BitVector;

public abstract class Segment {
    public static final BitsSegment EMPTY_BITS = new BitsSegment(null, 0, 0);

    public final Segment parent;

    public abstract void write(BitVector v, byte[] input);

    public Segment(Segment parent) {
        this.parent = parent;
    }
}
