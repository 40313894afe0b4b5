/*
 * Immutable cost state of the encoder. Each step returns a new state whose segment extends the
 * chain, with the current mode, the number of literal bytes still pending and the total bits
 * spent. advance adds one literal byte, flushLiterals turns pending bytes into a LiteralSegment,
 * and encodeMode and encodeOffset append codes. LATCH_CODES entries pack the bit length in the
 * upper 16 bits and the code in the lower 16.
 */
package codec;

public final class EncodeState {
    public static final EncodeState EMPTY = new EncodeState(Segment.EMPTY_BITS, 0, 0, 0);

    public final int bytes;
    public final int bits;
    public final int mode;
    public final Segment segment;

    public EncodeState(Segment segment, int mode, int bytes, int bits) {
        this.segment = segment;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }

    public final EncodeState advance(int end) {
        Segment seg = this.segment;
        int mode = this.mode, bits = this.bits, bytes = this.bytes;
        // modes 2 and 4 switch back to mode 0 before raw bytes
        if (mode == 4 || mode == 2) {
            int c = EncoderTables.LATCH_CODES[mode][0];
            seg = new BitsSegment(seg, 0xFFFF & c, c >> 16);
            mode = 0;
            bits += c >> 16;
        }
        // Per-byte cost, matching LiteralSegment's headers. The first and 32nd bytes each carry a
        // 10-bit header, so they cost 18. The 63rd byte costs 9 because the header grows from 20
        // to 21 bits.
        int n = (bytes == 0 || bytes == 31) ? 18 : (bytes == 62) ? 9 : 8;
        bits += n;
        EncodeState state = new EncodeState(seg, mode, ++bytes, bits);
        // the literal run is flushed once it reaches 2078 bytes
        if (bytes == 2078) state = state.flushLiterals(end + 1);
        return state;
    }

    public final EncodeState flushLiterals(int end) {
        if (bytes == 0) return this;
        // The run starts at end - bytes, so end is one past its last byte. advance passes end + 1
        // because its end is the index of the byte just added.
        return new EncodeState(new LiteralSegment(segment, end - bytes, bytes), mode, 0, bits);
    }

    public final boolean isCheaperThan(EncodeState state) {
        int n = bits + (EncoderTables.LATCH_CODES[mode][state.mode] >> 16);
        // Charges 10 more bits when the other state holds pending literals and this one holds none
        // or more of them.
        if (state.bytes > 0 && (bytes == 0 || bytes > state.bytes)) n += 10;
        return n <= state.bits;
    }

    public final EncodeState encodeMode(int toMode, int value) {
        int mode = this.mode;
        int bits = this.bits;
        Segment segment = this.segment;
        if (toMode != mode) {
            int c = EncoderTables.LATCH_CODES[mode][toMode];
            segment = new BitsSegment(segment, 0xFFFF & c, c >> 16);
            bits += (c >> 16);
        }
        int bitCount = (toMode == 2) ? 4 : 5;
        segment = new BitsSegment(segment, value, bitCount);
        bits += bitCount;
        // Pending literal bytes are set to zero here, so callers flush them first or they are
        // lost.
        return new EncodeState(segment, toMode, 0, bits);
    }

    public final EncodeState encodeOffset(int value, int count) {
        int mode = this.mode;
        int bits = this.bits;
        Segment segment = this.segment;
        int bitCount = (mode == 2) ? 4 : 5;
        value = EncoderTables.SHIFT_CODES[mode][value];
        segment = new BitsSegment(segment, value, bitCount);
        segment = new BitsSegment(segment, count, 5);
        bits += bitCount;
        bits += 5;
        return new EncodeState(segment, mode, 0, bits);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", EncoderTables.MODE_NAMES[mode], bits, bytes);
    }
}
