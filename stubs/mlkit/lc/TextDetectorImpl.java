/*
 * Stand-in for ML Kit's TextRecognizerImpl (ML Kit is not served), under the renamed name the OCR
 * code uses: a detector (ic.TextDetector) with its logger and options.
 */
package lc;

import com.google.android.gms.internal.mlkit_vision_text_common.zzuc;

import java.util.concurrent.Executor;

import ic.TextDetector;
import mc.RecognizerOptions;

public final class TextDetectorImpl extends TextDetector {
    public final zzuc logger;
    public final RecognizerOptions options;

    public TextDetectorImpl(RecognizerEngine engine, Executor executor, zzuc logger, RecognizerOptions options) {
        super(engine, executor);
        this.logger = logger;
        this.options = options;
    }
}
