/*
 * Stands in for the barcode library's bit matrix (ZXing-style; the library is not on the class
 * path): what BarcodeWriter.encode returns, a width x height grid of modules held row by row in a
 * BitVector. No caller reads it yet.
 */
package bits;

public final class EncodeResult {
    public final int width;
    public final int height;
    public final BitVector bits;

    public EncodeResult(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new BitVector(width * height, new int[(width * height + 31) / 32]);
    }
}
