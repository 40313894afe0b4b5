/*
 * Stand-in for ML Kit's detection callable (ML Kit is not served), under the merged shrunk name the
 * OCR code uses: kind 6 runs the detector's recognizer on the image (bitmap.BitmapInfo).
 */
package o6;

import java.util.concurrent.Callable;

import bitmap.BitmapInfo;
import ic.TextDetector;

public final class TaskCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object call() {
        return ((TextDetector) target).engine.recognize((BitmapInfo) argument);
    }
}
