/*
 * A polynomial over a GaloisField, stored as coefficients from the highest power down. It is kept
 * normalized, so only the zero polynomial has a leading zero. Addition works term by term with XOR
 * and relies on that normalization to detect zero operands. toString prints each coefficient as a
 * power of the generator a, using the field's log table.
 */
package reedsolomon;

/**
 * 
 * This class represents a polynomial whose coefficients are elements of a
 * Galois Field.
 * 
 */
public final class GaloisPoly {

    /**
     * add compares fields by reference, since GaloisField does not override equals.
     */
    public final GaloisField field;

    /**
     * Always normalized: non-empty, with a non-zero first entry unless the array is exactly {0}.
     */
    public final int[] coefficients;

    /**
     * @param field
     *            the {@link reedsolomon.GaloisField} instance representing the field to use to perform computations
     * @param coefficients
     *            coefficients as ints representing elements of GF(size), arranged from most significant (highest-power term) coefficient to least significant
     * @throws IllegalArgumentException
     *             if coefficients is empty
     */
    public GaloisPoly(final GaloisField field, final int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        final int coefficientsLength = coefficients.length;
        // For example, {0, 0, 3, 1} becomes {3, 1} and {0, 0} becomes {0}. {0} is left as it is
        // because its length is 1.
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[] { 0 };

            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // An array that is already normalized is kept by reference, so later writes to the
            // caller's array change this polynomial.
            this.coefficients = coefficients;
        }
    }

    public final GaloisPoly add(final GaloisPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // After normalization a leading zero means the zero polynomial, so the other operand is
        // returned as the same instance.
        if (this.coefficients[0] == 0) {
            return other;
        }
        if (other.coefficients[0] == 0) {
            return this;
        }

        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        // Makes largerCoefficients the longer array. When the lengths are equal, no swap happens.
        if (smallerCoefficients.length > largerCoefficients.length) {
            final int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        final int[] sumDiff = new int[largerCoefficients.length];
        final int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        // The lowest-order terms are aligned. Adding this = {1, 2, 3} to other = {5, 6} gives
        // lengthDiff 1, so sumDiff is {1, 2^5, 3^6} = {1, 7, 5}.
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
        }
        // The constructor normalizes again, so cancelled leading terms drop out. {1, 2} plus {1,
        // 3} gives {0, 1}, which is stored as {1}.
        return new GaloisPoly(this.field, sumDiff);
    }

    @Override
    public final String toString() {
        final StringBuilder result = new StringBuilder(8 * (this.coefficients.length - 1));
        // The loop walks from the highest degree down, reading index length-1-degree. The zero
        // polynomial prints as an empty string because zero coefficients are skipped.
        for (int degree = this.coefficients.length; --degree >= 0;) {
            int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is left out before a power of x; it is printed only for the
                // constant term.
                if (degree == 0 || coefficient != 1) {
                    final GaloisField galois = this.field;
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    // Coefficients print as logarithms. Since expTable[1] = 2, coefficient 2 has
                    // log 1 and prints as "a", so {1, 2} prints as "x + a".
                    final int log = galois.logTable[coefficient];
                    if (log == 0) {
                        result.append('1');
                    } else {
                        if (log == 1) {
                            result.append('a');
                        } else {
                            result.append("");
                            result.append(log);
                        }
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}
