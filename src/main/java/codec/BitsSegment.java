/*
 * A segment that appends the low bits of a stored value.
 */
package codec;

import bits.BitVector;

public final class BitsSegment extends Segment {
    public final short value;
    public final short bits;

    public BitsSegment(Segment parent, int value, int bitCount) {
        super(parent);
        this.value = (short) value;
        this.bits = (short) bitCount;
    }

    @Override
    public final void write(BitVector output, byte[] input) {
        output.appendBits(value, bits);
    }

    @Override
    public final String toString() {
        // Pads to the field width: bits 5 and value 3 give x = 32 | 3 = 0b100011, printed as
        // <00011>.
        int x = 1 << bits;
        x |= x | ((x - 1) & value);
        return "<" + Integer.toBinaryString(x).substring(1) + ">";
    }
}
