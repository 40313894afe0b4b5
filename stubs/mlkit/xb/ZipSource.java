/*
 * Stand-in for ML Kit's TextRecognizerOptions.Builder (ML Kit is not served), under the merged shrunk
 * name the OCR code uses (new ZipSource(28)): value is the executor set on the builder, none (null)
 * for a new builder, so the recognizer falls back to its default executor.
 */
package xb;

public final class ZipSource {
    public final int kind;
    public Object value;

    public ZipSource(int kind) {
        this.kind = kind;
    }
}
