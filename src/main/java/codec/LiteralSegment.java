/*
 * Writes a run of raw input bytes with length headers. For example, 40 bytes give header 31 and 31
 * before byte 0, then 31 and 9 before byte 31, while 100 bytes give one header of 31 and 69 in 16
 * bits.
 */
package codec;

import bits.BitVector;

public final class LiteralSegment extends Segment {
    public final short offset;
    public final short count;

    public LiteralSegment(Segment parent, int offset, int count) {
        super(parent);
        this.offset = (short) offset;
        this.count = (short) count;
    }

    @Override
    public final void write(BitVector v, byte[] input) {
        for (int i = 0; i < count; ++i) {
            // length header before the first byte, and again at byte 31 for short runs
            if (i == 0 || (i == 31 && count <= 62)) {
                int c;
                v.appendBits(31, 5);
                if (count > 62) {
                    c = count - 31;
                    v.appendBits(c, 16);
                }
                else {
                    if (i == 0) c = Math.min(count, 31);
                    else c = count - 31;
                    v.appendBits(c, 5);
                }
            }
            v.appendBits(input[offset + i], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + offset + "::" + (offset + count - 1) + ">";
    }
}
