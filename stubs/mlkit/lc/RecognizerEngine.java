/*
 * Stand-in for ML Kit's on-device text recognizer (ML Kit and its model are not served), under the
 * renamed name the OCR code uses. Recognizing text needs the model, which cannot be had here, so
 * recognize() finds no text: it returns the empty result, which reaches the caller through the
 * normal task path.
 */
package lc;

import bitmap.BitmapInfo;
import ocr.RecognizedText;

public final class RecognizerEngine {

    public RecognizedText recognize(BitmapInfo image) {
        return new RecognizedText("");
    }
}
