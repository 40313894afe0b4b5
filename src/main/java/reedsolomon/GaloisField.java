package reedsolomon;

/**
 * <p>
 * This class contains utility methods for performing mathematical operations
 * over the Galois Fields. Operations use a given primitive polynomial in
 * calculations.
 *
 */
public final class GaloisField {

    // Frequently used fields:
    public static final GaloisField FIELD_4096 = new GaloisField(0x1069, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1

    public static final GaloisField FIELD_1024 = new GaloisField(0x409, 1024, 1); // x^10 + x^3 + 1

    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1); // x^6 + x + 1

    public static final GaloisField FIELD_16 = new GaloisField(0x13, 16, 1); // x^4 + x + 1

    public static final GaloisField FIELD_256_BASE0 = new GaloisField(0x11D, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1

    public static final GaloisField FIELD_256_BASE1 = new GaloisField(0x12D, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1

    // Instance-specific fields:
    public final int primitive;

    public final int size;

    public final int generatorBase;

    public final int[] expTable;

    public final int[] logTable;

    public final GaloisPoly zero;

    public GaloisField(final int primitive, final int size, final int b) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = b;

        this.expTable = new int[size];
        this.logTable = new int[size];

        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x = x << 1; // x = x * 2; we're assuming the generator alpha is 2
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }

        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }

        // logTable[0] == 0 but this should never be used
        this.zero = new GaloisPoly(this, new int[] { 0 });

        // Coefficients of the constant polynomial "1"; the normalized copy is not kept
        final int[] oneCoefficients = { 1 };
        if (oneCoefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        final int oneLength = oneCoefficients.length;
        if (oneLength > 1 && oneCoefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < oneLength && oneCoefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero != oneLength) {
                final int[] trimmed = new int[oneLength - firstNonZero];
                System.arraycopy(oneCoefficients, firstNonZero, trimmed, 0, trimmed.length);
            }
        }
    }

    public final int multiply(final int a, final int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        final int[] logTable = this.logTable;
        final int logSum = logTable[a] + logTable[b];
        return this.expTable[logSum % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return "" + Integer.toHexString(this.primitive) + "" + this.size + "";
    }

}
