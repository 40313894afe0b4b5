/*
 * Stands in for the tables of the barcode library's Aztec high-level encoder (ZXing-style; the
 * library is not on the class path), which EncodeState reads. Modes: 0 upper, 1 lower, 2 digit,
 * 3 mixed, 4 punctuation; digit codes are 4 bits, the others 5. The codes are those of the Aztec
 * code sets: upper L/L 28, M/L 29, D/L 30; lower U/S 28, M/L 29, D/L 30; mixed L/L 28, U/L 29,
 * P/L 30; punctuation U/L 31; digit U/L 14, U/S 15; P/S is 0 in upper, lower, mixed and digit.
 */
package codec;

public final class EncoderTables {

    private EncoderTables() {
    }

    public static final String[] MODE_NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * LATCH_CODES[from][to]: the shortest run of latch codes from one mode to another, packed as
     * (bit length << 16) | codes, the first code in the high bits. 0 from a mode to itself.
     */
    public static final int[][] LATCH_CODES = {
        {
            0,
            (5 << 16) + 28,
            (5 << 16) + 30,
            (5 << 16) + 29,
            (10 << 16) + (29 << 5) + 30,
        },
        {
            (9 << 16) + (30 << 4) + 14,
            0,
            (5 << 16) + 30,
            (5 << 16) + 29,
            (10 << 16) + (29 << 5) + 30,
        },
        {
            (4 << 16) + 14,
            (9 << 16) + (14 << 5) + 28,
            0,
            (9 << 16) + (14 << 5) + 29,
            (14 << 16) + (14 << 10) + (29 << 5) + 30,
        },
        {
            (5 << 16) + 29,
            (5 << 16) + 28,
            (10 << 16) + (29 << 5) + 30,
            0,
            (5 << 16) + 30,
        },
        {
            (5 << 16) + 31,
            (10 << 16) + (31 << 5) + 28,
            (10 << 16) + (31 << 5) + 30,
            (10 << 16) + (31 << 5) + 29,
            0,
        },
    };

    /** SHIFT_CODES[from][to]: the one-character shift code from a mode to another, -1 where none. */
    public static final int[][] SHIFT_CODES = {
        {-1, -1, -1, -1, 0},
        {28, -1, -1, -1, 0},
        {15, -1, -1, -1, 0},
        {-1, -1, -1, -1, 0},
        {-1, -1, -1, -1, -1},
    };
}
