/*
 * Stand-in for ML Kit's Text result (ML Kit is not served), under the renamed name the code uses:
 * the recognized text, "" when nothing was recognized.
 */
package ocr;

public final class RecognizedText {
    public final String text;

    public RecognizedText(String text) {
        this.text = text;
    }
}
